/*
 * Shows the header of an exercise book detail screen. It inflates its layout into itself, keeps
 * references to the child views, and fills them from an ExerciseDetailHead in bindData. The
 * restart button depends on the isStudyDone flag: bindData sets that flag from is_done and then
 * applies it through updateRestartButton. setIsStudyDone only changes the flag, so a caller must
 * call updateRestartButton afterwards to redraw. Restart and refresh clicks are passed to an
 * OnChangeClickListener when one has been set, and restart clicks are passed on only while the
 * flag is 1.
 */
package com.dalrotia.books.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.books.bean.ExerciseDetailHead;
import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;

public class ExerciseBookHeader extends FrameLayout {

    public RelativeLayout coverLayout;
    public ShapeTextView  refreshView;
    public ShapeTextView  restartView;
    public TextView       bookTitleView;
    public TextView       describeView;
    public TextView       tinyTitleView;
    public TextView       finishedView;
    public TextView       difficultyView;
    public TextView       correctRateView;
    public TextView       freeView;
    public TextView       titleView;
    public LinearLayout   scoreLayout;

    public View       dividerView;
    public View       dividerView2;
    public Context    context;
    /**
     * A value of 1 means the book is finished, which shows the restart button and lets its click
     * through; any other value is treated as not finished.
     */
    public int        isStudyDone;
    public OnChangeClickListener changeListener;

    /**
     * Cover backgrounds are picked by the practice cover colour modulo the array length of 12, so
     * colour 14 picks workbook_number_2.
     */
    public int[] coverResIds = {R.mipmap.workbook_number_0, R.mipmap.workbook_number_1, R.mipmap.workbook_number_2
            , R.mipmap.workbook_number_3, R.mipmap.workbook_number_4, R.mipmap.workbook_number_5
            , R.mipmap.workbook_number_6, R.mipmap.workbook_number_7, R.mipmap.workbook_number_8, R.mipmap.workbook_number_9
            , R.mipmap.workbook_number_10, R.mipmap.workbook_number_11};

    /**
     * Every constructor stores the context before calling initViews, because bindData and
     * updateRestartButton read strings through this field.
     */
    public ExerciseBookHeader(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ExerciseBookHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ExerciseBookHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // Inflating with this view as the root attaches the layout into this FrameLayout, so every
        // findViewById below searches the inflated children.
        View rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_exercise_detial_header, this);
        coverLayout = (RelativeLayout) rootView.findViewById(R.id.rl_book_cover);
        tinyTitleView = rootView.findViewById(R.id.tv_cover_tiny_title);
        titleView = rootView.findViewById(R.id.tv_cover_title);
        bookTitleView = rootView.findViewById(R.id.tv_book_title);
        scoreLayout = rootView.findViewById(R.id.ll_score);
        describeView = rootView.findViewById(R.id.tv_book_describe);
        freeView = rootView.findViewById(R.id.tv_book_free);
        finishedView = rootView.findViewById(R.id.tv_exercise_finished);
        difficultyView = rootView.findViewById(R.id.tv_exercise_difficulty);
        dividerView = rootView.findViewById(R.id.view_divider);
        dividerView2 = rootView.findViewById(R.id.view_divider_2);
        correctRateView = rootView.findViewById(R.id.tv_exercise_correct_rate);
        refreshView = rootView.findViewById(R.id.shape_view_refresh);
        restartView = rootView.findViewById(R.id.shape_view_restart);

