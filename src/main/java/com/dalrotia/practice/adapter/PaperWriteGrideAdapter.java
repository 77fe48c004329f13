/*
 * Draws the answer choices of a single question as grid cells, each labelled with its answerAbcd
 * text and styled by the choice's select value. A tap does not change any selection state here. It
 * only passes the whole question bean and the cell position to the listener. To show a new
 * selection, the caller changes select on the choices and then calls setListBean or a notify
 * method.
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

public class PaperWriteGrideAdapter extends RecyclerView.Adapter<PaperWriteGrideAdapter.GridViewHolder> {
    public ZxAnswerResponseBean.ListBean listBean;
    public OnGridClickListener listener;
    public Context context;

    public PaperWriteGrideAdapter(Context context, ZxAnswerResponseBean.ListBean listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public int getItemCount() {
        // The cell count is the number of choices. A null bean gives zero, but the choices list
        // itself is read without a check.
        return listBean == null ?0: listBean.getChoices().size();
    }

    public void setOnClickListener(OnGridClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        if (listBean == null) {
            return;
        }
        final ZxAnswerResponseBean.ListBean.ChoicesBean choicesBean = listBean.getChoices().get(position);
        if (!TextUtils.isEmpty(choicesBean.getAnswerAbcd())){
            holder.answerTextView.setText(choicesBean.getAnswerAbcd());
        }else {
            holder.answerTextView.setText("");
        }
        // Select 0 is the unselected style: dark text on shape_cccc_bg. Values 1 and 2 share one
        // look: white text on shape_retange_6494. Any other value keeps the previous cell's
        // styling.
        if (choicesBean.getSelect()==0){
            holder.answerTextView.setTextColor(context.getResources().getColor(R.color.exercise_c2a2e3d));
            holder.answerTextView.setBackgroundResource(R.drawable.shape_cccc_bg);
        }else if (choicesBean.getSelect()==1){
            holder.answerTextView.setTextColor(context.getResources().getColor(R.color.exercise_white));
            holder.answerTextView.setBackgroundResource(R.drawable.shape_retange_6494);
        }else if (choicesBean.getSelect()==2){
            holder.answerTextView.setTextColor(context.getResources().getColor(R.color.exercise_white));
            holder.answerTextView.setBackgroundResource(R.drawable.shape_retange_6494);
        }
        holder.answerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question bean is passed instead of the choice, so the listener has to use
                // position to index getChoices().
                listener.onGridItemClick(listBean, position);
            }
        });
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_activity_write_abcd_grid, parent, false);
        return new GridViewHolder(v);
    }

    /**
     * Points the grid at another question and rebinds all cells, which also covers a change in the
     * number of choices.
     */
    public void setListBean(ZxAnswerResponseBean.ListBean listBean) {
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView answerTextView;
        public GridViewHolder(View itemView) {
            super(itemView);
            answerTextView = (TextView) itemView.findViewById(R.id.answer_abcd);
        }
    }

    public interface OnGridClickListener {
        /**
         * Receives the owning question and the index of the tapped choice.
         */
        void onGridItemClick(ZxAnswerResponseBean.ListBean qination, int position);
    }
}
