/*
 * Turns taps on ClickableSpans in a TextView into clicks. The touch point is mapped to a text
 * offset; a press or release over a span is consumed, and only the release calls onClick on the
 * first span at that offset. Other taps clear the selection and go to the parent.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovement extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: remove padding, add scroll.
            // Example: x 50, left padding 10, scrollX 0 gives 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);


            // Returning true on ACTION_DOWN over a link as well keeps the whole gesture here, so
            // the following ACTION_UP reaches this method.
            if (link.length != 0) {
                ClickableSpan clickableSpan = link[0];
                if (action == MotionEvent.ACTION_UP) {
                    clickableSpan.onClick(widget);
                }

                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        // Moves, cancels and taps off any link all fall through to LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }

}
