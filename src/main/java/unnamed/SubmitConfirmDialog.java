package unnamed;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.PracticeActivity;

/**
 * Reminder before a practice is handed in: shows the progress text (e.g. "3/10") and either goes
 * back to answering or submits. It stays open while the submission runs; the presenter dismisses
 * it on success.
 */
public class SubmitConfirmDialog extends Dialog {

    public SubmitConfirmDialog(PracticeActivity activity, String progress) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(progress + "\n" + activity.getString(R.string.exercise_canot_continue_after_submit));
        Button cancel = new Button(activity);
        cancel.setText(activity.getString(R.string.exercise_cancel));
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(activity);
        submit.setText(activity.getString(R.string.exercise_submit_paper));
        submit.setOnClickListener(v -> {
            BasePracticePresenter presenter = activity.iPractice;
            if (presenter instanceof PracticePresenter) {
                presenter.showAnswerAnalyses(((PracticePresenter) presenter).analysisList);
            }
        });
        root.addView(message);
        root.addView(cancel);
        root.addView(submit);
        setContentView(root);
    }
}
