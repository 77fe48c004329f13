/*
 * Shows an answer sheet as a list, one row per question, each with its question number, any typed
 * answer text and a coloured underline. Row looks are driven entirely by two fields on each bean:
 * visibletxt picks the layout and flagline picks the underline colour. A row click rewrites those
 * fields on every bean in the list. It then marks the tapped question as current, reports it to
 * the listener and redraws all rows. Because the beans are changed in place, the caller's list
 * holds the same state the adapter draws from.
 */
package com.dalrotia.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.ZxAnswerResponseBean;

import java.util.List;

public class PaperWriteAnswerItemAdapter extends RecyclerView.Adapter<PaperWriteAnswerItemAdapter.ViewHolder> {
    /**
     * The caller's list reference is kept as-is, and click handling writes flagline and visibletxt
     * straight into its beans.
     */
    public List<ZxAnswerResponseBean.ListBean> items;
    public OnAnswerClickListener listener;
    public Context context;
    public int selectedPosition;

    public PaperWriteAnswerItemAdapter(Context context, List<ZxAnswerResponseBean.ListBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public void setOnClickListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (items == null) {
            return;
        }
        final ZxAnswerResponseBean.ListBean item = items.get(position);
        if (item == null) {
            return;
        }
        // The same question number goes into two views, indexView and indexNumberView, and the
        // visibletxt branch below decides which one shows.
        if (!TextUtils.isEmpty(item.getQuestion_number())) {
            holder.indexView.setText(item.getQuestion_number());
        }else {
            holder.indexView.setText("");
        }
        if (!TextUtils.isEmpty(item.getQuestion_number())) {
            holder.indexNumberView.setText(item.getQuestion_number());
        }else {
            holder.indexNumberView.setText("");
        }
        if (!TextUtils.isEmpty( item.getAnswertxts())) {
            holder.answerTextView.setText(item.getAnswertxts());
        }else {
            holder.answerTextView.setText("");
        }
        // Answered layout: answer text plus the number in indexView. Otherwise only
        // indexNumberView shows. INVISIBLE keeps a view's space in the layout, while GONE removes
        // it.
        if (item.isVisibletxt()){
            holder.answerTextView.setVisibility(View.VISIBLE);
            holder.indexNumberView.setVisibility(View.GONE);
            holder.indexView.setVisibility(View.VISIBLE);
        }else {
            holder.answerTextView.setVisibility(View.INVISIBLE);
            holder.indexNumberView.setVisibility(View.VISIBLE);
            holder.indexView.setVisibility(View.INVISIBLE);
        }
        // 0 is a transparent line, 1 is exercise_c2a2e3d and 2 is the skin main colour. Any other
        // value leaves whatever colour the recycled view last had.
        if (item.getFlagline()==0){
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.exercise_tran));
        }else if (item.getFlagline()==1){
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.exercise_c2a2e3d));
        }else if (item.getFlagline()==2){
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.skin_main_color));
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with rows A answered, B empty and C empty, where C is tapped. The loop
                // sets A to flag 0 with text shown, B to flag 1 with number only, and C to flag 1
                // for now.
                for (int i = 0; i < items.size(); i++) {
                    if (!TextUtils.isEmpty(items.get(i).getAnswertxts())){
                        items.get(i).setFlagline(0);
                        items.get(i).setVisibletxt(true);
                    }else {
                        items.get(i).setFlagline(1);
                        items.get(i).setVisibletxt(false);
                    }
                }
                // Runs after the loop so the tapped row always ends as flag 2 with its text
                // hidden, even if it already has an answer.
                item.setFlagline(2);
                item.setVisibletxt(false);
                // The listener gets the bean and the position captured at bind time. Every row is
                // then rebound so the new flags show.
                listener.onAnswerClick(item, position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Swaps in a new list reference and rebinds every row.
     */
    public void setItems(List<ZxAnswerResponseBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_write_answer_card_item, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView indexNumberView;
        public TextView answerTextView;
        public View lineView;
        public LinearLayout itemLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.index);
            indexNumberView = (TextView) itemView.findViewById(R.id.indexNumberbelow);
            answerTextView = (TextView) itemView.findViewById(R.id.answer_txt);
            lineView = itemView.findViewById(R.id.txt_line);
            itemLayout=(LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Called once per row tap, after all beans have been updated.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(ZxAnswerResponseBean.ListBean bean, int position);
    }
}
