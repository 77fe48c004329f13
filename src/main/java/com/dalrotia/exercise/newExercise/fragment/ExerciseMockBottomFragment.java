/*
 * Shows one essay-style mock exam question as a list and, when analysis is on, hosts an analysis
 * child fragment in R.id.flAnalysis. The Exercise arrives in the arguments Bundle built by
 * newInstance. initData builds the adapter over it and restores the page from the exercise's
 * finishAnswer and isShowAnalysis flags. showAnalysis and hideAnalysis flip isShowAnalysis, add or
 * remove the child fragment and ask PracticeActivity to refresh its bottom view. EventBus
 * subscriptions are registered in initListener and dropped in onDestroy. They feed saved edits,
 * media, picture data, font size and flag changes into the adapter and, when present, the analysis
 * fragment.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseMockBottomAdapter;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.PictureDoneSaveEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.VideoDoneSaveEvent;
import com.lanrazo.weixinrecorded.event.UploadRecordEvent;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseFlagEvent;
import unnamed.EditorStateEvent;
import unnamed.FontSizeSetting;
import unnamed.TempSaveManager;
import unnamed.ViewLifecycleListener;

/**
 * 申论及写作 模考 题目解析页面
 */
public class ExerciseMockBottomFragment extends EBaseFragment implements ViewLifecycleListener {
    /**
     * Filled in by ExerciseMockBottomFragment_ViewBinding and set back to null by its unbind.
     */
    public @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Child fragment currently in flAnalysis, or null while analysis is hidden.
     * removeAnalysisFragment nulls it so the next showAnalysisFragment creates a fresh one.
     */
    public ExerciseAnalysisFragment analysisFragment;
    public ExerciseMockBottomAdapter adapter;
    public Exercise exercise;
    /**
     * questionId is copied from the exercise in initData. Events and TempSaveManager's save path
     * are matched against it to decide whether they concern this page.
     */
    public String workId, questionId;
    /**
     * The keys "shenlun_exercise" and "work_id" written here are the ones initData reads back, so
     * both places must change together.
     */
    public static ExerciseMockBottomFragment newInstance(Exercise exercise,String workId){
        ExerciseMockBottomFragment fragment = new ExerciseMockBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", exercise);
        bundle.putString("work_id", workId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayout() {
        return R.layout.exercise_mock_fragment_bottom_new;
    }

    @Override
    public void initView() {
        // Gives RichText an application-context cache directory; onDestroy releases RichText with
        // RichText.recycle.
        RichText.initCacheDir(activity.getApplicationContext());
    }

    @Override
    public void initData() {
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        workId = getArguments().getString("work_id");
        if (null != exercise) {
            questionId = exercise.question_id;
        }
        adapter = new ExerciseMockBottomAdapter(this, exercise, workId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        //恢复做题状态
        if (exercise.finishAnswer && exercise.isShowAnalysis) {
            showAnalysisFragment();
        } else if (!exercise.finishAnswer && !exercise.isShowAnalysis) {
            hideAnalysis();
        }
    }
    @Override
    public void hideAnalysis() {
        // Does nothing before initData has set exercise and adapter.
        if (null != exercise && null != adapter) {
            exercise.isShowAnalysis = false;
            // The flag is cleared and the answer reset before the fragment is removed and the
            // activity is asked to refresh, so the refresh runs after the new state is in place.
            resetAnswer();
            removeAnalysisFragment();
            try {
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // the cast throws when the host is not a PracticeActivity. Both are caught and
                // printed, and the state change above stays.
                PracticeActivity activity = (PracticeActivity) requireActivity();
                activity.updateBottomView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so the check lets initListener
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(UploadRecordEvent event) {
        if (event == null) {
            return;
        }
        // For an exercise with form 4 and type 9 the recorded media id is not forwarded.
        if (4 == exercise.form && 9 == exercise.type) {
            return;
        }

        //发布给服务器(视频id更新成功事件通知)
        final String mediaId = event.getMediaId();
        // Otherwise the media id is re-posted on the bus as a SaveMediaId2ServerEvent.
        EventBus.getDefault().post(new SaveMediaId2ServerEvent(mediaId));
    }

    private void showAnalysisFragment() {
        // Looks for a fragment already sitting in flAnalysis first, such as one the
        // FragmentManager restored, so a second analysis fragment is not stacked on it.
        if (analysisFragment == null) {
            analysisFragment = (ExerciseAnalysisFragment) getChildFragmentManager().findFragmentById(R.id.flAnalysis);
        }
        // The analysis fragment receives the exercise under "question_analysis" plus the work id.
        // commitNow attaches it synchronously, so the event handlers can call into it right away.
        if (analysisFragment == null) {
            analysisFragment = new ExerciseAnalysisFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("question_analysis", exercise);
            bundle.putString("work_id", workId);
            analysisFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flAnalysis, analysisFragment)
                    .commitNow();
        }
    }

    private void removeAnalysisFragment() {
        // analysisVisible is cleared even when there is no fragment to remove.
        exercise.analysisVisible = false;
        if (analysisFragment != null) {
            getChildFragmentManager().beginTransaction().remove(analysisFragment).commitNow();
            analysisFragment = null;
        }
    }



    private void resetAnswer() {
        exercise.clearAnswer();
        try {
            // Any exception from the refresh is swallowed, so resetting the answer cannot fail the
            // hide.
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDoneSaveEvent(final EditDoneSaveEvent editDoneSaveEvent) {
        // If the saved exercise has this page's question id, the adapter takes that copy before
        // redrawing. For any other question the list is only redrawn.
        Exercise shenLunExercise = editDoneSaveEvent.getShenLunExercise();
        if (null != shenLunExercise && shenLunExercise.question_id.equals(questionId)) {
            adapter.updateExercise(shenLunExercise);
            adapter.notifyDataSetChanged();
        } else
            adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDoneServerEvent(final VideoDoneSaveEvent videoDoneSaveEvent) {
        // Same matching rule as the edit-save handler, for a saved video.
        if (null != videoDoneSaveEvent) {
            Exercise shenLunExercise = videoDoneSaveEvent.getShenLunExercise();
            if (null != shenLunExercise && shenLunExercise.question_id.equals(questionId)) {
                adapter.updateExercise(shenLunExercise);
                adapter.notifyDataSetChanged();
            } else
                adapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDoneSaveEvent(final PictureDoneSaveEvent pictureDoneSaveEvent) {
        // Same matching rule again, for saved pictures.
        if (null != pictureDoneSaveEvent) {
            Exercise shenLunExercise = pictureDoneSaveEvent.getShenLunExercise();
            if (null != shenLunExercise && shenLunExercise.question_id.equals(questionId)) {
                adapter.updateExercise(shenLunExercise);
                adapter.notifyDataSetChanged();
            } else
                adapter.notifyDataSetChanged();
        }
    }
    /**
     * 字体大小改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeSettingEvent) {
        // Redraws the list at the new size and passes the event on to the analysis page when it is
        // shown.
        adapter.notifyDataSetChanged();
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
        // A flag change redraws the list and re-applies the text size in the analysis page.
        adapter.notifyDataSetChanged();
        //设置解析情况下
        if (null != analysisFragment) {
            analysisFragment.setTextSize();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDataEvent(EditorStateEvent data) {
        // Objects.equals counts two nulls as equal, so a null save path also matches when
        // questionId is null.
        if(Objects.equals(TempSaveManager.INSTANCE.getSavePath(), questionId)){
            // The exercise receives a copy of the temp picture data and is handed back to the
            // adapter. This handler does not call notifyDataSetChanged.
            ArrayList<TempSaveData> list = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(list);
            adapter.updateExercise(exercise);
        }
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void showAnalysis() {
        // Unlike the option fragments, this only sets isShowAnalysis and does not mark the answer
        // finished.
        exercise.isShowAnalysis = true;
        showAnalysisFragment();
        try {
            PracticeActivity activity = (PracticeActivity) requireActivity();
            activity.updateBottomView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach2() {

    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onDestroy() {
        // Releases RichText's resources and unregisters only if still registered, matching the
        // guarded register in initListener.
        super.onDestroy();
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
