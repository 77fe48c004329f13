/*
 * Answer-card sheet for a mock essay exam, built on ActionSheetDialog. The constructor fills the
 * title, sets up a five-column grid of exercises through MockShenLunAnswerCardAdapter and tints
 * the submit button, then wires the close and submit clicks. Callers attach item and submit
 * callbacks afterwards. getQuestionIds reads the ids back from the adapter's list.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.shenlun.mock.MockShenLunAnswerCardAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.view.widget.ActionSheetDialog;

import java.util.ArrayList;

/**
 * 申论模考的答题卡弹窗
 *
 */
public class AnswerCardDialog extends ActionSheetDialog {

    /**
     * Views are looked up as soon as super(context) returns, so the content from
     * onCreateContentView must already be attached by then. initViews must run before
     * setOnItemClickListener can be used, because it creates the adapter.
     */
    public AnswerCardDialog(@NonNull Context context, String subjectName, ArrayList<Exercise> exercises) {
        super(context);
        initViews(subjectName, exercises);
        initListener();
    }

    /**
     * 创建弹窗内容View
     */
    @Override
    public View onCreateContentView() {
        // Inflated with a null parent, so the root layout params from the XML are not applied
        // against any container.
        return LayoutInflater.from(getContext()).inflate(R.layout.exercise_dialog_shenlun_answer_card, null);
    }

    /**
     * Public and assigned once in initViews. Its exercises list is what getQuestionIds reads.
     */
    public MockShenLunAnswerCardAdapter adapter;

    private void initViews(String subjectName, ArrayList<Exercise> exercises) {

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(subjectName);

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        adapter = new MockShenLunAnswerCardAdapter(exercises);
        mRecyclerView.setAdapter(adapter);

        TextView tvSubmit = findViewById(R.id.submit_paper);
        // getSkinMainColor supplies a color resource id, which is resolved to a color value here.
        tvSubmit.setBackground(new ColorDrawable(getContext().getResources().getColor(AppConfig.getSkinMainColor())));
    }

    private void initListener() {
        findViewById(R.id.close).setOnClickListener(view -> dismiss());

        // Submit does nothing until setOnSubmitPaperClickListener sets a listener. The field is
        // read at click time, so a listener set later still takes effect.
        findViewById(R.id.submit_paper).setOnClickListener(view -> {
            if (submitListener != null) {
                submitListener.onClick(view);
            }
        });
    }


    public void setOnItemClickListener(MockShenLunAnswerCardAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public View.OnClickListener submitListener;

    public void setOnSubmitPaperClickListener(View.OnClickListener listener) {
        submitListener = listener;
    }


    public void setSubmitText(String text) {
        ((TextView) findViewById(R.id.submit_paper)).setText(text);

    }
    /**
     * Collects question_id from each exercise in adapter order. For example, three exercises give
     * three ids. A null adapter, a null list or an empty list gives an empty list, never null.
     */
    public ArrayList<String> getQuestionIds() {
        ArrayList<String> list = new ArrayList<>();
        if (adapter==null||adapter.exercises==null || adapter.exercises.size() <= 0) {
            return list;
        }
        for (int i = 0; i < adapter.exercises.size(); i++) {
            Exercise exercise = adapter.exercises.get(i);
            list.add(exercise.question_id);
        }
        return list;
    }


}
