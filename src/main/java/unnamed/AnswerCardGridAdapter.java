package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.practice.activity.AnswerCardForOfficial;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.WriteAnswerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One block's question numbers on the official answer card. Tapping a number closes the card and
 * goes back to that question: on the answer sheet (from WRITE_ANSWER) or in the practice pager.
 */
public class AnswerCardGridAdapter extends AnswerCardAdapter {
    public final int fromType;

    public AnswerCardGridAdapter(Context context, List<AnswerAnalysis> answers, int fromType) {
        super(context, answers);
        this.fromType = fromType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final AnswerAnalysis analysis = answers.get(position);
        ((ViewHolder2) view.getTag()).indexText.setOnClickListener(v -> {
            if (fromType == AnswerCardForOfficial.FROM_WRITE_ANSWER) {
                if (!TextUtils.isEmpty(analysis.getQuestionNumber())) {
                    WriteAnswerEvent event = new WriteAnswerEvent();
                    event.setNumber(Integer.parseInt(analysis.getQuestionNumber()));
                    EventBus.getDefault().post(event);
                }
            } else {
                ExerciseUtils.postJumpToAnalysisEvents(analysis);
            }
            ((Activity) context).finish();
        });
        return view;
    }
}
