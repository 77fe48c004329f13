/*
 * Shows one multiple-choice exercise as options in a RecyclerView through
 * ExerciseMultiOptionAdapter, with a submit button and an ExerciseAnalysisFragment in flAnalysis.
 * Pressing submit calls the exercise's finishAnswer and then showAnalysis, which marks it
 * answered, hides the button, adds the pane and refreshes PracticeActivity's bottom view.
 * hideAnalysis clears the answers, shows the button again and removes the pane. initData reads the
 * arguments and applies the starting state, and initListener builds the adapter, repeats the show
 * check and registers with the default EventBus. Flag and font-size events redraw the list and
 * update the pane, and onDestroy unregisters.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseMultiOptionAdapter;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ViewLifecycleListener;
import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;

public class ExerciseMaterialExerciseMultiFragment extends EBaseFragment implements ViewLifecycleListener {
    @BindView(R2.id.root)
    public LinearLayout root;
    @BindView(R2.id.options)
    public RecyclerView options;
    @BindView(R2.id.btnSubmitAnswer)
    public TextView btnSubmitAnswer;

    public Exercise exercise;
    public String workId = null;
    public ExerciseAnalysisFragment analysisFragment;
    public ExerciseMultiOptionAdapter adapter;

    @Override
    public void onAttach2() {
    }

    @Override
    public void initView() {
        // Submit calls the exercise's own finishAnswer, then showAnalysis, which also sets the
        // field, redraws and hides this button.
        btnSubmitAnswer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                exercise.finishAnswer();
                showAnalysis();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_multi_option_new;
    }

    @Override
    public void initData() {
        //获取参数
        Bundle bundle = getArguments();
        // The arguments must hold an exercise under "data", since its fields are read straight
        // away.
        exercise = (Exercise) bundle.getSerializable("data");
        workId = bundle.getString("work_id");
        if (exercise.finishAnswer && exercise.isShowAnalysis){
            // The button is hidden here directly, because showAnalysis and hideAnalysis both
            // return without effect whenever the adapter has not been built yet.
            btnSubmitAnswer.setVisibility(View.GONE);
            showAnalysis();
        }else if(!exercise.finishAnswer && !exercise.isShowAnalysis){
            hideAnalysis();
        }
    }

    @Override
    public void initListener() {
        options.setLayoutManager(new LinearLayoutManager(getActivity()));
        options.setItemAnimator(null);
        adapter = new ExerciseMultiOptionAdapter(ExerciseMaterialExerciseMultiFragment.this, exercise, workId);
        options.setAdapter(adapter);
        // Once the adapter exists the answered-and-shown case runs again, so the pane and hidden
        // button are applied even if the call from initData came too early.
        if (exercise.finishAnswer && exercise.isShowAnalysis){
            showAnalysis();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * description 批阅答案
     */
    private void finishAnswer(){
        exercise.finishAnswer = true;
        try {
            adapter.notifyDataSetChanged();
        }catch (Exception e){
        }
        // After grading the submit button is hidden, so an answered exercise shows no submit
        // button.
        btnSubmitAnswer.setVisibility(View.GONE);
    }

    /**
     * description 清空之前验证的状态
     */
    private void resetAnswers(){
        exercise.clearAnswer();
        try {
            adapter.notifyDataSetChanged();
        }catch (Exception e){
        }
        // Clearing the answers brings the submit button back for a new attempt.
        btnSubmitAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * description 移除解析Fragment
     */
    private void removeAnalysisFragment(){
        // analysisVisible is set to match whether the pane is shown.
        exercise.analysisVisible = false;
        if (analysisFragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(analysisFragment)
                    .commitNow();
            analysisFragment = null;
        }
    }

    /**
     * description 显示解析Fragment
     */
    private void addAnalysisFragment(){
        // The exercise is marked visible whether an existing pane is reused or a new one is added.
        exercise.analysisVisible = true;
        if (analysisFragment == null){
            analysisFragment = (ExerciseAnalysisFragment) getChildFragmentManager().findFragmentById(R.id.flAnalysis);
        }
        if (analysisFragment == null){
            analysisFragment = new ExerciseAnalysisFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("question_analysis", exercise);
            bundle.putString("work_id", workId);
            analysisFragment.setArguments(bundle);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.flAnalysis, analysisFragment)
                    .commitNow();
        }
    }


    @Override
    public void onPageStart() {
    }

    @Override
    public void showAnalysis() {
        if (exercise == null || adapter == null) {
            return;
        }
        exercise.isShowAnalysis = true;
        // finishAnswer also hides the submit button, so after showAnalysis no submit button is
        // visible.
        finishAnswer();
        addAnalysisFragment();
        try {
            PracticeActivity practiceActivity = (PracticeActivity) requireActivity();
            practiceActivity.updateBottomView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void hideAnalysis() {
        if (exercise == null || adapter == null) {
            return;
        }
        exercise.isShowAnalysis = false;
        resetAnswers();
        // The pane is removed only after resetAnswers has cleared the answers and shown the button
        // again.
        removeAnalysisFragment();
        try {
            PracticeActivity practiceActivity = (PracticeActivity) requireActivity();
            practiceActivity.updateBottomView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * description 圈点勾改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent flagEvent) {
        adapter.notifyDataSetChanged();
        if (analysisFragment != null) {
            analysisFragment.setTextSize();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeEvent) {
        adapter.notifyDataSetChanged();
        if (analysisFragment != null){
            analysisFragment.onFontSizeChangeEvent(fontSizeEvent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
