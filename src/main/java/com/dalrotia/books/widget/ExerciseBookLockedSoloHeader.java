/*
 * Shows the header of an exercise book whose content is unlocked level by level. The info fields
 * are filled just as in the plain header, and applyState then picks the study-state button's label
 * from the first leaf of the catalog. The label text also serves as the state. applyState compares
 * it against the LABEL constants to decide whether the show-parsing and restart buttons appear,
 * and the study click passes the text to the listener with currentLevel. Clicks go to an
 * OnLockedChangeClickListener when one is set.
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

import com.dalrotia.books.bean.ExerciseDetailBean;
import com.dalrotia.books.bean.ExerciseDetailHead;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelBase;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelFirst;
import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;

public class ExerciseBookLockedSoloHeader extends FrameLayout {

    public RelativeLayout coverLayout;
    public ShapeTextView  studyStateView;
    public ShapeTextView  restartView;
    public ShapeTextView showParsingView;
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
    public OnLockedChangeClickListener changeListener;

    public int[] coverResIds = {R.mipmap.workbook_number_0, R.mipmap.workbook_number_1, R.mipmap.workbook_number_2, R.mipmap.workbook_number_3
            , R.mipmap.workbook_number_4, R.mipmap.workbook_number_5, R.mipmap.workbook_number_6, R.mipmap.workbook_number_7
            , R.mipmap.workbook_number_8, R.mipmap.workbook_number_9
            , R.mipmap.workbook_number_10, R.mipmap.workbook_number_11};

    /**
     * These labels are both shown and compared, in applyState and by whoever receives
     * onStudyClick, so changing a text changes both the display and the matching.
     */
    public static final String LABEL_NOT_STARTED = "未开始";
    public static final String LABEL_PRACTICE_NOW = "立即练习";
    public static final String LABEL_PRACTICE_AGAIN = "重新练习";
    public static final String LABEL_CONTINUE = "继续练习";
    public static final String LABEL_ANOTHER_DAY = "改日再练";
    public static final String LABEL_MAKE_UP = "补练习";
    public static final String LABEL_SHOW_PARSING = "查看解析";

    public final int codeNotStarted = 1;
    public final int codeStudyNow   = 2;
    public final int codeRelearn    = 3;
    /**
     * applyState compares the level's unlock status against codeUnlocked and is_done against
     * codeFinished.
     */
    public final int codeUnlocked   = 1;
    public final int codeLocked     = 0;
    public final int codeContinue   = 1;
    public final int codeRetry      = 0;
    /**
     * 是否已做完 1-是 0-不是 重新练习
     */
    public final int codeFinished   = 1;
    public final int codeDefault    = 0;

    /**
     * This stays null until the first bindData call, and the study click passes it to the listener
     * as it stands.
     */
    public ExerciseDetailLevelBase currentLevel = null;

    public ExerciseBookLockedSoloHeader(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ExerciseBookLockedSoloHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public ExerciseBookLockedSoloHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews(){
        View rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_exercise_detail_locked_header, this);
        coverLayout = (RelativeLayout) rootView.findViewById(R.id.rl_book_cover_locked);
        tinyTitleView = rootView.findViewById(R.id.tv_cover_tiny_title_locked);
        titleView = rootView.findViewById(R.id.tv_cover_title_locked);
        bookTitleView = rootView.findViewById(R.id.tv_book_title_locked);
        scoreLayout = rootView.findViewById(R.id.ll_score_locked);
        describeView = rootView.findViewById(R.id.tv_book_describe_locked);
        freeView = rootView.findViewById(R.id.tv_book_free_locked);
        finishedView = rootView.findViewById(R.id.tv_exercise_finished_locked);
        difficultyView = rootView.findViewById(R.id.tv_exercise_difficulty_locked);
        dividerView = rootView.findViewById(R.id.view_divider_locked);
        dividerView2 = rootView.findViewById(R.id.view_divider_2_locked);
        correctRateView = rootView.findViewById(R.id.tv_exercise_correct_rate_locked);
        studyStateView = rootView.findViewById(R.id.shape_view_study_state_locked);
        showParsingView = rootView.findViewById(R.id.shape_view_show_parsing_locked);
        restartView = rootView.findViewById(R.id.shape_view_restart_locked);

        bindClickListeners();
    }

    /**
     * Display fields come from the book's practice message, while button state also needs the
     * catalog, which is why the whole bean is taken.
     */
    public void bindData(ExerciseDetailBean mBookGroup) {
        ExerciseDetailHead item = mBookGroup.getPracticeMsg();
        if (item.isWeaknessPractice()) {
            scoreLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
            // The score row is filled the same way as in ExerciseBookHeader, including the
            // zero-done guard and the rounded percentage.
            finishedView.setText(context.getString(R.string.main_current_total, item.getDone_count(), item.getTotal_number()));
            int doneCount = item.getDone_count();
            int correctCount = item.getCorrect_count();
            if (1 == item.getPractice_pattern()) {
                correctRateView.setVisibility(View.VISIBLE);
                dividerView2.setVisibility(VISIBLE);
                if (doneCount == 0) {
                    correctRateView.setText(context.getString(R.string.main_correct_no_rate));
                } else {
                    int rate = Math.round(correctCount * 100.0f / doneCount);
                    correctRateView.setText(context.getString(R.string.main_correct_rate, rate + "%"));
                }
            } else {
                correctRateView.setVisibility(View.GONE);
                dividerView2.setVisibility(GONE);
            }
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
        // Colour -1 keeps the current cover, and any other colour wraps around the 12 backgrounds.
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

        if (item.isStudentFree()) {
            freeView.setVisibility(VISIBLE);
        } else {
            freeView.setVisibility(GONE);
        }

        int is_done = item.getIs_done();
        // is_done is passed through so applyState can tell a finished book apart from one that is
        // only in progress.
        applyState(mBookGroup,is_done);

    }

    /**
     * Both extra buttons are hidden first, so a repeated call never leaves one visible from an
     * earlier state.
     */
    public void applyState(ExerciseDetailBean mBookGroup,int is_done) {
        showParsingView.setVisibility(GONE);
        restartView.setVisibility(GONE);

        // Use the deepest first entry of the catalog (up to three levels)
        ExerciseDetailLevelFirst root = mBookGroup.getCatalog().get(0);

        // The catalog must have at least one entry.
        ExerciseDetailLevelBase root_nodes = root;

        // The deepest level is three: if the first child has children, its first child is used; if
        // not, the first child is used; without children the root itself is used.
        if (root.hasSubItem()) {
            if (root.getSubItem(0).hasSubItem()) {
                root_nodes = root.getSubItem(0).getSubItem(0);
            } else {
                root_nodes = root.getSubItem(0);
            }
        }
            currentLevel = root_nodes;


        // The label is chosen in order. Unlock status 1 gives not started, and zero done gives
        // practice now. A finished book gives practice again, and unlock_pre_cate gives make up.
        // Otherwise it is continue when the unlocked question count exceeds done, and another day
        // when it does not. For example, status 0, done 3, not finished, no pre-category and 5
        // unlocked questions gives continue, while 3 unlocked questions gives another day.
        if(currentLevel.getUnlock_status() == codeUnlocked) {
            studyStateView.setText(LABEL_NOT_STARTED);
        }else {
            if (currentLevel.getDone_count() == 0) {
                studyStateView.setText(LABEL_PRACTICE_NOW);
            } else {
                if (is_done == codeFinished) {
                    studyStateView.setText(LABEL_PRACTICE_AGAIN);
                } else if(currentLevel.isUnlock_pre_cate()){
                    studyStateView.setText(LABEL_MAKE_UP);
                }else {
                    if (currentLevel.getQuestion_unlock_nums()> currentLevel.getDone_count()) {
                        studyStateView.setText(LABEL_CONTINUE);
                    }else {
                        studyStateView.setText(LABEL_ANOTHER_DAY);
                    }
                }
            }
        }

        // Every label except not started and practice now shows the parsing button. Restart is
        // added too, unless the main button already reads practice again, so that label never
        // appears twice.
        if(!studyStateView.getText().equals(LABEL_NOT_STARTED) && !studyStateView.getText().equals(LABEL_PRACTICE_NOW)){
          showParsingView.setVisibility(VISIBLE);
          showParsingView.setText(LABEL_SHOW_PARSING);
            if(!studyStateView.getText().equals(LABEL_PRACTICE_AGAIN)) {
                restartView.setVisibility(VISIBLE);
                restartView.setText(LABEL_PRACTICE_AGAIN);
            }
        }

    }


    private void bindClickListeners(){

        // Restart is forwarded without any check, because applyState alone decides when the button
        // is visible.
        restartView.setOnClickListener(view -> {
                if (changeListener != null) {
                    changeListener.onRestart();
                }
        });

        studyStateView.setOnClickListener(view -> {

            if (changeListener != null) {
                // The current label is sent so the listener can tell which action was meant, and
                // currentLevel may still be null if no data has been bound.
                changeListener.onStudyClick(studyStateView.getText().toString(),currentLevel);
            }
        });

        showParsingView.setOnClickListener(view -> {
            if (changeListener != null) {
                changeListener.onShowParsing();
            }
        });
    }

    public void setOnLockedChangeClickListener(OnLockedChangeClickListener listener) {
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
    public interface OnLockedChangeClickListener{
        void onRestart();
        void onStudyClick(String sAction,ExerciseDetailLevelBase currentLevel);
        void onShowParsing();
    }
}
