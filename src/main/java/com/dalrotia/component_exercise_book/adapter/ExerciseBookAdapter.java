/*
 * Renders exercise books as RecyclerView rows from a list of ExerciseBookBean. The activity
 * creates the adapter with a list, replaces it through setData and then notifies, so getItemCount
 * and onBindViewHolder read whichever list was set last. Each bind fills ExerciseHolder's views
 * with the name, title, difficulty, description and a cover chosen by the bean's color number. It
 * then shows either the practice count or progress and accuracy, depending on whether a record
 * exists. Clicks on the middle layout go to the item listener set on the adapter.
 */
package com.dalrotia.component_exercise_book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.component_exercise_book.bean.ExerciseBookBean;
import com.pelvavex.component_exercise_book.R;

import java.util.ArrayList;

import unnamed.ExerciseBookItemClickListener;

public class ExerciseBookAdapter extends RecyclerView.Adapter<ExerciseBookAdapter.ExerciseHolder> {
    private Context context;
    private ArrayList<ExerciseBookBean> data;
    /**
     * Twelve cover drawables indexed by the cover color number modulo the array length, so larger
     * numbers wrap around instead of running past the end.
     */
    private int[] coverColorResIds = new int[] {
            R.mipmap.exercise_book_num0,
            R.mipmap.exercise_book_num1,
            R.mipmap.exercise_book_num2,
            R.mipmap.exercise_book_num3,
            R.mipmap.exercise_book_num4,
            R.mipmap.exercise_book_num5,
            R.mipmap.exercise_book_num6,
            R.mipmap.exercise_book_num7,
            R.mipmap.exercise_book_num8,
            R.mipmap.exercise_book_num9,
            R.mipmap.exercise_book_num10,
            R.mipmap.exercise_book_num11
    };

    /**
     * Stays null unless setOnExerciseBooksItemClickListener is called, and row clicks are then
     * ignored.
     */
    private ExerciseBookItemClickListener itemClickListener;

    public ExerciseBookAdapter(Context context, ArrayList<ExerciseBookBean> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; the caller must call
     * notifyDataSetChanged afterwards, as the activity does.
     */
    public void setData(ArrayList<ExerciseBookBean> data) {
        this.data = data;
    }

    public void setOnExerciseBooksItemClickListener(ExerciseBookItemClickListener listener){
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ExerciseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_exercise_books_item, parent, false);
        return new ExerciseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseHolder holder, int position) {

        // The bean is final so the click listener created at the end of this method captures this
        // row's bean.
        final ExerciseBookBean bean = data.get(position);

        // 是否是第一个
        if (holder.getAdapterPosition() == 0) {
            // setVisible(view, true) hides the view, so the divider is hidden on the first row and
            // shown on every other row.
            holder.setVisible(holder.dividerLine, true);
        } else {
            holder.setVisible(holder.dividerLine, false);
        }

        // 书名
        holder.bindText(holder.titleView, bean.getApp_practice_name());

        holder.bindText(holder.oneFloorTitleView, bean.getTitle());

        // 难度
        String difficulty = bean.getPractice_difficulty_correct();
        // An empty difficulty hides the difficulty view; otherwise the view is shown with the
        // value formatted into the difficulty_desc string.
        if (difficulty.isEmpty()) {
            holder.setVisible(holder.difficultyView, true);
        } else {
            holder.setVisible(holder.difficultyView, false);
            holder.bindText(holder.difficultyView, context.getString(R.string.difficulty_desc, difficulty));
        }

        // 描述
        holder.bindText(holder.descView, bean.getBrief_desc());

//        1-12一共12种背景颜色
        // 封面
        int spicColorNo0 = bean.getPractice_cover_color();
        // For example, a color number of 13 gives 13 % 12 = 1 and the exercise_book_num1 cover,
        // while 11 gives exercise_book_num11.
        holder.bindImage(holder.coverImage, coverColorResIds[spicColorNo0%coverColorResIds.length]);

        // A record id of 0 means the user has no answer record, so the status shows how many
        // people practiced (use_num) and the accuracy view is hidden.
        if (bean.getRecord_id() == 0) { // 作答记录为空
            // 练习人数
            int useNum = bean.getUse_num();
            holder.bindText(holder.doneStatusView, context.getResources().getString(
                    R.string.main_done_people_num, useNum));
            // 正确率
            holder.setVisible(holder.correctView, true);
        } else {
            // 已完成/总
            int doneCount = bean.getDone_count();
            int totalCount = bean.getTotal_count();
            // With a record, the status shows done and total counts through main_current_total.
            holder.bindText(holder.doneStatusView, context.getString(R.string.main_current_total, doneCount, totalCount));
            // 正确率
            if (1 == bean.getPractice_pattern()) {
                int correctCount = bean.getCorrect_count();
                int correctRate = Math.round(correctCount * 100.0F / bean.getDone_count());
                holder.bindText(holder.correctView, context.getString(R.string.main_correct_rate, correctRate + "%"));
                holder.setVisible(holder.correctView, false);
            } else {
                holder.setVisible(holder.correctView, true);
            }

        }

        // The listener is set again on every bind, so a recycled holder reports the bean at its
        // current position.
        holder.recommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
            }
        });

    }

    /**
     * Appends to the current list in place, without notifying the RecyclerView.
     */
    public void addData(ArrayList<ExerciseBookBean> data) {
        this.data.addAll(data);
    }


    public static class ExerciseHolder extends RecyclerView.ViewHolder {

        public View dividerLine;
        public TextView titleView;         // 名称
        public TextView difficultyView;         // 难度
        public TextView descView;         // 描述
        public TextView doneStatusView;    // 完成状态
        public TextView correctView;       // 正确率
        public ImageView coverImage;       // 封面图
        public LinearLayout recommendLayout;       // 中间布局
        public TextView oneFloorTitleView;  //一楼标题


        public ExerciseHolder(@NonNull View itemView) {
            super(itemView);
            dividerLine = itemView.findViewById(R.id.view_divider_line);
            titleView = itemView.findViewById(R.id.tv_exercise_books_title);
            difficultyView = itemView.findViewById(R.id.tv_exercise_books_difficulty);
            descView = itemView.findViewById(R.id.tv_text_desc);
            doneStatusView = itemView.findViewById(R.id.tv_exercise_done_status);
            correctView = itemView.findViewById(R.id.tv_exercise_correct);
            oneFloorTitleView = itemView.findViewById(R.id.one_floor_title);
            coverImage = itemView.findViewById(R.id.iv_main_item_onefloor_image);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
        }

        // true 时隐藏，false 时显示
        public void setVisible(View view, boolean visible) {
            // Switching between GONE and VISIBLE means a hidden view takes no space in the row.
            if (visible) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A null view, or a null or empty name, leaves the view's current text unchanged.
         */
        public void bindText(TextView view, String name) {
            if (null == view) {
                return;
            }
            if (name == null || name.isEmpty()) {
                return;
            }
            view.setText(name);
        }

        /**
         * Skips a missing view, as bindText does.
         */
        public void bindImage(ImageView view, int resInt) {
            if (null == view) {
                return;
            }
            view.setImageResource(resInt);
        }
    }
}