        // Listeners are bound only after every lookup, so restartView and refreshView are already
        // set when the lambdas are attached.
        bindClickListeners();
    }

    public void bindData(ExerciseDetailHead item) {
        // Weakness practice hides the whole score row, and its counts, rate and difficulty texts
        // are left untouched.
        if (item.isWeaknessPractice()) {
            scoreLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
            finishedView.setText(context.getString(R.string.main_current_total, item.getDone_count(), item.getTotal_number()));
            int doneCount = item.getDone_count();
            int correctCount = item.getCorrect_count();
            // Only practice pattern 1 shows the correct rate together with its divider; every
            // other pattern hides both.
            if (1 == item.getPractice_pattern()) {
                correctRateView.setVisibility(View.VISIBLE);
                dividerView2.setVisibility(VISIBLE);
                // With no answered questions the rate would divide by zero, so a fixed no-rate
                // text is shown instead.
                if (doneCount == 0) {
                    correctRateView.setText(context.getString(R.string.main_correct_no_rate));
                } else {
                    // Seven correct out of nine done gives 700 / 9 = 77.78, which rounds to 78 and
                    // is shown as "78%".
                    int rate = Math.round(correctCount * 100.0f / doneCount);
                    correctRateView.setText(context.getString(R.string.main_correct_rate, rate + "%"));
                }
            } else {
                correctRateView.setVisibility(View.GONE);
                dividerView2.setVisibility(GONE);
            }
            // The first divider only separates the difficulty text, so it is hidden along with it
            // when the difficulty is null or empty.
            if (TextUtils.isEmpty(item.getPractice_difficulty())) {
                dividerView.setVisibility(View.GONE);
                difficultyView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
                difficultyView.setVisibility(View.VISIBLE);
                difficultyView.setText(context.getString(R.string.difficulty_desc, item.getPractice_difficulty()));
            }
        }



            /*左边的背景图片*/
        int cover_color = item.getPractice_cover_color();//封面颜色
        // A colour of -1 keeps whatever background the cover already has.
        if (cover_color != -1) {
            coverLayout.setBackgroundResource(coverResIds[cover_color % coverResIds.length]);
        }


          /*左边的文字(大标题)*/
        titleView.setText(item.getBig_title());
          /*左边的文字(小标题)*/
             tinyTitleView.setText(item.getSmall_title());
             bookTitleView.setText(item.getPractice_name());

        String brief_desc = item.getBrief_desc();//简介
        if(TextUtils.isEmpty(brief_desc)){
            describeView.setVisibility(View.GONE);
        }else{
            describeView.setVisibility(View.VISIBLE);
            describeView.setText(brief_desc);
        }

        int is_done = item.getIs_done();
        if (item.isStudentFree()) {
            freeView.setVisibility(VISIBLE);
        } else {
            freeView.setVisibility(GONE);
        }
            // Only is_done equal to 1 counts as finished; every other value resets the flag to 0.
            if (is_done == 1) {
                isStudyDone = 1;
            } else {
                isStudyDone = 0;
            }
        // The flag is applied right away, so the restart button matches the newly bound data.
        updateRestartButton();
        // INVISIBLE rather than GONE keeps the refresh button's space, so the layout does not
        // shift.
        if(item.allRefreshCate()){
            refreshView.setVisibility(View.VISIBLE);
        }else{
            refreshView.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * This does not update the button; call updateRestartButton after it.
     */
    public void setIsStudyDone(int isStudyDone) {
        this.isStudyDone = isStudyDone;
    }

    /**
     * The restart label is set again each time it is shown, and the hidden state keeps its layout
     * space.
     */
    public void updateRestartButton(){
        if(isStudyDone == 1){
            restartView.setVisibility(VISIBLE);
            restartView.setText(context.getText(R.string.exercise_book_learn_again));
        }else{
            restartView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindClickListeners(){
        restartView.setOnClickListener(view -> {
            // The flag is checked again at click time because setIsStudyDone can change it without
            // hiding the button.
            if(isStudyDone == 1){
                if (changeListener != null) {
                    changeListener.onRestart();
                }
            }
        });
        refreshView.setOnClickListener(view -> {
            if (changeListener != null) {
                changeListener.onRefresh();
            }
        });
    }

    public void setOnChangeClickListener(OnChangeClickListener listener) {
        changeListener = listener;
    }

    /**
     * This overrides the practice name set by bindData until the next bindData call.
     */
    public void setBookName(String textBookTitle){
        bookTitleView.setText(textBookTitle);
    }

    /**
     * These callbacks are delivered from the header's button clicks only when a listener is set.
     */
    public interface OnChangeClickListener{
        void onRestart();
        void onRefresh();
    }
}
