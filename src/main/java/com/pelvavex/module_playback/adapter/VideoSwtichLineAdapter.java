/*
 * Adapter that lists playback line names and lets the user pick one. When a row is bound, its
 * index is compared with PlayLineUtils.getPlayRoute() to mark the current line. Taps are passed to
 * OnLineSelectListener with the row index. The adapter does not change the current route itself.
 * After the listener updates it, rows show the new highlight only once they are rebound, for
 * example after notifyDataSetChanged.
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
import com.pelvavex.module_playback.bean.PlayLineUtils;

import java.util.List;

public class VideoSwtichLineAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<String> lines;

    public VideoSwtichLineAdapter(Context context, List<String> lines) {
        this.context = context;
        this.lines = lines;
    }


    /**
     * Must be set through setListener before any row can be tapped, because the click handler
     * calls it without a null check.
     */
    public OnLineSelectListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMyViewHolder(parent, viewType);
    }

    @NonNull
    public MyViewHolder createMyViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.playback_video_item_line, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMyViewHolder((MyViewHolder) holder, position);
    }

    /**
     * position is final so the click listener keeps the index from the time of binding; a row
     * moved without rebinding would report its old index.
     */
    public void bindMyViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.lineTv.setText(lines.get(position));
        // highlight the line that is currently selected for playback
        if ((PlayLineUtils.getPlayRoute()).equals("" + position)) {
            holder.lineTv.setBackground(context.getResources().getDrawable(R.drawable.playback_video_shape_line_checked));
            holder.lineTv.setTextColor(context.getResources().getColor(R.color.playback_color_1c97ff));
        } else {
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the highlight from the line it showed before.
            holder.lineTv.setBackground(null);
            holder.lineTv.setTextColor(context.getResources().getColor(R.color.playback_color_eeeeee));
        }
        // A new listener replaces the old one on every bind, so a reused row reports its current
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLineSelected(position);
            }
        });
    }


    public void setListener(OnLineSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The callback gets the tapped index into lines, not the line text.
     */
    public interface OnLineSelectListener {
        void onLineSelected(int position);
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /**
     * ButterKnife binds lineTv from R2.id.line_tv; every row layout must contain that view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.line_tv)
        public TextView lineTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
