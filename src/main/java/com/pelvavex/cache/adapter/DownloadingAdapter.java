/*
 * Binds a list of download records to rows showing a title, a status line, a progress bar and
 * downloaded/total size, plus a select box that appears only in edit mode. Each row view uses this
 * adapter as its click and touch listener. bindViewHolder stores the row's position in the view
 * tag, and onClick and onTouch read that tag to pass the position to the listeners registered
 * through the two setters. The status string picks the status text, its color and the progress
 * drawable. setEditMode only stores the flag, so rows change only when they are rebound.
 */
package com.pelvavex.cache.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.cache.R;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter implements View.OnClickListener,View.OnTouchListener {
    public Context context;
    public List<DownEntityGen> downEntities;
    /**
     * Read only while a row binds, so a change made through setEditMode appears once the rows are
     * bound again.
     */
    public boolean editMode=false;
    public DownloadingAdapter(Context context, List<DownEntityGen> downEntities) {

        this.context = context;
        this.downEntities = downEntities;
    }
    public ItemClickListener itemClickListener = null;
    public ItemTouchListener itemTouchListener = null;
    public int reserved = 0;
    /**
     * Inflates the row layout and registers this adapter as the row's click and touch listener.
     * Every row therefore reports to the same two handlers, and they tell rows apart by the view
     * tag that bindViewHolder sets.
     */
    public DownloadingAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_cache_downloading_listview_item_layout, viewGroup, false);
        DownloadingAdapter.ViewHolder vh = new DownloadingAdapter.ViewHolder(inflate);

        inflate.setOnClickListener(this);
        inflate.setOnTouchListener(this);
        return vh;
    }



    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return downEntities == null ? 0 : downEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }


    @Override
    public void onClick(View v) {
        if (this.itemClickListener!=null) {
            // The position comes from the tag that bindViewHolder stores on the row view, so the
            // cast depends on the row having been bound first.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    // 把对外暴露的监听接口返回，让意图监听者实现
    public interface ItemClickListener{
        void onItemClick(View view,int pos);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.itemTouchListener!=null) {
            itemTouchListener.OnItemTouchListener(v, (int) v.getTag(), event);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still runs
        // after the touch listener has seen the event.
        return false;
    }

    // 把对外暴露的触摸接口返回，让意图监听者实现
    public interface ItemTouchListener{
        void OnItemTouchListener(View view, int pos, MotionEvent e);
    }
    // 这个方法的内容基本上是样板话，定义一个监听器让外部传递监听行为实现
    public void setOnItemClickListener(DownloadingAdapter.ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public void setOnItemTouchListener(DownloadingAdapter.ItemTouchListener itemTouchListener){
        this.itemTouchListener=itemTouchListener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView statusView;
        public TextView sizeView;
        public ProgressBar progressBar;
        public ImageView selectBox;

        public ViewHolder(View itemView) {
            super(itemView);
            selectBox=itemView.findViewById(R.id.select);

            titleView = itemView.findViewById(R.id.tv_cacheing_title);
            statusView = itemView.findViewById(R.id.tv_download_status);
            sizeView=itemView.findViewById(R.id.tv_file_total);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }



    public void bindViewHolder(ViewHolder holder, int i) {
        // A position at or past the list size is skipped, and the holder keeps whatever it showed
        // before.
        if (downEntities.size()>i) {
            DownEntityGen downEntityGen = downEntities.get(i);
            if (this.editMode)
                holder.selectBox.setVisibility(View.VISIBLE);
            else
                holder.selectBox.setVisibility(View.GONE);
            // The checked flag is a string. Only the exact text "true" selects the box, and a null
            // value counts as unchecked.
            holder.selectBox.setSelected(TextUtils.equals("true",downEntityGen.getChecked()));
            holder.titleView.setText(downEntityGen.getTitle());
            // The "downing" and "connect" states look the same: live speed in one color with the
            // start progress drawable. Wait, fail and pause each set their own fixed text, color
            // and drawable.
            if ("downing".equals(downEntityGen.getDownload_status()) ||"connect".equals(downEntityGen.getDownload_status())){

                // The rate is the formatted byte count with "/S" appended. For example, a speed of
                // 2048 gives the formatted size of 2048 bytes followed by "/S".
                String speed=Formatter.formatFileSize(context, downEntityGen.getSpeed())+"/S";
                // A zero speed clears the status text instead of showing a zero rate.
                if (downEntityGen.getSpeed()!=0)
                    holder.statusView.setText(speed);
                else
                    holder.statusView.setText("");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.module_cache_color_00B0F1));
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.module_cache_down_start_pb));
            }else if ("wait".equals(downEntityGen.getDownload_status()))
            {
                holder.statusView.setText("等待缓存...");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.module_cache_color_9));
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.module_cache_down_stop_pb));
            }
            else if ("fail".equals(downEntityGen.getDownload_status())){
                holder.statusView.setText("缓存失败");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.module_cache_color_ff5a5a));
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.module_cache_down_fail_pb));
            }
            else if ("pause".equals(downEntityGen.getDownload_status())){
                holder.statusView.setText("缓存暂停");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.module_cache_color_9));
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.module_cache_down_stop_pb));
            }
            try {
                holder.progressBar.setProgress((int) downEntityGen.getProgress_Size());
                // The tag is set before the total size is parsed, so a bad total still leaves the
                // row's position available to the click and touch handlers.
                holder.itemView.setTag(i);
                // The total size is a string. A non-numeric value throws NumberFormatException,
                // and the row then shows only the downloaded size.
                holder.sizeView.setText(Formatter.formatFileSize(context, downEntityGen.getDownSize()) + "/" +
                        Formatter.formatFileSize(context, Long.parseLong(downEntityGen.getSize())));
            }catch (NumberFormatException e){
                e.printStackTrace();
                holder.sizeView.setText(Formatter.formatFileSize(context, downEntityGen.getDownSize()));
            }

        }
    }

    public void setEditMode(boolean b) {
        // Only stores the flag. Rows show or hide their select box when they are next bound.
        this.editMode=b;
    }
}
