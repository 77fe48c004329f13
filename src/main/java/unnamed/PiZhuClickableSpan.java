/*
 * Makes a text span clickable; a click logs the wrapped span's label, text and note, then opens a
 * dialog with them in the clicked view's context.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dalrotia.practice.widget.span.PiZhuSpan;

public class PiZhuClickableSpan extends ClickableSpan {
    public PiZhuSpan span;
    public PiZhuClickableSpan(PiZhuSpan span) {
        super();
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        LogUtils2.log("-----" + span.label + "," + span.text + "," + span.note);
        new PiZhuDialog(widget.getContext(), span.text, span.note, span.label).show();

    }
}
