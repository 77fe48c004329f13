/*
 * Holds the views of one lesson-appraisal row. Each is looked up once from the item view when the
 * holder is made, so binding can set the name, the nested point list, the explanation block and
 * its expand/collapse toggle without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;

/**
 * 课堂评价的一行（layout_item_image）：知识点名、学习点列表、内容详解及其展开/收起
 */
public class LessonAppraisalViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    /**
     * A nested list; this holder sets no adapter or layout manager on it.
     */
    public final RecyclerView pointListView;
    public final View explanationLayout;
    public final TextView explanationView;
    public final View toggleView;
    public final TextView toggleTextView;
    public final ImageView arrowView;

    public LessonAppraisalViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_appraisal_name);
        pointListView = itemView.findViewById(R.id.rv_appraisal_points);
        explanationLayout = itemView.findViewById(R.id.ll_appraisal_explanation);
        explanationView = itemView.findViewById(R.id.tv_appraisal_explanation);
        toggleView = itemView.findViewById(R.id.ll_appraisal_toggle);
        toggleTextView = itemView.findViewById(R.id.tv_appraisal_toggle);
        arrowView = itemView.findViewById(R.id.iv_appraisal_arrow);
    }
}
