/*
 * Builds its whole layout in code inside the constructor: a message counting the unanswered
 * exercises and two buttons of equal width. The count is taken once, at construction. The confirm
 * listener can be set later, because it is read only when the button is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.practice.bean.Exercise;

import java.util.List;

/**
 * Asks before a paper is handed in, saying how many of its questions are still unanswered.
 * "交卷" runs the confirm listener and closes the dialog; "取消" only closes it.
 */
public class ConfirmSubmitDialog2 extends Dialog {
    private View.OnClickListener confirmListener;

    public ConfirmSubmitDialog2(Context context, List<Exercise> exercises) {
        super(context);
        // A null list counts as zero unanswered, which shows the plain question. For example, five
        // exercises with two unanswered give "还有2道题未作答，确定交卷吗？".
        int unanswered = 0;
        if (exercises != null) {
            for (Exercise exercise : exercises) {
                if (!ExerciseUtils.isAnswered(exercise)) {
                    unanswered++;
                }
            }
        }
        // Converts 20 dp to pixels; on a screen with density 3 this gives 60 px of padding.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setText(unanswered > 0 ? "还有" + unanswered + "道题未作答，确定交卷吗？" : "确定交卷吗？");
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("交卷");
        // The dialog is dismissed first and the listener runs after. With no listener set, this
        // button only closes the dialog.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        // Each button has width 0 and weight 1, so the row splits in half. The height of -2 is
        // WRAP_CONTENT.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
