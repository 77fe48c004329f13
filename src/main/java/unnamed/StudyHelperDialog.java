/*
 * Builds its content in code: a centred white text view that, when tapped, dismisses the dialog
 * and asks DynamicDataManager to open the contact page.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 学习助手：提示去联系班主任，点击打开班主任联系人页。
 */
public class StudyHelperDialog extends Dialog {

    public StudyHelperDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void showDialog() {
        TextView text = new TextView(getContext());
        // Converts 20 dp to pixels; at density 2.0 the padding is 40 px, with any fraction dropped
        // by the int cast.
        int pad = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setText("学习中遇到问题，可以联系班主任\n点击联系");
        text.setOnClickListener(v -> {
            dismiss();
            DynamicDataManager.getInstance().openContactTeacher(getContext());
        });
        setContentView(text);
        show();
    }
}
