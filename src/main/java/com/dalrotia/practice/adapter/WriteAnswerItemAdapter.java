/*
 * Shows a list of answer-card entries, each with a question number and the answer written for it,
 * and tracks which entry is selected. The int flag on each bean picks one of three looks, and
 * binding reads it. A tap rewrites the flag on every bean in the list, tells the listener and
 * redraws all rows. The list is held by reference, so those flag changes also show up in the
 * caller's beans.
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
import com.dalrotia.practice.bean.BookCardAnswerResponseBean;

import java.util.List;

import unnamed.AppConfig;

public class WriteAnswerItemAdapter extends RecyclerView.Adapter<WriteAnswerItemAdapter.ViewHolder> {

    /**
     * Held by reference and may be null. The click handler writes setFlagline on its entries in
     * place.
     */
    public List<BookCardAnswerResponseBean.ListBean> answerList;
    public Context context;
    /**
     * The click handler calls this without a null check, so it has to be set before any row can be
     * tapped.
     */
    public OnAnswerClickListener listener;

    public void setOnClickListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }


    public interface OnAnswerClickListener {
        void onAnswerClick(BookCardAnswerResponseBean.ListBean item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView indexBelowView;
        public View lineView;
        public TextView answerView;
        public LinearLayout itemLayout;

        /**
         * Looks up the five child views once per inflated row so that binding can reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.index);
            indexBelowView = itemView.findViewById(R.id.indexNumberbelow);
            answerView = itemView.findViewById(R.id.answer_txt);
            lineView = itemView.findViewById(R.id.txt_line);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_write_answer_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With a null list, getItemCount already returns 0, so this only guards a direct call.
        if (answerList == null) {
            return;
        }
        final BookCardAnswerResponseBean.ListBean item = answerList.get(position);
        // A null entry is skipped, so the row keeps the views from its last bind.
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getQuestion_number())) {
            holder.indexView.setText(item.getQuestion_number());
        } else {
            // Clears the text explicitly because a recycled row would otherwise keep the previous
            // entry's number.
            holder.indexView.setText("");
        }

        // The same number also fills the lower index view. The flag below decides which of the two
        // views is visible.
        if (!TextUtils.isEmpty(item.getQuestion_number())) {
            holder.indexBelowView.setText(item.getQuestion_number());
        } else {
            holder.indexBelowView.setText("");
        }

        if (!TextUtils.isEmpty(item.getAnswertxts())) {
            holder.answerView.setText(item.getAnswertxts());
        } else {
            holder.answerView.setText("");
        }
        // Uses context, so a non-null Context must be passed to the constructor before any row is
        // bound.
        holder.answerView.setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
        // Flag 0 shows the answer and the upper index, with a transparent line.
        if (item.getFlagline() == 0) {
            holder.answerView.setVisibility(View.VISIBLE);
            holder.indexBelowView.setVisibility(View.GONE);
            holder.indexView.setVisibility(View.VISIBLE);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.exercise_tran));
        } else if (item.getFlagline() == 1) {
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.exercise_c2a2e3d));
            holder.answerView.setVisibility(View.INVISIBLE);
            holder.indexBelowView.setVisibility(View.VISIBLE);
            holder.indexView.setVisibility(View.INVISIBLE);
        } else if (item.getFlagline() == 2) {
            holder.lineView.setBackgroundColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.answerView.setVisibility(View.INVISIBLE);
            holder.indexBelowView.setVisibility(View.VISIBLE);
            holder.indexView.setVisibility(View.INVISIBLE);
        }

        // Captures item and position at bind time. The full redraw after each tap rebinds every
        // row, so the captured values are refreshed.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every entry: those with answer text get flag 0 and empty ones get 1. For
                // example, if A is answered and B and C are empty, tapping C gives A=0, B=1, C=2.
                for (int i = 0; i < answerList.size(); i++) {
                    if (!TextUtils.isEmpty(answerList.get(i).getAnswertxts())) {
                        answerList.get(i).setFlagline(0);
                    } else {
                        answerList.get(i).setFlagline(1);
                    }
                }
                // Set after the loop so the tapped entry overrides whatever the loop gave it.
                item.setFlagline(2);
                listener.onAnswerClick(item, position);
                // A full redraw is needed because a tap can change the flag of any row, not only
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {

        // Gives the list size, or 0 for a null list. An empty list yields 0 on either branch.
        return answerList != null && answerList.size() != 0 ? answerList.size() : 0;
    }

    public WriteAnswerItemAdapter(Context context, List<BookCardAnswerResponseBean.ListBean> answerList) {
        this.answerList = answerList;
        this.context = context;
    }



    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setAnswerList(List<BookCardAnswerResponseBean.ListBean> answerList) {
        this.answerList = answerList;
        notifyDataSetChanged();
    }
}
