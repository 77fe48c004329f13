/*
 * Builds the answering half of a mock task question. newInstance stores the exercise, work id and
 * WorkConfigBean as arguments. initData reads them and stacks views into ll_container in a fixed
 * order: type, stem, optional hint steps, the answer view, then optional explanations. As the
 * answer listener, the fragment turns each answer-type tap into a dialog on the hosting
 * TaskPracticeBookActivity, one of its own video and audio dialogs, or the picture editor.
 * EventBus results from those dialogs and the editor are written back onto the exercise, and
 * refreshAnswerView rebinds the single answer view to show them. The TempSaveManager save path,
 * set to the question id before the editor opens, decides which fragment a picture result belongs
 * to.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.picture.entity.BottomLocation;
import com.dalrotia.picture.entity.DoodleData;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.PointData;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.activity.shenlun.mock.TaskPracticeBookActivity;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BottomLeftBean;
import com.dalrotia.practice.bean.BottomRightBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.PictureAnswerPartBean;
import com.dalrotia.practice.bean.PictureCoordinatesBean;
import com.dalrotia.practice.bean.TopLeftBean;
import com.dalrotia.practice.bean.TopRightBean;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.TaskAnswerEvent;
import com.dalrotia.practice.widget.task.TaskPracticeAnswerView;
import com.dalrotia.practice.widget.task.TaskPracticeTypeView;
import com.dalrotia.practice.widget.task.TaskPracticeView;
import com.ui.libui.dialog.AnswerAudioDialog;
import com.ui.libui.dialog.MediaInfoDialog;
import com.ui.libui.dialog.VideoSubmitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.AccessoriesFileUtils;
import unnamed.EditorAction;
import unnamed.EditorStateEvent;
import unnamed.FontSizeSetting;
import unnamed.TempSaveManager;

public class TaskBookMockBottomFragment extends EBaseFragment implements TaskPracticeView.OnAttachmentClickListener, TaskPracticeAnswerView.AnswerTypeListener {

    @BindView(R2.id.ll_container)
    public LinearLayout ll_container;

    /**
     * Read from the arguments in initData. The event handlers update its answer and picture fields
     * in place.
     */
    public Exercise exercise;

    public WorkConfigBean workConfig;

    /**
     * Copy of exercise.question_id. It is compared with the TempSaveManager save path to decide
     * whether an editor result belongs to this fragment.
     */
    public String questionId;

    /**
     * Created on first use and reused by later taps. answerAudioDialog follows the same rule.
     */
    public VideoSubmitDialog videoSubmitDialog;

    public AnswerAudioDialog answerAudioDialog;

    public String workId;

    public static TaskBookMockBottomFragment newInstance(Exercise exercise, String workId, WorkConfigBean workConfigBean) {
        TaskBookMockBottomFragment taskPracticeBottomFragment = new TaskBookMockBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", exercise);
        bundle.putString("work_id", workId);
        bundle.putSerializable("work_config_bean", workConfigBean);
        taskPracticeBottomFragment.setArguments(bundle);
        return taskPracticeBottomFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_bottom_task;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        exercise= (Exercise) getArguments().getSerializable("shenlun_exercise");
        // workConfig must be read before addContentViews runs, because that call passes it to the
        // type and answer views.
        workConfig = (WorkConfigBean) getArguments().getSerializable("work_config_bean");
        workId = getArguments().getString("work_id");
        // If exercise is null, no views are added and questionId stays null, so the save-path
        // checks in the picture handlers never match.
        if (exercise!=null){
            questionId = exercise.question_id;
            addContentViews(activity, exercise);
        }
    }

    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Children are added in call order, so this sequence is the order on screen. Step views appear
     * only when thinking_show contains "1", and explanations only when analysis_show contains "1".
     * A null config or value hides both, but the type and answer views are still added.
     */
    private void addContentViews(Context context, Exercise exercise) {
        addTypeView(context, workConfig);
        addStemView(context, exercise);
        if (workConfig != null && workConfig.getThinking_show() != null && workConfig.getThinking_show().contains("1")) {
            addStepViews(context, exercise);
        }
        addAnswerView(context, workConfig, exercise);
        if (workConfig != null && workConfig.getAnalysis_show() != null && workConfig.getAnalysis_show().contains("1")) {
            addExplainViews(context, exercise);
        }
    }

    private void addTypeView(Context context, WorkConfigBean workConfigBean) {
        TaskPracticeTypeView taskPracticeTypeView = new TaskPracticeTypeView(context);
        taskPracticeTypeView.setData(workConfigBean);
        ll_container.addView(taskPracticeTypeView);
    }

    /**
     * The stem is wrapped in a title-less TaskIdeaReferenceBean with the stem files as
     * attachments. It is bound with 0, while step views use 1 and explanation views use 2.
     */
    private void addStemView(Context context, Exercise exercise) {
        TaskIdeaReferenceBean taskIdeaReferenceBean1 = new TaskIdeaReferenceBean();
        taskIdeaReferenceBean1.setContent(exercise.stem);
        taskIdeaReferenceBean1.setExplain_append(exercise.getStem_file());
        TaskPracticeView taskPracticeView = new TaskPracticeView(context);
        taskPracticeView.setOnItemClickListener(this);
        taskPracticeView.bind(taskIdeaReferenceBean1, 0);
        ll_container.addView(taskPracticeView);
    }

    /**
     * Step level 0 gives one flat hint built from step_explanation_str and step_explain_file,
     * added only if either is non-empty. Level 1 gives one view per non-null bean in
     * new_step_explain. Any other level adds nothing.
     */
    private void addStepViews(Context context, Exercise exercise) {
        if (exercise.getStep_level() == 0) {
            String step_explanation = exercise.getStep_explanation_str();
            List<AccessoriesFileBean> step_explain_file = exercise.getStep_explain_file();
            if (!TextUtils.isEmpty(step_explanation)||!CollectionUtils.isEmpty(step_explain_file)) {
                addDivider(context);
                TaskIdeaReferenceBean taskIdeaReferenceBean = new TaskIdeaReferenceBean();
                taskIdeaReferenceBean.setTitle("思路点拨");
                taskIdeaReferenceBean.setContent(step_explanation);
                taskIdeaReferenceBean.setLevel(1);
                taskIdeaReferenceBean.setExplain_append(step_explain_file);
                TaskPracticeView taskPracticeView = new TaskPracticeView(context);
                taskPracticeView.setOnItemClickListener(this);
                taskPracticeView.bind(taskIdeaReferenceBean, 1);
                ll_container.addView(taskPracticeView);
            }
        } else if (exercise.getStep_level() == 1) {
            if (exercise.getNew_step_explain() != null && exercise.getNew_step_explain().size() != 0) {
                for (TaskIdeaReferenceBean taskIdeaReferenceBean : exercise.getNew_step_explain()) {
                    if (taskIdeaReferenceBean != null) {
                        // Each section gets its own divider above it. A list of three non-null
                        // beans therefore adds three divider-and-view pairs, and null entries add
                        // neither.
                        addDivider(context);
                        TaskPracticeView taskPracticeView = new TaskPracticeView(context);
                        taskPracticeView.setOnItemClickListener(this);
                        taskPracticeView.bind(taskIdeaReferenceBean, 1);
                        ll_container.addView(taskPracticeView);
                    }
                }
            }
        }
    }

    private void addExplainViews(Context context, Exercise exercise) {
        // Only explain level 1 adds views. Any other level shows no explanation, even when
        // analysis_show enables it.
        if (exercise.getExplain_level() == 1) {
            if (exercise.getNew_explain() != null && exercise.getNew_explain().size() != 0) {
                for (TaskIdeaReferenceBean taskIdeaReferenceBean : exercise.getNew_explain()) {
                    if (taskIdeaReferenceBean != null) {
                        addDivider(context);
                        TaskPracticeView taskPracticeView = new TaskPracticeView(context);
                        taskPracticeView.setOnItemClickListener(this);
                        taskPracticeView.bind(taskIdeaReferenceBean, 2);
                        ll_container.addView(taskPracticeView);
                    }
                }
            }
        }
    }

    private void addAnswerView(Context context, WorkConfigBean workConfigBean, Exercise exercise) {
        // The answer view is always preceded by a divider, even when no step views sit above it.
        addDivider(context);
        TaskPracticeAnswerView taskPracticeAnswerView = new TaskPracticeAnswerView(context);
        // This fragment serves as both the answer-type listener and the attachment listener, and
        // is passed again to bindAnswer.
        taskPracticeAnswerView.setAnswerTypeListener(this);
        taskPracticeAnswerView.setOnItemClickListener(this);
        taskPracticeAnswerView.bindAnswer(workConfigBean, exercise, this);
        ll_container.addView(taskPracticeAnswerView);
    }


    /**
     * Adds a full-width grey strip 5 dp high with a 20 dp top margin. dpToPx converts both values
     * to pixels for the current screen.
     */
    private void addDivider(Context context) {
        View divider = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(5.0F));
        params.topMargin = DisplayUtils.dpToPx(20.0F);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.exercise_cf5f5f5));
        ll_container.addView(divider);
    }


    @Override
    public void onAttachmentClick(AccessoriesFileBean accessoriesFileBean) {
        AccessoriesFileUtils.openFile(activity, accessoriesFileBean);
    }

    /**
     * Image, attachment, text and text-with-image answers are all handled by dialogs on
     * TaskPracticeBookActivity. With any other host, or when getActivity returns null, the tap
     * does nothing.
     */
    @Override
    public void onImageTypeClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof TaskPracticeBookActivity) {
            ((TaskPracticeBookActivity) activity).showPicSubmitDialog();
        }
    }

    /**
     * Opens the picture editor preloaded with the exercise's saved picture data, or with a new
     * empty list when there is none. The save path is set to this question id before the editor
     * opens, which is what lets onPictureDataEvent and pictureData recognise results meant for
     * this fragment.
     */
    @Override
    public void onCanvasTypeClick() {
        //        答案直接复制一份图片标注,回显
        if (exercise == null) {
            return;
        }
        ArrayList<TempSaveData> pictureData = exercise.getPictureData();
        if (!CollectionUtils.isEmpty(pictureData)) {
            TempSaveManager.INSTANCE.setTempDataList(pictureData);
        } else {
            TempSaveManager.INSTANCE.setTempDataList(new ArrayList<TempSaveData>());
        }
        TempSaveManager.INSTANCE.setSavePath(exercise.question_id);
        EditorAction.INSTANCE.openPageFromTag("", activity, true, "我的作业", true);
    }

    @Override
    public void onAttachmentTypeClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof TaskPracticeBookActivity) {
            ((TaskPracticeBookActivity) activity).showFileSubmitDialog();
        }
    }

    @Override
    public void onVideoTypeClick() {
        // onAttach is called by hand with the activity before the first show. Nothing is shown
        // when getFragmentManager returns null.
        if (videoSubmitDialog == null) {
            videoSubmitDialog = new VideoSubmitDialog();
            videoSubmitDialog.onAttach(activity);
        }
        if (getFragmentManager() != null) {
            videoSubmitDialog.show(getFragmentManager(), "videoSubmitDialog");
        }
    }

    @Override
    public void onAudioTypeClick() {
        // With no answer yet, the recorder opens at once. With an existing answer, showAgainDialog
        // asks first, and only its submit button leads on to the recorder.
        if (exercise.getTaskAnswerBean() == null) {
            showAnswerAudioDialog();
            return;
        }
        showAgainDialog();
    }

    @Override
    public void onTextTypeClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof TaskPracticeBookActivity) {
            ((TaskPracticeBookActivity) activity).showTextSubmitDialog();
        }
    }

    @Override
    public void onTextImageTypeClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof TaskPracticeBookActivity) {
            ((TaskPracticeBookActivity) activity).showTextAndPicSubmitDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
    }



    private void showAgainDialog() {
        MediaInfoDialog mediaInfoDialog = MediaInfoDialog.getInstance();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.is_answer_again));
        bundle.putString("subtitle", getString(R.string.answer_again_subtitle));
        bundle.putString("cancel", getString(R.string.audio_record_cancel_qx));
        bundle.putString("submit", getString(R.string.answer_again));
        mediaInfoDialog.setArguments(bundle);
        // Cancel does nothing, so the existing answer stays as it was.
        mediaInfoDialog.setSubmitClickListener(new MediaInfoDialog.SubmitClickListener() {
            @Override
            public void submitClick() {
                showAnswerAudioDialog();
            }

            @Override
            public void cancelClick() {

            }
        });
        mediaInfoDialog.show(getFragmentManager(), "MediaInfoDialog");
    }

    private void showAnswerAudioDialog() {
        // Created and attached once, then reused by every later showing, whether it comes from a
        // direct tap or from the confirm dialog.
        if (answerAudioDialog == null) {
            answerAudioDialog = new AnswerAudioDialog();
            answerAudioDialog.onAttach(activity);
        }
        if (getFragmentManager() != null) {
            answerAudioDialog.show(getFragmentManager(), "answerAudioDialog");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskAnswerEvent(TaskAnswerEvent taskAnswerEvent) {
        // Events with no answer are ignored, and so is every page but the one shown (the pager's
        // current question, whose dialog sent it). The answer is stored on the exercise, then the
        // answer view is rebound.
        if (taskAnswerEvent.taskAnswerBean != null && getUserVisibleHint()) {
            exercise.setTaskAnswerBean(taskAnswerEvent.taskAnswerBean);
            refreshAnswerView();
        }
    }

    /**
     * addAnswerView runs once per build, so the loop stops at the first answer view and rebinds it
     * with the updated exercise and config. If no answer view exists, nothing happens.
     */
    private void refreshAnswerView() {
        for (int i = 0; i < ll_container.getChildCount(); i++) {
            View child = ll_container.getChildAt(i);
            if (child instanceof TaskPracticeAnswerView) {
                TaskPracticeAnswerView taskPracticeAnswerView = (TaskPracticeAnswerView) child;
                taskPracticeAnswerView.bindAnswer(workConfig, exercise, this);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initListener, so a fragment that never registered
        // skips the unregister call.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Fires for editor state changes. Only the fragment whose questionId equals the editor's save
     * path copies the editor's temp data onto its exercise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureDataEvent(EditorStateEvent editorStateEvent) {
        editorStateEvent.getState();
        if (TempSaveManager.INSTANCE.getSavePath().equals(questionId)) {
            ArrayList<TempSaveData> list = TempSaveManager.INSTANCE.getTempDataCopy();
            exercise.setPictureData(list);
        }
    }

    /**
     * Converts the editor's export into answer beans. Each SingleDataToServer becomes one
     * PictureAnswerDetailBean carrying its picture. Each sticker in it becomes one
     * PictureAnswerPartBean with its type, content, duration, local file path and four corner
     * points, copied field by field. For example, two pictures holding three stickers and one
     * sticker give two detail beans, with three parts and one part.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pictureData(DoodleData doodleData) {
        // Results for another question's save path are ignored, and so are exports with no data.
        if (!TempSaveManager.INSTANCE.getSavePath().equals(questionId)) {
            return;
        }
        List<SingleDataToServer> data = doodleData.getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        List<BaseBean> baseBeans = new ArrayList<>();
        for (SingleDataToServer singleDataToServer : data) {
            PictureAnswerDetailBean pictureAnswerDetailBean = new PictureAnswerDetailBean();
            ArrayList<PictureAnswerPartBean> pictureAnswerPartBeans = new ArrayList<>();
            List<DoodleStickerData> answerParts = singleDataToServer.getAnswer_part();
            String answer_pic = singleDataToServer.getAnswer_pic();
            for (DoodleStickerData doodleStickerData : answerParts) {
                PictureAnswerPartBean pictureAnswerPartBean = new PictureAnswerPartBean();
                PictureCoordinatesBean pictureCoordinatesBean = new PictureCoordinatesBean();
                String content = doodleStickerData.getContent();
                String fileContent = doodleStickerData.getFileContent();
                String mediaDuration = doodleStickerData.getMediaDuration();
                PointData coordinates = doodleStickerData.getCoordinates();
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

                pictureCoordinatesBean.setBottom_left(bottomLeftBean);
                pictureCoordinatesBean.setBottom_right(bottomRightBean);
                pictureCoordinatesBean.setTop_left(topLeftBean);
                pictureCoordinatesBean.setTop_right(topRightBean);

                pictureAnswerPartBean.setType(doodleStickerData.getType());
                pictureAnswerPartBean.setContent(content);
                pictureAnswerPartBean.setMedia_id(content);
                pictureAnswerPartBean.setDuration(mediaDuration);
                pictureAnswerPartBean.setFileLocalPath(fileContent);
                pictureAnswerPartBean.setCoordinates(pictureCoordinatesBean);

                pictureAnswerPartBeans.add(pictureAnswerPartBean);
            }
            pictureAnswerDetailBean.setAnswer_part(pictureAnswerPartBeans);
            pictureAnswerDetailBean.setAnswer_pic(answer_pic);

            baseBeans.add(pictureAnswerDetailBean);
        }
        // The temp copy is taken before clearTempData empties the manager. This way both the
        // editable picture data and the server beans reach the exercise before the answer view is
        // rebound.
        ArrayList<TempSaveData> tempDataCopy = TempSaveManager.INSTANCE.getTempDataCopy();
        exercise.setPictureData(tempDataCopy);
        exercise.setDoodleDataToServer(baseBeans);
        TempSaveManager.INSTANCE.clearTempData();
        refreshAnswerView();
    }


}
