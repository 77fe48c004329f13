/*
 * Binds expandable review cards: each row shows an item name, an explanation either limited to one
 * line or fully expanded, and a nested list of study points drawn by LiveReviewItemAdapter. The
 * expanded state lives on the item itself, so the toggle flips it and rebinds the list, and
 * recycled rows pick up the correct state.
 */
package com.dalrotia.onlinesdk.old.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;

import java.util.List;

import unnamed.LessonAppraisalViewHolder;

public class SimpleLessonAdapter extends BaseLessonAppraisalFragmentAdapter{

    /**
     * The same list the base class stores as items; binding reads this reference, so replacing
     * only the base field would not change what the rows show.
     */
    public List<CNLiveReview.CNLiveReviewItem> items2;
    public Context context;

    public SimpleLessonAdapter(Context context,List<CNLiveReview.CNLiveReviewItem> items) {
        super(context,items);
        this.context = context;
        this.items2 = items;
    }

    @Override
    public void onBindViewHolder(LessonAppraisalViewHolder viewHolder, int i) {
        final CNLiveReview.CNLiveReviewItem item = items2.get(i);
        String contentText = item.getItem_name();
        String pointsText = item.getPoint_list();
        //内容详解
        String explanText = item.getExplaination().replace("<br/>","\n").replace("$","");
        if(TextUtils.isEmpty(explanText)){
            viewHolder.explanationLayout.setVisibility(View.GONE);
        }else{
            viewHolder.explanationLayout.setVisibility(View.VISIBLE);
        }
        //课程名称
        viewHolder.nameView.setText(contentText);
        //内容详解
        viewHolder.explanationView.setText(explanText);
        //学习点
        String[] points = pointsText.split(",");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.pointListView.setLayoutManager(layoutManager);
        viewHolder.pointListView.setNestedScrollingEnabled(false);
        LiveReviewItemAdapter itemAdapter = new LiveReviewItemAdapter(context,points);
        viewHolder.pointListView.setAdapter(itemAdapter);
        //展开与收起功能
        final boolean click = item.isClick();
        if(click){
            viewHolder.arrowView.setImageResource(R.drawable.up_arrow);
            viewHolder.explanationView.setMaxLines(Integer.MAX_VALUE);
            viewHolder.toggleTextView.setText(context.getString(R.string.up_course));
        }else{
            viewHolder.arrowView.setImageResource(R.drawable.down_arrow);
            viewHolder.explanationView.setMaxLines(1);
            viewHolder.toggleTextView.setText(context.getString(R.string.study_down));
        }
        viewHolder.toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored state and redraws every row, which re-runs this bind and
                // applies the new line limit, arrow and toggle text.
                item.setClick(!item.isClick());
                SimpleLessonAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
