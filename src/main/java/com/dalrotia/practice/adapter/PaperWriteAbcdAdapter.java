/*
 * Shows the lettered choices of one question as RecyclerView items and reports taps to a listener.
 * Each bind reads the choice at that position, sets its letter text, and styles it from the
 * choice's select value. It then wires a click that passes the whole question and the position to
 * OnAnswerClickListener. setQuestion swaps in another question and refreshes every item.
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
import com.dalrotia.practice.bean.ZxAnswerResponseBean;

public class PaperWriteAbcdAdapter extends RecyclerView.Adapter<PaperWriteAbcdAdapter.AbcdViewHolder>{

    public Context context;
    public ZxAnswerResponseBean.ListBean question;
    public  OnAnswerClickListener listener;		//监听事件

    public PaperWriteAbcdAdapter(Context context, ZxAnswerResponseBean.ListBean question) {
        this.context = context;
        this.question = question;
    }

    @Override
    public int getItemCount() {
        // A null question, null choices or an empty choice list each give zero items, so no item
        // is bound.
        if(question == null || question.getChoices() == null || question.getChoices().size() == 0){
            return 0;
        }
        return question.getChoices().size();
    }
    //设置监听
    public void setOnClickListener(OnAnswerClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(AbcdViewHolder holder, final int position) {
        if(question != null && question.getChoices().size() != 0 && question.getChoices().size() >= position ){
            ZxAnswerResponseBean.ListBean.ChoicesBean choicesBean = question.getChoices().get(position);
            // An empty letter is set to "" rather than skipped, so a recycled view never keeps the
            // previous choice's letter.
            if(!TextUtils.isEmpty(choicesBean.getAnswerAbcd())){
                holder.answerAbcdView.setText(choicesBean.getAnswerAbcd());
            }else{
                holder.answerAbcdView.setText("");
            }

            // Select 0 gives exercise_c2a2e3d text on shape_cccc_bg, while 1 and 2 both give
            // exercise_white text on shape_retange_6494. Any other value sets no style and leaves
            // whatever a recycled view last had.
            if(choicesBean.getSelect() == 0){
                holder.answerAbcdView.setTextColor(context.getResources().getColor(R.color.exercise_c2a2e3d));
                holder.answerAbcdView.setBackgroundResource(R.drawable.shape_cccc_bg);
            }else if(choicesBean.getSelect() == 1){
                holder.answerAbcdView.setTextColor(context.getResources().getColor(R.color.exercise_white));
                holder.answerAbcdView.setBackgroundResource(R.drawable.shape_retange_6494);
            }else if(choicesBean.getSelect() == 2){
                holder.answerAbcdView.setTextColor(context.getResources().getColor(R.color.exercise_white));
                holder.answerAbcdView.setBackgroundResource(R.drawable.shape_retange_6494);
            }

            // position is captured as final at bind time. The listener is called directly, so it
            // must be set through setOnClickListener before the first tap.
            holder.answerAbcdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        listener.onAnswerClick(question,position);
                }
            });
        }
    }

    @Override
    public AbcdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_activity_write_abcd_item, parent, false);
        return new AbcdViewHolder(view);
    }

    //选项点击监听
    public interface OnAnswerClickListener{
        public void onAnswerClick(ZxAnswerResponseBean.ListBean question,int position);
    }


    public static class AbcdViewHolder extends RecyclerView.ViewHolder{
        public TextView answerAbcdView;
        public AbcdViewHolder(View itemView) {
            super(itemView);
            answerAbcdView = (TextView) itemView.findViewById(R.id.answer_abcd);
        }
    }


    /**
     * Replaces the question and rebinds every item; the listener set earlier stays in place.
     */
    public void setQuestion(ZxAnswerResponseBean.ListBean question) {
        this.question = question;
        notifyDataSetChanged();
    }
}
