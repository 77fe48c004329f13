/*
 * Lists playback line names and reports taps by row position. Each bind compares the row position,
 * as text, with the line index HostConfig holds, so the checked row follows that stored value.
 * After the value changes, rows show the new choice only once they are bound again. The listener
 * field is read on each click, so it can be set after binding.
 */
package com.pelvavex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.video.R;

import java.util.List;

import unnamed.HostConfig;

/**
 * Lists the playback lines by name; the row at the stored line index is shown as checked.
 */
public class VideoSwtichLineAdapter extends RecyclerView.Adapter<VideoSwtichLineAdapter.LineHolder> {
    public Context context;
    public List<String> lines;
    public OnItemClickListener listener;

    public VideoSwtichLineAdapter(Context context, List<String> lines) {
        this.context = context;
        this.lines = lines;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(context).inflate(R.layout.playback_video_item_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        holder.lineTv.setText(lines.get(position));
        // The index is compared as text: row 2 is checked only when getLineIndex returns "2", and
        // " 2" or "02" matches no row.
        holder.lineTv.setSelected(HostConfig.getLineIndex().equals("" + position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // lines is the caller's list, kept by reference; it must be non-null here.
        return lines.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class LineHolder extends RecyclerView.ViewHolder {
        public TextView lineTv;

        public LineHolder(@NonNull View itemView) {
            super(itemView);
            lineTv = itemView.findViewById(R.id.line_tv);
        }
    }
}
