/*
 * Builds a rating dialog in code: a title, a five-star bar that starts at five and moves in whole
 * stars, and a submit button. Submitting reads the star count, closes the dialog, and passes the
 * count to the listener set through setOnEvaluateListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 给答疑老师打分（1–5 星）：提交时把星数交给监听者
 */
public class EvaluateQADialog extends Dialog {
    private OnEvaluateListener onEvaluateListener;

    public EvaluateQADialog(Context context, int themeResId, boolean cancelOnTouchOutside) {
        super(context, themeResId);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText("请为老师的答疑打分");
        root.addView(title);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        root.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(context);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            // With a step size of 1 the rating is a whole number, so the cast loses nothing, but
            // the user can still drag it down to 0.
            int evalNum = (int) ratingBar.getRating();
            // A rating of 0 shows a toast and leaves the dialog open for another try.
            if (evalNum < 1) {
                ToastUtil.showToast("请选择评分");
                return;
            }
            // The dialog closes before the callback runs; with no listener set, submitting only
            // closes it.
            dismiss();
            if (onEvaluateListener != null) {
                onEvaluateListener.onEvaluate(evalNum);
            }
        });
        root.addView(submit);
        setContentView(root);
    }

    public void setOnEvaluateListener(OnEvaluateListener listener) {
        this.onEvaluateListener = listener;
    }

    public void showDialog() {
        show();
    }

    public interface OnEvaluateListener {
        void onEvaluate(int evalNum);
    }
}
