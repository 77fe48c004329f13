/*
 * Single-choice question page: an options list plus an analysis child fragment in flAnalysis, with
 * no submit button. initData finds the exercise in PracticeActivity by id, reuses an analysis
 * fragment tagged with the class name plus positionInViewPager, builds the adapter and restores
 * the saved state. Showing analysis marks the answer finished, sets analysisVisible and refreshes
 * the activity's bottom view. Hiding analysis clears the answer and removes the fragment. EventBus
 * font size and flag events redraw the list and the analysis.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseSingleOptionAdapter;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.ViewLifecycleListener;

public class ExerciseSingleOptionFragment extends EBaseFragment implements ViewLifecycleListener{
    public @BindView(R2.id.options)
    RecyclerView options;
    /**
     * Null while analysis is hidden; reset after removal.
     */
    public ExerciseAnalysisFragment analysisFragment;
    public ExerciseSingleOptionAdapter adapter;
    public String workId;
    public Exercise exercise;

    public static Fragment newInstance(String exerciseId, String workId) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_id", exerciseId);
        bundle.putString("work_id", workId);
        ExerciseSingleOptionFragment fragment = new ExerciseSingleOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData() {
        PracticeActivity activity = (PracticeActivity) getActivity();
        String exerciseId = getArguments().getString("exercise_id");
        // As in the multi-option page, only ids travel in the arguments and the exercise object
        // comes from the activity.
        BaseExercise exerciseM = activity.findExerciseByQuestionId(exerciseId);
        workId = getArguments().getString("work_id");

        //尝试在源头获取已有的fragment
        Fragment fragment = getChildFragmentManager().findFragmentByTag(ExerciseSingleOptionFragment.class.getName() + exerciseM.positionInViewPager);
        if (fragment instanceof ExerciseAnalysisFragment) {
            analysisFragment = (ExerciseAnalysisFragment) fragment;
        }
        if (exerciseM instanceof Exercise) {
            exercise = (Exercise) exerciseM;
            setupOptions(exercise, workId);
            //恢复做题状态
            if (exercise.finishAnswer && exercise.isShowAnalysis) {
                showAnalysis();
            } else if (!exercise.finishAnswer && !exercise.isShowAnalysis) {
                hideAnalysis();
            }
        }
    }

    public void setupOptions(final Exercise exercise, String workId) {
        adapter = new ExerciseSingleOptionAdapter(this, exercise, workId);
        options.setLayoutManager(new LinearLayoutManager(getContext()));
        options.setItemAnimator(null);
        options.setAdapter(adapter);
    }


    private void showAnalysisFragment() {
        // analysisVisible is set even when the fragment already exists, so the flag follows each
        // show.
        exercise.analysisVisible = true;
        if (analysisFragment == null) {
            analysisFragment = new ExerciseAnalysisFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("question_analysis", exercise);
            bundle.putString("work_id", workId);
            analysisFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flAnalysis, analysisFragment,ExerciseSingleOptionFragment.class.getName() + exercise.positionInViewPager)
                    .commitNow();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_single_option_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void markAnswerFinished() {
        // No button to hide here; the fragment only marks the answer finished and redraws.
        exercise.finishAnswer = true;
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }

    }

    private void resetAnswer() {
        // Swallowing refresh errors keeps a failed redraw from stopping hideAnalysis.
        exercise.clearAnswer();
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onPageStart() {

    }

    @Override
    public void showAnalysis() {
        // Both checks keep this a no-op until initData has built the adapter.
        if (null != exercise && null != adapter) {
            exercise.isShowAnalysis = true;
            markAnswerFinished();
            showAnalysisFragment();
            try {
                PracticeActivity activity = (PracticeActivity) requireActivity();
                activity.updateBottomView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAttach2() {
    }

    @Override
    public void hideAnalysis() {
        if (null != exercise && null != adapter) {
            // The answer is cleared before the fragment is removed and the activity refreshed.
            exercise.isShowAnalysis = false;
            resetAnswer();
            hideAnalysisFragment();
            try {
                PracticeActivity activity = (PracticeActivity) requireActivity();
                activity.updateBottomView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPagePause() {
    }

    private void hideAnalysisFragment() {
        // Clears analysisVisible whether or not a fragment is attached.
        exercise.analysisVisible = false;
        if (analysisFragment != null) {
            getChildFragmentManager().beginTransaction().remove(analysisFragment).commitNow();
            analysisFragment = null;
        }
    }
    /**
     * 字体大小改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeSettingEvent) {
        // The adapter check covers events that arrive before initData.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        //设置解析情况下
        if (null != analysisFragment) {
            analysisFragment.onFontSizeChangeEvent(fontSizeSettingEvent);
        }
    }
    /**
     * 答题卡收藏或者标识状态改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent flagChangeEvent) {
        // Re-applies the text size in the analysis page after a flag change.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        //设置解析情况下
        if (null != analysisFragment) {
            analysisFragment.setTextSize();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters without checking whether the fragment is still registered.
        EventBus.getDefault().unregister(this);
    }

}
