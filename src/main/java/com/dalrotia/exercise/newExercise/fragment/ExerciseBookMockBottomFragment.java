/*
 * Shows one exercise as a list in a RecyclerView and, when the exercise is answered and its
 * analysis is switched on, an ExerciseAnalysisFragment in the flAnalysis container. newInstance
 * packs the Exercise and work id into the arguments. initData unpacks them, builds the
 * ExerciseMockBottomAdapter and picks the starting analysis state. initListener registers with the
 * default EventBus, and onDestroy undoes that. showAnalysis and hideAnalysis flip
 * exercise.isShowAnalysis, add or remove the child pane, and ask PracticeActivity to refresh its
 * bottom view. Main-thread EventBus handlers redraw the list on edit-mode, flag, font-size,
 * edit-done and video-done events, and fold doodle and temporary picture data into the exercise
 * when the TempSaveManager save path equals this question id.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.bean.EditModeSwitchEvent;
import com.dalrotia.exercise.newExercise.adapter.option.ExerciseMockBottomAdapter;
import com.dalrotia.picture.entity.BottomLocation;
import com.dalrotia.picture.entity.DoodleData;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.PointData;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BottomLeftBean;
import com.dalrotia.practice.bean.BottomRightBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.PictureAnswerPartBean;
import com.dalrotia.practice.bean.PictureCoordinatesBean;
import com.dalrotia.practice.bean.TopLeftBean;
import com.dalrotia.practice.bean.TopRightBean;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.VideoDoneSaveEvent;
import com.lanrazo.weixinrecorded.event.UploadRecordEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.TempSaveManager;
import unnamed.ViewLifecycleListener;
import unnamed.ExerciseFlagEvent;
import unnamed.FontSizeSetting;
import unnamed.EditorStateEvent;

/**
 * @Description: 申论考试试卷
 */
