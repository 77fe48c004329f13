/*
 * Shows one answer-sheet entry's choices as a row of letter cells, styles each cell by its select
 * state and forwards taps to an OnItemClickListener. The adapter holds a single ListBean;
 * setListBean swaps it and redraws. Each click reports that whole bean plus the tapped position,
 * and the adapter changes no selection state itself.
 */
package com.dalrotia.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.BookCardAnswerResponseBean;

/**
 * 描述：数字和选项的适配器
 */

public class WriteAbcdAdapter extends RecyclerView.Adapter<WriteAbcdAdapter.AnswerViewHolder> {

    public Context context;
    public BookCardAnswerResponseBean.ListBean listBean;
    /**
     * Must be set through setOnClickListener before any cell is tapped, since clicks call it
     * directly.
     */
    public OnItemClickListener listener;

    public WriteAbcdAdapter(Context context, BookCardAnswerResponseBean.ListBean bean) {
        this.context = context;
        this.listBean = bean;
    }

    /**
     * 条目的个数
     */
    @Override
    public int getItemCount() {
        // A null bean, null choices or an empty list all give zero cells.
        return (listBean == null || listBean.getChoices() == null || listBean.getChoices().size() == 0) ? 0 : listBean.getChoices().size();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, final int position) {
        if (null != listBean && listBean.getChoices().size() != 0 && listBean.getChoices().size() >= position) {
            final BookCardAnswerResponseBean.ListBean.ChoicesBean choicesBean = listBean.getChoices().get(position);
            // An empty answer clears the text so a reused cell does not keep showing an earlier
            // letter.
            if (!TextUtils.isEmpty(choicesBean.getAnswerAbcd())) {
                holder.answerText.setText(choicesBean.getAnswerAbcd());
            } else {
                holder.answerText.setText("");
            }
            // Any select value other than 0, 1 or 2 keeps the cell's previous colors and
            // background.
            if (choicesBean.getSelect() == 0) {
                //没选择
                holder.answerText.setTextColor(context.getResources().getColor(R.color.exercise_c2a2e3d));
                holder.answerText.setBackgroundResource(R.drawable.shape_cccc_bg);
            } else if (choicesBean.getSelect() == 1) {
                //选择了
                holder.answerText.setTextColor(context.getResources().getColor(R.color.exercise_white));
                holder.answerText.setBackgroundResource(R.drawable.shape_retange_6494);
            } else if (choicesBean.getSelect() == 2) {
                //禁用
                holder.answerText.setTextColor(context.getResources().getColor(R.color.exercise_ccccccc));
                holder.answerText.setBackgroundResource(R.drawable.shape_cccc_bg);
            }


            //设置点击事件
            holder.answerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is captured at bind time; the listener receives the whole bean, not
                    // the single choice.
                    listener.onItemClick(listBean, position);
                }
            });
        }
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_activity_write_abcd_item, parent, false);
        AnswerViewHolder holder = new AnswerViewHolder(view);
        return holder;
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {

        public TextView answerText;


        public AnswerViewHolder(View itemView) {
            super(itemView);
            answerText = itemView.findViewById(R.id.answer_abcd);
        }
    }

    public void setListBean(BookCardAnswerResponseBean.ListBean listBean) {
        this.listBean = listBean;
        // Every cell is refreshed because both the number of choices and their states may change.
        notifyDataSetChanged();
    }

    /**
     * 条目点击事件回调
     */
    public interface OnItemClickListener {
        void onItemClick(BookCardAnswerResponseBean.ListBean listBean, int position);
    }
}
