/*
 * Multiple-choice question page with an options list, a submit button and an analysis child
 * fragment in flAnalysis. initData looks up the exercise in PracticeActivity by the "exercise_id"
 * argument, builds the adapter and restores the answered or unanswered state. Pressing submit
 * finishes the answer, shows the analysis and, if the answer is correct, asks the activity to move
 * on. Tapping the root posts a DoExerciseEvent of type 0. The analysis fragment is tagged with the
 * class name plus positionInViewPager, so a restored one can be found again.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseMultiOptionAdapter;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.DoExerciseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.ViewLifecycleListener;

public class ExerciseMultiOptionFragment extends EBaseFragment implements View.OnClickListener, ViewLifecycleListener {
    public @BindView(R2.id.root)
    LinearLayout root;
    public @BindView(R2.id.options)
    RecyclerView options;
    public @BindView(R2.id.btnSubmitAnswer)
    TextView btnSubmitAnswer;
    /**
     * Null while analysis is hidden; hideAnalysisFragment sets it back to null after removal.
     */
    public ExerciseAnalysisFragment analysisFragment;

    public ExerciseMultiOptionAdapter adapter;
    public String workId;
    public Exercise exercise;

    public static Fragment newInstance(String exerciseId, String workId) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_id", exerciseId);
        bundle.putString("work_id", workId);
        ExerciseMultiOptionFragment fragment = new ExerciseMultiOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The exercise comes from the activity's lookup by id, not from the Bundle; only ids
        // travel in the arguments.
        BaseExercise exerciseM = ((PracticeActivity) getActivity()).findExerciseByQuestionId(getArguments().getString("exercise_id"));
        workId = getArguments().getString("work_id");
        // When the lookup fails, exercise and adapter stay null. The null checks in onClick,
        // showAnalysis, hideAnalysis and the event handlers then turn those paths into no-ops.
        if(null == exerciseM)return;
        //尝试在源头找到fragment
        Fragment fragment = getChildFragmentManager().findFragmentByTag(ExerciseMultiOptionFragment.class.getName() + exerciseM.positionInViewPager);
        if (fragment instanceof ExerciseAnalysisFragment) {
            analysisFragment = (ExerciseAnalysisFragment) fragment;
        }
        //设置options
        if (exerciseM instanceof Exercise) {
            exercise = (Exercise) exerciseM;
            setupOptions(exercise, workId);
            if (exercise.finishAnswer && exercise.isShowAnalysis) {
                // The restore path hides the submit button and adds the fragment directly. It
                // skips showAnalysis, so the activity's bottom view is not refreshed here.
                btnSubmitAnswer.setVisibility(View.GONE);
                showAnalysisFragment();
            }else if (!exercise.finishAnswer && !exercise.isShowAnalysis) {
                hideAnalysis();
            }
        }
    }

    public void setupOptions(final Exercise exercise, String workId) {
        // Each call replaces the adapter. The item animator is removed, so a full
        // notifyDataSetChanged redraws without animation.
        adapter = new ExerciseMultiOptionAdapter(this, exercise, workId);
        options.setLayoutManager(new LinearLayoutManager(getContext()));
        options.setItemAnimator(null);
        options.setAdapter(adapter);
    }

    private void showAnalysisFragment() {
        // Reuses a fragment found by tag in initData. Unlike the single-option page, this does not
        // set analysisVisible.
        if (analysisFragment == null) {
            analysisFragment = new ExerciseAnalysisFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("question_analysis", exercise);
            bundle.putString("work_id", workId);
            analysisFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flAnalysis, analysisFragment,ExerciseMultiOptionFragment.class.getName() + exercise.positionInViewPager)
                    .commitNow();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_multi_option_new;
    }

    /**
     * Marks the answer finished, redraws the options and hides the submit button.
     */
    private void markAnswerFinished() {
        exercise.finishAnswer = true;
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }

        btnSubmitAnswer.setVisibility(View.GONE);
    }

    /**
     * Clears the answer and shows the submit button again.
     */
    private void resetAnswer() {
        exercise.clearAnswer();
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }

        btnSubmitAnswer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        btnSubmitAnswer.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        root.setOnClickListener(this);
        // The guard avoids the EventBus error on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root) {//点击空白处
            postDoExerciseEvent();
        } else if (id == R.id.btnSubmitAnswer) {
            // isCorrect is read only after finishAnswer() and showAnalysis have run. A correct
            // answer then moves the activity to the next exercise.
            if (null != exercise&& null != adapter){
                exercise.finishAnswer();
                showAnalysis();
                if(exercise.isCorrect){
                    ((PracticeActivity) this.requireActivity()).onDoExerciseNext();
                }
            }
        }
    }


    @Override
    public void onPageStart() {

    }

    @Override
    public void showAnalysis() {
        // Order: flag set, answer marked finished (which hides the button), fragment added, then
        // the activity's bottom view is refreshed.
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
        // Undoes showAnalysis: the answer is cleared and the button shown again before the
        // fragment is removed.
        if (null != exercise && null != adapter) {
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
        // analysisVisible is cleared even when there is no fragment.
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
        // The adapter check covers pages where initData returned early.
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
        // Unregisters unconditionally, unlike the guarded register in initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so it can be called without an instance. Type 0 is the value sent for a tap on the
     * blank area.
     */
    public static void postDoExerciseEvent() {
        DoExerciseEvent event = new DoExerciseEvent();
        event.type = 0;
        EventBus.getDefault().post(event);
    }
}
