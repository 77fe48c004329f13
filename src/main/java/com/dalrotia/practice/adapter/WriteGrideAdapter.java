/*
 * Lays out the choices of a single question as a grid of option cells, one cell per entry in the
 * bean's choice list. Each choice's select value (0, 1 or 2) sets the cell's text colour and
 * background. A tap hands the whole question bean and the cell position to the listener. Nothing
 * here changes select values; the grid redraws only when setListBean or another notify call is
 * made.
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

public class WriteGrideAdapter extends RecyclerView.Adapter<WriteGrideAdapter.AbcdViewHolder> {

    /**
     * The one question whose choices fill the grid; may be null. When non-null, its getChoices()
     * must not be null, because the size is read directly.
     */
    public BookCardAnswerResponseBean.ListBean listBean;
    public Context context;
    public OnAbcdClickListener listener;

    /**
     * The click handler calls the listener directly, so it needs to be set before cells can be
     * tapped.
     */
    public void setOnClickListener(OnAbcdClickListener listener) {
        this.listener = listener;
    }


    public interface OnAbcdClickListener {
        public void onAbcdClick(BookCardAnswerResponseBean.ListBean item, int position);
    }

    public static class AbcdViewHolder extends RecyclerView.ViewHolder {

        public TextView abcdText;

        public AbcdViewHolder(View itemView) {
            super(itemView);
            abcdText = (TextView) itemView.findViewById(R.id.answer_abcd);
        }
    }


    @Override
    public int getItemCount() {
        // A null question gives an empty grid.
        if(listBean == null){
            return 0;
        }
        return listBean.getChoices().size();
    }

    @Override
    public void onBindViewHolder(AbcdViewHolder holder, final int position) {
        if(listBean == null){
            return ;
        }
        final BookCardAnswerResponseBean.ListBean.ChoicesBean choicesBean = listBean.getChoices().get(position);

        if(!TextUtils.isEmpty(choicesBean.getAnswerAbcd())){
            holder.abcdText.setText(choicesBean.getAnswerAbcd());
        }else{
            // Clearing the text keeps a recycled cell from showing a previous choice's letter.
            holder.abcdText.setText("");
        }

        //选择题
        if(choicesBean.getSelect() == 0){
            // Select 0 uses the dark text colour on the shared rounded background.
            holder.abcdText.setTextColor(context.getResources().getColor(R.color.exercise_c2a2e3d));
            holder.abcdText.setBackgroundResource(R.drawable.shape_cccc_bg);
        }else if(choicesBean.getSelect() == 1){
            // Select 1 uses white text on the filled drawable.
            holder.abcdText.setTextColor(context.getResources().getColor(R.color.exercise_white));
            holder.abcdText.setBackgroundResource(R.drawable.shape_retange_6494);
        }else if(choicesBean.getSelect() == 2){
            // Select 2 uses the same background as state 0, so only the lighter text colour tells
            // them apart. Other values keep the styling from the last bind.
            holder.abcdText.setTextColor(context.getResources().getColor(R.color.exercise_ccccccc));
            holder.abcdText.setBackgroundResource(R.drawable.shape_cccc_bg);
        }

        holder.abcdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the question bean, not the choice; the receiver indexes getChoices() with
                // position to find the tapped one.
                listener.onAbcdClick(listBean,position);
            }
        });

    }

    @Override
    public AbcdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_activity_write_abcd_grid, parent, false);
        return new AbcdViewHolder(view);
    }

    /**
     * Swaps in another question and rebinds every cell, so the grid size follows its choice count.
     */
    public void setListBean(BookCardAnswerResponseBean.ListBean listBean) {
        this.listBean = listBean;
        notifyDataSetChanged();
    }


    public WriteGrideAdapter(Context context, BookCardAnswerResponseBean.ListBean listBean) {
        this.context = context;
        this.listBean = listBean;
    }
}
