/*
 * Shows a RecyclerView of numbered answer-card cells, one per Exercise, and reports taps to a
 * listener the caller sets. The adapter keeps its own copy of the exercise list. Each bind reads
 * isShenlunDone() and isFlagged() from the item to style the cell: done items get the activated
 * state and a colored number, and only flagged items show the flag icon. VH looks up the three
 * views once when the row is created, and onBindViewHolder reaches them through VH's static
 * getters.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.Exercise;

import java.util.ArrayList;

import unnamed.AppConfig;

public class MockShenLunAnswerCardAdapter extends RecyclerView.Adapter<MockShenLunAnswerCardAdapter.VH>{
    /**
     * Filled by copying the constructor argument, so later changes to the caller's list are not
     * seen here unless this list itself is changed and the adapter is notified.
     */
    public ArrayList<Exercise> exercises = new ArrayList<>();
    public MockShenLunAnswerCardAdapter.OnItemClickListener onItemClickListener;

    /**
     * Passing null makes addAll throw a NullPointerException.
     */
    public MockShenLunAnswerCardAdapter(ArrayList<Exercise> exercises) {
        this.exercises.clear();
        this.exercises.addAll(exercises);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_itemview_mock_shenlun_answer_card, null);
        return new VH(inflate);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public void setOnItemClickListener(MockShenLunAnswerCardAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        final Exercise exercise = exercises.get(position);

        // The activated state is set on every bind from isShenlunDone(), so a recycled cell drops
        // the previous item's state.
        VH.getRootLayout(holder).setActivated(exercise.isShenlunDone());
        // The listener is replaced on every bind and captures this position's exercise, so a
        // recycled cell reports the item it currently shows. Taps before setOnItemClickListener is
        // called are ignored.
        VH.getRootLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(exercise);
            }
        });
        VH.getQuestionNumber(holder).setText(String.valueOf(exercise.question_number));

        // Done items take the current skin main color and the rest take the fixed exercise_252525
        // color. Both branches set a color, so a recycled cell never keeps a stale one.
        VH.getQuestionNumber(holder).setTextColor(exercise.isShenlunDone() ?
                    holder.itemView.getContext().getResources().getColor(AppConfig.getSkinMainColor())
                    : holder.itemView.getContext().getResources().getColor(R.color.exercise_252525));
        // GONE rather than INVISIBLE, so unflagged cells leave no space for the icon.
        VH.getFlagIcon(holder).setVisibility(exercise.isFlagged() ? View.VISIBLE : View.GONE);
    }

    public interface OnItemClickListener {

        void onItemClick(Exercise exercise);
    }

    public static class VH extends RecyclerView.ViewHolder {

        public static ConstraintLayout getRootLayout(VH vh) {
            return vh.rootLayout;
        }

        public static TextView getQuestionNumber(VH vh) {
            return vh.questionNumber;
        }

        public static ImageView getFlagIcon(VH vh) {
            return vh.flagIcon;
        }

        public ConstraintLayout rootLayout;
        public TextView questionNumber;
        public ImageView flagIcon;

        public VH(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root);
            questionNumber = itemView.findViewById(R.id.question_number);
            flagIcon = itemView.findViewById(R.id.flag);
        }
    }
}
