/*
 * Shows one exercise through ExerciseMaterialSingleOptionAdapter in the options RecyclerView and
 * manages an ExerciseAnalysisFragment in flAnalysis. initData only reads the exercise under "data"
 * and the work id from the arguments. initListener then builds the adapter, registers with the
 * default EventBus and picks the starting state. showAnalysis marks the exercise answered, adds
 * the pane and refreshes the activity's bottom view, while hideAnalysis clears answers, removes
 * the pane and refreshes likewise. Flag and font-size events redraw the list and forward to the
 * pane; onDestroy unregisters.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseMaterialSingleOptionAdapter;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ViewLifecycleListener;
import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;

public class ExerciseMaterialExerciseFragment extends EBaseFragment implements ViewLifecycleListener {
    @BindView(R2.id.options)
    public RecyclerView options;
    public Exercise exercise;
    public String workId = null;
    public ExerciseAnalysisFragment analysisFragment;
    public ExerciseMaterialSingleOptionAdapter adapter;
    @Override
    public void onAttach2() {
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_single_option_new;
    }

    @Override
    public void initData() {
        //获取参数
        exercise = (Exercise) getArguments().getSerializable("data");
        workId = getArguments().getString("work_id");
    }

    @Override
    public void initListener() {
        options.setLayoutManager(new LinearLayoutManager(getActivity()));
        options.setItemAnimator(null);
        // The adapter is made here rather than in initData, and showAnalysis and hideAnalysis
        // return while adapter is null, so they only act from this point on.
        adapter = new ExerciseMaterialSingleOptionAdapter(ExerciseMaterialExerciseFragment.this, exercise, workId);
        options.setAdapter(adapter);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Same two consistent states as the other fragments: answered with analysis on shows the
        // pane, unanswered with analysis off clears and hides; other pairs are left alone.
        if (exercise.finishAnswer && exercise.isShowAnalysis){
            showAnalysis();
        }else if(!exercise.finishAnswer && !exercise.isShowAnalysis){
            hideAnalysis();
        }
    }

    /**
     * description 批阅答案
     */
    private void finishAnswer(){
        // Forces finishAnswer true before redrawing, so every showAnalysis call leaves the
        // exercise marked answered.
        exercise.finishAnswer = true;
        try {
            adapter.notifyDataSetChanged();
        }catch (Exception e){
        }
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
    }

    /**
     * description 解析Fragment
     */
    private void removeAnalysisFragment(){
        // analysisVisible is set, not toggled, since no pane remains after this call.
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
        // The exercise is marked visible before the lookup, whether an existing pane is reused or
        // a new one is added.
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
            // The pane is added with this class's name as its tag, and commitNow attaches it
            // before the method returns.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.flAnalysis, analysisFragment, ExerciseMaterialExerciseFragment.class.getName())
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
        // Order: the flag is set, the answer is marked finished and the list redrawn, the pane is
        // added, then the activity's bottom view is refreshed.
        finishAnswer();
        addAnalysisFragment();
        try {
            // A detached fragment or a host other than PracticeActivity throws here; the exception
            // is logged and only the bottom-bar refresh is lost.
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
