/*
 * Binds one row per mail-book record, turning its numeric status into a tag beside the title, a
 * styled action button and the visibility of the lecture and supply-time lines. The button passes
 * its row position to the listener set through setOnItemClickListener; nothing else in the row is
 * made clickable here. Time visibility is set in two steps: the status switch first, then the
 * empty check on supply_time, which can only hide the line.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.MailBookListBean;
import com.dalrotia.onlinesdk.weiget.TagTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;

public class MailBookAdapter extends RecyclerView.Adapter<MailBookAdapter.MailBookViewHolder> {
    /**
     * Read directly by position and count, so callers must notify the adapter after changing it.
     */
    public List<MailBookListBean> beans;
    public Context context;
    /**
     * May be null; taps are then ignored.
     */
    public OnItemClickListener onItemClickListener;


    public MailBookAdapter(Context context, List<MailBookListBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public MailBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lecture_mail_item, parent, false);
        return new MailBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MailBookViewHolder holder, int position) {
        // A null record returns before any view is set, so the recycled view keeps its previous
        // content.
        MailBookListBean mailBookListBean = beans.get(position);

        if (mailBookListBean==null){
            return;
        }
        int status = mailBookListBean.getStatus();
        String leaf_title = mailBookListBean.getLeaf_title();
        String app_show_title = mailBookListBean.getApp_show_title();
        String supply_time = mailBookListBean.getSupply_time();

        // Statuses 1, 2 and 4 differ only in tag text (has_shipped, shipped and partial_shipment);
        // each shows a grey see-detail button and both info lines. Values not listed change none
        // of the tag, button or layout views.
        switch (status) {
            case 0// 待申请,可点击
                    : {

                ArrayList<String> tags = new ArrayList<>();
                tags.add(context.getString(R.string.pending_application));

                // Status 0 is the only case with the orange to_apply button, and it hides the
                // supply time.
                holder.nameView.setTagTexts(leaf_title,tags, R.drawable.shape_4_live_color, 12, R.color.white);
                holder.applyText.setEnabled(true);
                holder.applyText.setBackgroundResource(R.drawable.shape_20_cff6000);
                holder.applyText.setText(context.getResources().getString(R.string.to_apply));
                holder.applyText.setTextColor(context.getResources().getColor(R.color.live_color));

                holder.timeLayout.setVisibility(View.GONE);
                holder.lectureLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1
                    : {

                ArrayList<String> tags = new ArrayList<>();
                tags.add(context.getString(R.string.has_shipped));

                holder.nameView.setTagTexts(leaf_title,tags, R.drawable.shape_4_green, 12, R.color.white);

                holder.applyText.setEnabled(true);
                holder.applyText.setBackgroundResource(R.drawable.shape_20_cb0b0b0);
                holder.applyText.setText(context.getResources().getString(R.string.see_detail));
                holder.applyText.setTextColor(context.getResources().getColor(R.color.main_videolist_no_buy));
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.lectureLayout.setVisibility(View.VISIBLE);

                break;
            }
            case 2 // 已发货
                    : {

                ArrayList<String> tags = new ArrayList<>();
                tags.add(context.getString(R.string.shipped));
                holder.nameView.setTagTexts(leaf_title,tags, R.drawable.shape_4_green, 12, R.color.white);

                holder.applyText.setEnabled(true);
                holder.applyText.setBackgroundResource(R.drawable.shape_20_cb0b0b0);
                holder.applyText.setText(context.getResources().getString(R.string.see_detail));
                holder.applyText.setTextColor(context.getResources().getColor(R.color.main_videolist_no_buy));
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.lectureLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 4 // 部分发货
                    :{
                ArrayList<String> tags = new ArrayList<>();
                tags.add(context.getString(R.string.partial_shipment));
                holder.nameView.setTagTexts(leaf_title,tags, R.drawable.shape_4_green, 12, R.color.white);
                holder.applyText.setEnabled(true);
                holder.applyText.setBackgroundResource(R.drawable.shape_20_cb0b0b0);
                holder.applyText.setText(context.getResources().getString(R.string.see_detail));
                holder.applyText.setTextColor(context.getResources().getColor(R.color.main_videolist_no_buy));
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.lectureLayout.setVisibility(View.VISIBLE);

                break;
            }
            case 5 // 备货中
                    : {

                ArrayList<String> tags = new ArrayList<>();
                tags.add(context.getString(R.string.mail_book_making));
                holder.nameView.setTagTexts(leaf_title,tags, R.drawable.shape_4_green, 12, R.color.white);

                holder.applyText.setEnabled(true);
                // Status 5 replaces the drawable background with plain white, shows fixed text
                // rather than a string resource, and hides both info lines.
                holder.applyText.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.applyText.setTextColor(context.getResources().getColor(R.color.main_videolist_no_buy));
                holder.applyText.setText("讲义正在备货中，暂不支持邮寄");
                holder.timeLayout.setVisibility(View.GONE);
                holder.lectureLayout.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

        // Set for every status, even when status 5 has hidden the layout holding it.
        holder.lectureText.setText(app_show_title);
        // Example: status 2 with a supply_time shows the time line; status 0 with a supply_time
        // keeps it hidden, because this check can hide the line but never shows it.
        if (!TextUtils.isEmpty(supply_time)) {
            holder.timeText.setText(context.getResources().getString(R.string.supply_time, supply_time));
        } else {
            holder.timeLayout.setVisibility(View.GONE);
        }

        // position is captured at bind time, so the listener gets the index from the last bind;
        // every listed status leaves the button enabled.
        holder.applyText.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when ListUtils4.isEmpty reports the list empty; otherwise the list size.
        return ListUtils4.isEmpty(beans) ? 0 : beans.size();
    }

    /**
     * Looks up the six row views once per inflated row so binds skip findViewById.
     */
    public static class MailBookViewHolder extends RecyclerView.ViewHolder {

        public TagTextView nameView;
        public LinearLayout lectureLayout;
        public LinearLayout timeLayout;
        public TextView lectureText;
        public TextView timeText;
        public TextView applyText;

        public MailBookViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_lecture_name);
            lectureLayout = itemView.findViewById(R.id.ll_lecture);
            timeLayout = itemView.findViewById(R.id.ll_lecture_time);
            lectureText = itemView.findViewById(R.id.tv_lecture);
            timeText = itemView.findViewById(R.id.tv_lecture_time);
            applyText = itemView.findViewById(R.id.tv_to_apply);
        }
    }

    /**
     * Receives the tapped view and the position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