public class ExerciseBookMockBottomFragment extends EBaseFragment implements ViewLifecycleListener{
    /**
     * Puts the exercise under "shenlun_exercise" and the work id under "work_id"; initData reads
     * these same two keys back, so the names must stay in step.
     */
    public static ExerciseBookMockBottomFragment newInstance(Exercise exercise, String workId) {
        ExerciseBookMockBottomFragment fragment = new ExerciseBookMockBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", exercise);
        bundle.putString("work_id", workId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The exercise handed to the adapter; the event handlers below change its fields and then give
     * it back to the adapter or redraw.
     */
    public Exercise exercise;

    /**
     * Copied from exercise.question_id in initData and stays null when no exercise was passed;
     * edit, video and picture events are matched against it.
     */
    public String questionId;
    public ExerciseMockBottomAdapter adapter;
    public String workId;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Current analysis child, or null when none is attached; the flag and font-size handlers
     * forward to it only when it is set.
     */
    public ExerciseAnalysisFragment analysisFragment;

    @Override
    public void onAttach2() {
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_mock_fragment_bottom_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or otherwise given arguments.
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        workId = getArguments().getString("work_id");
        if (exercise != null) {
            questionId = exercise.question_id;
        }
        // The adapter is built even when exercise is null, while the analysis checks below only
        // act on a non-null exercise.
        adapter = new ExerciseMockBottomAdapter(ExerciseBookMockBottomFragment.this, exercise, workId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the many notifyDataSetChanged calls in this class redraw rows
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Only the two consistent states act: answered with analysis on adds the pane, and
        // unanswered with analysis off runs hideAnalysis, which calls clearAnswer and drops any
        // pane; mixed states leave the layout as built.
        if (exercise != null && exercise.finishAnswer && exercise.isShowAnalysis) {
            addAnalysisFragment();
        }else if (exercise != null && !exercise.finishAnswer && !exercise.isShowAnalysis) {
            hideAnalysis();
        }
    }

    /**
     * description 清空之前验证的状态
     */
    private void resetAnswers(){
        // The redraw after clearAnswer is wrapped so that any exception from the adapter is
        // ignored and hideAnalysis carries on to remove the pane.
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
        // analysisVisible is always set to false, since no pane remains after this call.
        exercise.analysisVisible = false;
        if (analysisFragment != null) {
            // commitNow runs the removal at once, so the pane is gone before hideAnalysis asks the
            // activity to update its bottom view.
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(analysisFragment)
                    .commitNow();
            // Dropping the reference lets a later addAnalysisFragment look up or create a fresh
            // pane.
            analysisFragment = null;
        }
    }

    /**
     * description 显示解析Fragment
     */
    private void addAnalysisFragment() {
        if (analysisFragment == null){
            // Reuses any pane already sitting in flAnalysis before creating one, so repeated calls
            // add at most one pane to the container.
            analysisFragment = (ExerciseAnalysisFragment) getChildFragmentManager().findFragmentById(R.id.flAnalysis);
        }
        if (analysisFragment == null){
            analysisFragment = new ExerciseAnalysisFragment();
            Bundle bundle = new Bundle();
            // The new pane receives the exercise under "question_analysis" together with the work
            // id.
            bundle.putSerializable("question_analysis", exercise);
            bundle.putString("work_id", workId);
            analysisFragment.setArguments(bundle);
            // commitNow attaches the pane before the call returns, so the next findFragmentById on
            // flAnalysis already finds it.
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
        // The flag is set before the pane is created, so the exercise placed in the pane's
        // arguments already carries isShowAnalysis true.
        exercise.isShowAnalysis = true;
        addAnalysisFragment();
        try {
            // requireActivity throws when the fragment is detached, and the cast fails for any
            // host other than PracticeActivity; both cases are caught and logged, so only the
            // bottom-bar refresh is skipped.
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
        // Returns before initData has set the exercise and adapter, so a call that arrives too
        // early changes nothing.
        if (exercise == null || adapter == null) {
            return;
        }
        exercise.isShowAnalysis = false;
        // Order: answers are cleared and the list redrawn, then the pane is removed, then the
        // activity's bottom view is refreshed to match.
        resetAnswers();
        removeAnalysisFragment();
        try {
            PracticeActivity practiceActivity = (PracticeActivity) requireActivity();
            practiceActivity.updateBottomView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        // The isRegistered check keeps a repeated initListener call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editModeSwitch(EditModeSwitchEvent event) {
        if (event != null) {
            // The adapter gets true only for action 0; every other action value passes false, and
            // the full refresh redraws every row.
            adapter.setItemVisible(event.action == 0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * description 圈点勾改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFlagState(ExerciseFlagEvent flagEvent) {
        // Redraws every row and asks the analysis pane, if present, to re-apply its text size.
        adapter.notifyDataSetChanged();
        if (analysisFragment != null) {
            analysisFragment.setTextSize();

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeEvent) {
        adapter.notifyDataSetChanged();
        if (analysisFragment != null){
            // Passes the same event on so the pane follows the new font size as well as the list.
            analysisFragment.onFontSizeChangeEvent(fontSizeEvent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered until onDestroy; the check skips unregistering an instance
        // that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(UploadRecordEvent event){
        if (event != null) {
            // The local copy shadows the field; only its form and type are read before deciding
            // whether to forward the media id.
            Exercise exercise = this.exercise;
            int form = exercise.form;
            int type = exercise.type;
            // no media id is saved for form 4 / type 9 exercises
            if (form == 4 && type == 9){
                return;
            }
            // For every other form and type, the recorded media id is posted again on the default
            // bus as a SaveMediaId2ServerEvent.
            String mediaId = event.getMediaId();
            EventBus.getDefault().post(new SaveMediaId2ServerEvent(mediaId));
        }
    }
    /**
     * 编辑完成之后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDoneSaveEvent(EditDoneSaveEvent event) {
        // When the edited exercise has this fragment's question id the adapter takes that object;
        // any other question only triggers a redraw. Example: question_id "12" against questionId
        // "12" swaps the data, against "13" it just refreshes.
        Exercise sCExercise = event.getShenLunExercise();
        if (sCExercise != null && sCExercise.question_id.equals(questionId)){
            adapter.updateExercise(sCExercise);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 作答视频完成的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDoneServerEvent(VideoDoneSaveEvent event) {
        if (event != null) {
            // Same matching as onEditDoneSaveEvent, except a null event is ignored outright.
            Exercise sCExercise = event.getShenLunExercise();
            if (sCExercise != null && sCExercise.question_id.equals(questionId)){
                adapter.updateExercise(sCExercise);
                adapter.notifyDataSetChanged();
            }else {
                adapter.notifyDataSetChanged();
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pictureData(DoodleData bean) {
        // Only the page whose question id equals the TempSaveManager save path handles the doodle
        // data; every other page returns at once.
        if (!TempSaveManager.INSTANCE.getSavePath().equals(questionId)) {
            return;
        }
        List<SingleDataToServer> doodleData = bean.getData();
        // When ListUtils4 reports the list empty, the exercise and adapter are left unchanged.
        if (!ListUtils4.isEmpty(doodleData)) {
            List<BaseBean> answerDetailBeans = new ArrayList<>();
            // Each SingleDataToServer becomes one PictureAnswerDetailBean holding its answer
            // picture and its converted parts.
            for (SingleDataToServer item : doodleData) {
                PictureAnswerDetailBean pictureAnswerDetailBean = new PictureAnswerDetailBean();
                ArrayList<PictureAnswerPartBean> partList = new ArrayList<>();
                List<DoodleStickerData> answer_part = item.getAnswer_part();
                String answerPic = item.getAnswer_pic();
                // Each sticker becomes a PictureAnswerPartBean; its four corner points are copied
                // x and y one at a time from the picture entity types into the practice bean
                // types.
                for (DoodleStickerData partData : answer_part) {
                    PictureAnswerPartBean partBean = new PictureAnswerPartBean();
                    PictureCoordinatesBean coordinatesBean = new PictureCoordinatesBean();
                    String content = partData.getContent();
                    String fileContent = partData.getFileContent();
                    String mediaDuration = partData.getMediaDuration();
                    PointData coordinates = partData.getCoordinates();
                    BottomLocation bottom_left = coordinates.getBottom_left();
                    BottomLocation bottom_right = coordinates.getBottom_right();
                    BottomLocation top_left = coordinates.getTop_left();
                    BottomLocation top_right = coordinates.getTop_right();
                    BottomLeftBean bottomLeftBean = new BottomLeftBean();
                    bottomLeftBean.setX(bottom_left.getX());
                    bottomLeftBean.setY(bottom_left.getY());
                    BottomRightBean bottomRightBean = new BottomRightBean();
                    bottomRightBean.setX(bottom_right.getX());
                    bottomRightBean.setY(bottom_right.getY());
                    TopLeftBean topLeftBean = new TopLeftBean();
                    topLeftBean.setX(top_left.getX());
                    topLeftBean.setY(top_left.getY());
                    TopRightBean topRightBean = new TopRightBean();
                    topRightBean.setX(top_right.getX());
                    topRightBean.setY(top_right.getY());
                    coordinatesBean.setBottom_left(bottomLeftBean);
                    coordinatesBean.setBottom_right(bottomRightBean);
                    coordinatesBean.setTop_left(topLeftBean);
                    coordinatesBean.setTop_right(topRightBean);

                    partBean.setType(partData.getType());
                    partBean.setContent(content);
                    // The content string is stored both as content and as media id, and the
                    // sticker's file content goes into fileLocalPath.
                    partBean.setMedia_id(content);
                    partBean.setDuration(mediaDuration);
                    partBean.setFileLocalPath(fileContent);
                    partBean.setCoordinates(coordinatesBean);

                    partList.add(partBean);
                }
                pictureAnswerDetailBean.setAnswer_part(partList);
                pictureAnswerDetailBean.setAnswer_pic(answerPic);
                answerDetailBeans.add(pictureAnswerDetailBean);

            }
            // The temp-save copy and the converted answers are both set on the exercise before the
            // adapter receives it.
            ArrayList<TempSaveData> list = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(list);
            exercise.setDoodleDataToServer(answerDetailBeans);
            adapter.updateExercise(exercise);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDataEvent(EditorStateEvent editorStateEvent) {
        editorStateEvent.getState();
        // Unlike pictureData, this checks questionId for null first and only refreshes the saved
        // picture data, not the converted doodle answers.
        if (questionId != null && questionId.equals(TempSaveManager.INSTANCE.getSavePath())) {
            ArrayList<TempSaveData> list = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(list);
            adapter.updateExercise(exercise);
        }

    }
}
