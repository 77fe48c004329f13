/*
 * Draws a grid of numbered question cells whose colours, background and red flag come from each
 * AnswerAnalysis status code. Data arrives through setItems. Until then the list is null and the
 * grid is empty. Tapping a cell with a question number posts a WriteAnswerEvent on the default
 * EventBus carrying that number. The tap then marks the hosting BookCardActivity as submitted.
 */
package com.dalrotia.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.BookCardActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.WriteAnswerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfig;

public class BookCardAdapter extends RecyclerView.Adapter<BookCardAdapter.ViewHolder> {

    public List<AnswerAnalysis> answers;
    public Context context;

    /**
     * The context is later cast to BookCardActivity on every tap, so this adapter must be created
     * with that activity.
     */
    public BookCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // answers stays null until setItems receives a list, so the count guards against an empty
        // adapter.
        return answers == null ? 0 : answers.size();
    }

    public void setItems(List<AnswerAnalysis> answers) {
        // A null list is ignored, leaving the previous items and display unchanged.
        if (answers == null) {
            return;
        }
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final AnswerAnalysis answerAnalysisBean = answers.get(position);
        // A null entry skips all binding, so the recycled row keeps whatever it showed before.
        if (answerAnalysisBean == null) {
            return;
        }
        // Statuses come in pairs that share text colour and background, and the odd member of each
        // pair also shows the red flag. 0/1 use the undo background, 2/3 the do background, 4/5
        // the correct background and 6/7 the incorrect background. For example, status 5 gets the
        // skin colour, the correct background and a visible flag.
        if (0 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (1 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(R.color.exercise_c7d829a));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_undo));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (2 == answerAnalysisBean.getStatus()) {
            // AppConfig.getSkinMainColor() is passed to getColor, so it must return a colour
            // resource id, not a colour value.
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (3 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (4 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (5 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_correct));
            holder.redFlagView.setVisibility(View.VISIBLE);
        } else if (6 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            holder.redFlagView.setVisibility(View.GONE);
        } else if (7 == answerAnalysisBean.getStatus()) {
            holder.getIndexIndexText().setTextColor(context.getResources().getColor(AppConfig.getSkinMainColor()));
            holder.getIndexIndexText().setBackground(context.getResources().getDrawable(R.mipmap.bg_answer_analysis_do_incorrect));
            holder.redFlagView.setVisibility(View.VISIBLE);
        }
        holder.getIndexIndexText().setText(answerAnalysisBean.getQuestionNumber());
        holder.getIndexIndexText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted only when a number is present. For example, "12" becomes
                // event number 12.
                if (!TextUtils.isEmpty(answerAnalysisBean.getQuestionNumber())) {
                    WriteAnswerEvent writeAnswerEvent = new WriteAnswerEvent();
                    writeAnswerEvent.setNumber(Integer.valueOf(answerAnalysisBean.getQuestionNumber()));
                    EventBus.getDefault().post(writeAnswerEvent);
                }
                ((BookCardActivity) context).setSubmitted(true);
            }
        });
    }

    @Override
    public BookCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_itemview_answer_analysis_list, parent, false);
        BookCardAdapter.ViewHolder holder = new BookCardAdapter.ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            mIndexText = itemView.findViewById(R.id.index);
            redFlagView = itemView.findViewById(R.id.red_flag);
        }

        public TextView mIndexText;
        public ImageView redFlagView;

        public TextView getIndexIndexText() {
            return mIndexText;
        }

    }
}
