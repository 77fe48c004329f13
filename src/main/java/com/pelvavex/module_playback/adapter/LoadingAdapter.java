/*
 * Adapter that shows each string in items as one text row inflated from a single layout.
 * onCreateViewHolder and onBindViewHolder only delegate to typed helpers, so the cast in
 * onBindViewHolder is valid because every holder comes from createLoadingHolder. The list is kept
 * by reference, not copied. A caller that changes it must notify the adapter before the next
 * layout pass.
 */
package com.pelvavex.module_playback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.R2;

import java.util.List;

public class LoadingAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;

    public LoadingAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createLoadingHolder(parent, viewType);
    }


    @NonNull
    public LoadingHolder createLoadingHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // without being attached now; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.playback_roomimvideo_item_video_loading_text, parent, false);
        return new LoadingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe as long as this adapter has one view type; a second holder type would need its own
        // branch here.
        bindLoadingHolder((LoadingHolder) holder, position);
    }

    public void bindLoadingHolder(@NonNull LoadingHolder holder, int position) {
        // position always lies in the range set by getItemCount, so get cannot go out of bounds
        // unless items changes without a notify call.
        holder.loadingTv.setText(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class LoadingHolder extends RecyclerView.ViewHolder{


        @BindView(R2.id.loading_tv)
        public TextView loadingTv;
        public LoadingHolder(View itemView) {
            super(itemView);
            // ButterKnife fills loadingTv from the R2 id; the field stays null if the layout has
            // no view with that id.
            ButterKnife.bind(this,itemView);
        }
    }
}
