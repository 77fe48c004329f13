/*
 * Shared base for review-item list adapters: it holds the review items, reports their count and
 * inflates every row from layout_item_image into a LessonAppraisalViewHolder. Subclasses such as
 * SimpleLessonAdapter supply onBindViewHolder.
 */
package com.dalrotia.onlinesdk.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;

import java.util.List;

import unnamed.LessonAppraisalViewHolder;

public abstract class BaseLessonAppraisalFragmentAdapter extends RecyclerView.Adapter<LessonAppraisalViewHolder>{
    public final LayoutInflater inflater;

    /**
     * Public and replaceable; a null list makes getItemCount report zero rows instead of failing.
     */
    public List<CNLiveReview.CNLiveReviewItem> items;



    public BaseLessonAppraisalFragmentAdapter(Context context,List<CNLiveReview.CNLiveReviewItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();

    }

    @Override
    public LessonAppraisalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View itemView = inflater.inflate(R.layout.layout_item_image, viewGroup, false);
        LessonAppraisalViewHolder viewHolder = new LessonAppraisalViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public abstract void onBindViewHolder(LessonAppraisalViewHolder viewHolder, int position);
}
