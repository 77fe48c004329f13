/*
 * Backs a list of question cells built from ChildElement entries, with the position doubling as
 * item id. Each bound cell takes its look from the element's done and flagged state. A tap posts
 * JumpSpecPositionEvent on the default EventBus and then finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.event.JumpSpecPositionEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Question numbers of one block on the hfjg answer card: done ones in the skin colour, flagged
 * ones with the red flag. Tapping a number closes the card and jumps to that question.
 */
public class HfjgAnswerCardAdapter extends BaseAdapter {
    public Context context;
    public List<GroupItemDevideByPaperBlocks.ChildElement> children;

    public HfjgAnswerCardAdapter(Context context, List<GroupItemDevideByPaperBlocks.ChildElement> children) {
        this.context = context;
        this.children = children;
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, so every bind below resets colour, background, flag
        // visibility, text and click listener.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.exercise_itemview_answer_analysis_list, parent, false);
        }
        final GroupItemDevideByPaperBlocks.ChildElement child = children.get(position);
        TextView indexText = (TextView) convertView.findViewById(R.id.index);
        ImageView flagView = (ImageView) convertView.findViewById(R.id.red_flag);
        if (child.isDone()) {
            // AppConfig.getSkinMainColor supplies a colour resource id, which getColor resolves to
            // the skin's colour.
            indexText.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
        } else {
            indexText.setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            indexText.setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
        }
        flagView.setVisibility(child.isFlagged() ? View.VISIBLE : View.GONE);
        indexText.setText(String.valueOf(child.getQuestionNumber()));
        // Each bind replaces the listener, so a tap always refers to the element now shown. The
        // finish call casts the context, so the adapter's context must be an Activity; any other
        // Context throws ClassCastException on tap.
        indexText.setOnClickListener(v -> {
            JumpSpecPositionEvent event = new JumpSpecPositionEvent();
            event.questionId = child.getQuesionId();
            EventBus.getDefault().post(event);
            ((Activity) context).finish();
        });
        return convertView;
    }
}
