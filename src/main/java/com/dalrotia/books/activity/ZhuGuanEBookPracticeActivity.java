/*
 * Runs a single written practice question from an e-book on top of the mock essay practice screen.
 * fetchData requests the question, and parseData keeps only the first entry of the reply.
 * applyQuestionBean turns that entry into one Exercise plus its materials, restores any saved
 * text, builds the pagers and shows the position. Drawing answers arrive over EventBus into
 * pictureAnswers, and getExerciseList attaches them to every exercise it returns. Submitting is a
 * fixed chain: the record is uploaded once (guarded by pictureUploaded), the answer card is sent
 * after a one-second debounce, and the practice is then finished and the report opened, with
 * answerSubmitted allowing one answer-card retry.
 */
package com.dalrotia.books.activity;

import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.picture.entity.BottomLocation;
import com.dalrotia.picture.entity.DoodleData;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.PointData;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivity;
import com.dalrotia.practice.adapter.shenlun.mock.MockTopPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.ZhuGuanBookMockBottomPagerAdapter;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BottomLeftBean;
import com.dalrotia.practice.bean.BottomRightBean;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.PictureAnswerPartBean;
import com.dalrotia.practice.bean.PictureCoordinatesBean;
import com.dalrotia.practice.bean.TopLeftBean;
import com.dalrotia.practice.bean.TopRightBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEBookPracticeRes;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookPracticeUserInput;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookPracticeUserInput_;
import com.dalrotia.practice.widget.ExitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.DebounceHandler;
import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.AnswerCardDialog;
import unnamed.JsonResponseHandler;
import unnamed.TempSaveManager;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.ActivityStack2;
import unnamed.PracticeNavigator;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.ConfirmSubmitDialog2;
import unnamed.MainListRefreshEvent2;

public class ZhuGuanEBookPracticeActivity extends MockShenLunPracticeActivity {

    /**
     * Read from the intent in loadExtraData and used by every request; supplies the practice id,
     * category, level, work id and task fields.
     */
    private DoBookArgument bookArgument;
    /**
     * Copy of the book argument's work id, handed to both pager adapters in setupPagers.
     */
    private String workId2;
    /**
     * First entry of the question reply. It stays null until parseData succeeds, and saveExercise,
     * the stored-input lookup and applyExerciseRecords do nothing while it is null.
     */
    private ZhuGuanEBookPracticeRes.ListBean currentQuestion;
    private ZhuGuanBookMockBottomPagerAdapter bottomPagerAdapter;
    /**
     * True only when the question has a non-empty score standard; submitOrConfirm needs it before
     * it can offer the confirm dialog.
     */
    private boolean hasScoreStandard;
    /**
     * Own copy of the question list made in setupPagers. The back handler and pictureData read
     * only index 0, so they assume setupPagers has already run.
     */
    private ArrayList<Exercise> exercises;
    /**
     * Created on the first back press that needs it and reused afterwards; its buttons are set
     * again each time.
     */
    private ExitDialog exitDialog;
    /**
     * Drawing answers built by pictureData. It is null until the first non-empty drawing event,
     * and getExerciseList writes it, null included, into each exercise it returns.
     */
    List<BaseBean> pictureAnswers;
    /**
     * 为 true 时，答题卡提交失败后再重试一次
     */
    private boolean answerSubmitted = true;
    /**
     * Set true by SubmitRetryCallback once the record upload returns code 0, so later calls to
     * uploadAnswers skip the upload and go straight to the answer card.
     */
    private boolean pictureUploaded = false;

    @Override
    public void loadExtraData() {
        // The intent must carry a DoBookArgument under this key, because the next line and every
        // later request read from it.
        bookArgument = (DoBookArgument) getIntent().getSerializableExtra("book_practice_arguments");
        workId2 = bookArgument.getWorkId();
    }


    /**
     * Parses the raw reply and shows error 1 when the reply, its list or the first entry is
     * missing. On success it fills paperArgument, which the base class must already hold, so that
     * submission and the report use this book's record id, name and origin.
     */
    private void parseData(String rawData) {
        ZhuGuanEBookPracticeRes bookPracticeRes = JsonUtils.fromJson(rawData, ZhuGuanEBookPracticeRes.class);
        if (bookPracticeRes == null || bookPracticeRes.getList() == null || bookPracticeRes.getList().size() <= 0) {
            dismissLoadingDialog();
            showError(1);
            return;
        }
        // Only the first question in the list is practised; any further entries are ignored.
        currentQuestion = bookPracticeRes.getList().get(0);
        if (paperArgument == null || currentQuestion == null) {
            dismissLoadingDialog();
            showError(1);
            return;
        }
        paperArgument.setPaperName(currentQuestion.getRubric());
        paperArgument.setRecord_id(bookPracticeRes.getRecord_id());
        paperArgument.setOrgin(PaperOrigin.BOOK.getValue());
        paperArgument.setPaperId(bookArgument.getPractice_id());
        //设置title
        title.setText(currentQuestion.getRubric());
        // An empty score-standard list counts the same as a missing one.
        hasScoreStandard = currentQuestion.getScore_standard() != null && currentQuestion.getScore_standard().size() > 0;
        applyQuestionBean(bookPracticeRes, currentQuestion);
    }

    @Override
    public void setupTimer() {
        // The countdown is hidden, and elapsed time is shown per question by the count-up set up
        // below.
        timerView.setVisibility(View.GONE);
    }

    @Override
    public void setupTikuCountUp() {
        // Each tick adds one to the current exercise's duration. Above 999 a fixed maximum text is
        // shown, so at a duration of 1000 the label stops showing the number while the count keeps
        // growing.
        countUpTextView.setOnTickListener(value -> {
            Exercise exercise = getCurrentExercise();
            if (exercise == null) {
                return;
            }
            exercise.duration++;
            long duration = exercise.duration;
            if (duration > 999) {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, duration));
            }
            countUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
        });
        countUpTextView.start();
    }

    @Override
    public void releaseResources() {
        if (countUpTextView != null) {
            countUpTextView.stop(); // 停止正计时
        }
    }

    @Override
    public void fetchData() {
        showLoadingDialog();
        // Any reply with a non-zero code or an empty body shows error 1, while a transport failure
        // shows its own code. The error view is hidden on every reply that reaches onSuccess.
        callEnqueue(getPelvavexApi().getBookPracticeQuestion(AppConfig.getUserId(), bookArgument.getPractice_id(), bookArgument.getBookCateId(),
                bookArgument.getBookCateLevel(), AppConfig.getExamId(), 1, AppConfig.getChannel(),
                bookArgument.getWorkId()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                errorView.setVisibility(View.GONE);
                if (code == 0 && !TextUtils.isEmpty(response)) {
                    dismissLoadingDialog();
                    parseData(response);
                } else {
                    dismissLoadingDialog();
                    showError(1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                showError(code);
            }
        });
    }

    @Override
    public void jumpToBlock(String blockId) {
        // The block id is ignored. The position shown is that of the page currently selected in
        // the bottom pager, and the size check skips this when the pager is empty.
        ArrayList<Exercise> exerciseList = getExerciseList();
        int index = bottomViewPager.getCurrentItem();
        if (exerciseList.size() > index) {
            showQuestionPosition(exerciseList.get(index), exerciseList.size());
        }
    }

    @Override
    public void submitPaperAndFinish() {
        // Hands the current exercises and their total to the page opened by
        // PageLauncher.openZhuGuanEBookHfjg; nothing is uploaded from this path.
        paperArgument.setPaperQuestionsTotalCount(getExerciseList().size());
        PageLauncher.openZhuGuanEBookHfjg(this, bookArgument, paperArgument, getExerciseList(), false, null);
    }

    @Override
    public void onBackPressedSupport() {
        // The three-way exit dialog appears only when the first exercise has type 9 and already
        // holds drawing data; every other case uses the default back behaviour.
        if (!ListUtils4.isEmpty(exercises)) {//如果不为0，并且有一题存在手写笔记的数据，则弹窗
            if (exercises.get(0).type == 9 && exercises.get(0).getDoodleDataToServer() != null) {
                if (exitDialog == null) {
                    exitDialog = new ExitDialog(mActivity);
                }
                exitDialog.setButtonTextColor(mActivity.getResources().getColor(R.color.skin_main_color));
                exitDialog.setCancelButton("暂不退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
                exitDialog.setExitButton("直接退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        finish();
                    }
                });
                exitDialog.setSubmitButton("提交作业并退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        // Passing true lets submitAnswerSheet create the answer card itself when
                        // none exists yet.
                        uploadAnswers(true);
                    }
                });
                exitDialog.show();
            } else {
                super.onBackPressedSupport();
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pictureData(DoodleData data) {
        List<SingleDataToServer> json = data.getData();
        if (!ListUtils4.isEmpty(json)) {
            pictureAnswers = new ArrayList<>();
            for (SingleDataToServer bean : json) {
                PictureAnswerDetailBean pictureAnswerDetailBean = new PictureAnswerDetailBean();
                ArrayList<PictureAnswerPartBean> pictureAnswerPartBeans = new ArrayList<>();
                List<DoodleStickerData> answer_part = bean.getAnswer_part();

                String answer_pic = bean.getAnswer_pic();
                // Assumes every part has a part list and coordinates with all four corners
                // present.
                for (DoodleStickerData data1 : answer_part) {
                    PictureAnswerPartBean pictureAnswerPartBean = new PictureAnswerPartBean();
                    PictureCoordinatesBean pictureCoordinatesBean = new PictureCoordinatesBean();
                    String content = data1.getContent();
                    String fileContent = data1.getFileContent();
                    String mediaDuration = data1.getMediaDuration();
                    PointData pointblock = data1.getCoordinates();
                    BottomLocation bottomLeft = pointblock.getBottom_left();
                    BottomLocation bottomRight = pointblock.getBottom_right();
                    BottomLocation topLeft = pointblock.getTop_left();
                    BottomLocation topRight = pointblock.getTop_right();
                    BottomLeftBean bottomLeftBean = new BottomLeftBean();
                    bottomLeftBean.setX(bottomLeft.getX());
                    bottomLeftBean.setY(bottomLeft.getY());
                    BottomRightBean bottomRightBean = new BottomRightBean();
                    bottomRightBean.setX(bottomRight.getX());
                    bottomRightBean.setY(bottomRight.getY());
                    TopLeftBean topLeftBean = new TopLeftBean();
                    topLeftBean.setX(topLeft.getX());
                    topLeftBean.setY(topLeft.getY());
                    TopRightBean topRightBean = new TopRightBean();
                    topRightBean.setX(topRight.getX());
                    topRightBean.setY(topRight.getY());
                    pictureCoordinatesBean.setBottom_left(bottomLeftBean);
                    pictureCoordinatesBean.setBottom_right(bottomRightBean);
                    pictureCoordinatesBean.setTop_left(topLeftBean);
                    pictureCoordinatesBean.setTop_right(topRightBean);
                    pictureAnswerPartBean.setType(data1.getType());
                    pictureAnswerPartBean.setDuration(mediaDuration);
                    pictureAnswerPartBean.setContent(content);
                    pictureAnswerPartBean.setFileLocalPath(fileContent);
                    // The same content string fills both the content and the media id, while the
                    // file content becomes the local path.
                    pictureAnswerPartBean.setMedia_id(content);
                    pictureAnswerPartBean.setCoordinates(pictureCoordinatesBean);
                    pictureAnswerPartBeans.add(pictureAnswerPartBean);
                }
                pictureAnswerDetailBean.setAnswer_part(pictureAnswerPartBeans);
                pictureAnswerDetailBean.setAnswer_pic(answer_pic);
                pictureAnswers.add(pictureAnswerDetailBean);
            }
            // Saves the temporary drawing copy and the converted answers on the first exercise.
            // The list is then rebuilt so that it holds only that exercise.
            Exercise exercise = exercises.get(0);
            exercise.setPictureData(TempSaveManager.INSTANCE.getTempDataCopy());
            exercise.setDoodleDataToServer(pictureAnswers);
            if (!ListUtils4.isEmpty(exercises)) {
                exercises.clear();
            }
            exercises.add(exercise);
        }
    }

    @Override
    public void submitOrConfirm() {
        // The confirm dialog is offered only when a score standard exists and
        // ExerciseUtils.hasHfjgEligible accepts the exercises. Every other case goes straight to
        // upload with submit set to false.
        if (hasScoreStandard) {
            boolean hasCaoGao = ExerciseUtils.hasHfjgEligible(getExerciseList());
            if (hasCaoGao) {        //弹出二次提交确认
                showConfirmDialog();
            } else {
                uploadAnswers(false);
            }
        } else {
            uploadAnswers(false);
        }
    }

    /**
     * Resets answerSubmitted on every call, so each attempt gets a fresh single retry. The record
     * is uploaded only while pictureUploaded is false. After that, SubmitRetryCallback schedules
     * the answer-card submission, whose success leads to startVoiceInput.
     */
    public void uploadAnswers(Boolean submit) {
        if (pictureUploaded) {
            answerSubmitted = true;
            submitAnswerSheet(submit);
        } else {
            answerSubmitted = true;
            showLoadingDialog();
            callEnqueue(getPelvavexApi().uploadBookPracticeRecord(ExerciseUtils.buildEbookRecordJson(true, getExerciseList(), bookArgument, paperArgument), AppConfig.getChannel()), new SubmitRetryCallback(this, submit));
        }
    }

    /**
     * Clears answerSubmitted before resubmitting, so a second answer-card failure ends in a toast
     * instead of another retry.
     */
    private static class UploadRetryRunnable implements Runnable {
        final UploadCallback callback;

        UploadRetryRunnable(UploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.activity.answerSubmitted = false;
            submitWithFlag(callback.activity, callback.submitFlag);
        }
    }

    /**
     * Handles the answer-card reply. Code 0 finishes the practice, and code 10003 takes the
     * failure path so it can use the retry. Any other code stops with the message shown.
     */
    private static class UploadCallback extends JsonResponseHandler {
        final ZhuGuanEBookPracticeActivity activity;
        final Boolean submitFlag;

        UploadCallback(ZhuGuanEBookPracticeActivity activity, Boolean submitFlag) {
            this.activity = activity;
            this.submitFlag = submitFlag;
        }

        @Override
        public void onSuccess(Call<String> call, int code, String msg, String response) {
            if (code == 0) {
                activity.startVoiceInput();
            } else if (code == 10003) {
                onFailed(code, msg);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            // The first failure schedules a retry after a one-second debounce; once the retry has
            // cleared the flag, a failure only dismisses the loading dialog and shows the message.
            if (isAnswerSubmitted(activity)) {
                DebounceHandler.getInstance().postDebounced(new UploadRetryRunnable(this), 1000L);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        }
    }

    /**
     * Runs the answer-card submission once the debounce delay after the record upload has passed.
     */
    private static class SubmitRetryRunnable implements Runnable {
        final SubmitRetryCallback callback;

        SubmitRetryRunnable(SubmitRetryCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            submitWithFlag(callback.activity, callback.submitFlag);
        }
    }

    /**
     * Handles the record-upload reply. Success marks the record as uploaded and schedules the
     * answer card, while failure is shown and not retried.
     */
    private static class SubmitRetryCallback extends JsonResponseHandler {
        final ZhuGuanEBookPracticeActivity activity;
        final Boolean submitFlag;

        SubmitRetryCallback(ZhuGuanEBookPracticeActivity activity, Boolean submitFlag) {
            this.activity = activity;
            this.submitFlag = submitFlag;
        }

        @Override
        public void onSuccess(Call<String> call, int code, String msg, String response) {
            if (code == 0) {
                setPictureUploaded(activity, true);
                DebounceHandler.getInstance().postDebounced(new SubmitRetryRunnable(this), 1000L);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            activity.dismissLoadingDialog();
            ToastUtils3.showToast(msg);
        }
    }

    /**
     * Sends the finish request using the record id, channel, category, task flag as 1 or 0, work
     * id, package id and bc id. On code 0 it refreshes the main list, resets state, opens the
     * report and closes this activity.
     */
    public void startVoiceInput() {
        callEnqueue(getPelvavexApi().finishBookPractice(paperArgument.getRecord_id(), AppConfig.getChannel(), bookArgument.getExerCate(), bookArgument.isTask() ? 1 : 0,
                bookArgument.getWorkId(), bookArgument.getHomework_pkg_id(), bookArgument.getBc_id()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                dismissLoadingDialog();
                if (code == 0) {
                    EventBus.getDefault().post(new MainListRefreshEvent2(3));
                    PageLauncher.resetShenLunState();
                    // The question ids come from answerCardDialog, which submitAnswerSheet sets
                    // before this request can be sent.
                    PracticeNavigator.openReport(ZhuGuanEBookPracticeActivity.this,
                            ExerciseUtils.buildBookScoreReportArgument(getBookArgument(ZhuGuanEBookPracticeActivity.this), getPaperArgument(ZhuGuanEBookPracticeActivity.this), getAnswerSheet(ZhuGuanEBookPracticeActivity.this).getQuestionIds()), 0);
                    // An answer card that is still showing is dismissed and cleared before the
                    // activity finishes.
                    if (getAnswerSheetForSubmit(ZhuGuanEBookPracticeActivity.this) != null && getAnswerSheetForDismiss(ZhuGuanEBookPracticeActivity.this).isShowing()) {
                        getAnswerSheetForClose(ZhuGuanEBookPracticeActivity.this).dismiss();
                        setAnswerSheet(ZhuGuanEBookPracticeActivity.this, null);
                    }
                    ActivityStack2.finishActivity(ZhuGuanEBookPracticeActivity.class);
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        });
    }

    @Override
    public void showConfirmDialog() {
        // A new dialog replaces any earlier one on each call. Confirming opens the next page with
        // the exercises, dismisses both dialogs if they are showing, and finishes this activity.
        confirmSubmitDialog = new ConfirmSubmitDialog2(ZhuGuanEBookPracticeActivity.this, getExerciseList());
        confirmSubmitDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPaperAndFinish();
                if (getConfirmDialog(ZhuGuanEBookPracticeActivity.this) != null && getConfirmDialogForDismiss(ZhuGuanEBookPracticeActivity.this).isShowing()) {
                    getConfirmDialogForClose(ZhuGuanEBookPracticeActivity.this).dismiss();
                }
                if (getAnswerSheetForFinish(ZhuGuanEBookPracticeActivity.this) != null && getAnswerSheetForRetry(ZhuGuanEBookPracticeActivity.this).isShowing()) {
                    getAnswerSheetForConfirm(ZhuGuanEBookPracticeActivity.this).dismiss();
                }

                finish();//提交后，结束本页面
            }
        });
        confirmSubmitDialog.show();
    }

    @Override
    public ArrayList<Exercise> getExerciseList() {
        // Returns a new list on each call, built from the bottom adapter's exercises, and empty
        // before the pager has an adapter. As a side effect, every exercise receives the current
        // pictureAnswers.
        ArrayList<Exercise> list = new ArrayList<>();
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            ZhuGuanBookMockBottomPagerAdapter adapter = (ZhuGuanBookMockBottomPagerAdapter) bottomViewPager.getAdapter();
            List<Exercise> exercises = adapter.getExercises();
            for (Exercise exercise : exercises) {
                exercise.setDoodleDataToServer(pictureAnswers);
                list.add(exercise);
            }
        }
        return list;
    }

    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public void setupPagers(ShenlunResult shenlunResult) {
        // The field keeps its own copy of the list, and the bottom adapter is built from that
        // copy.
        ArrayList<Exercise> exercises = shenlunResult.getQuestion();
        ZhuGuanEBookPracticeActivity.this.exercises = new ArrayList<>();
        ZhuGuanEBookPracticeActivity.this.exercises.addAll(exercises);
        split.setVisibility(View.VISIBLE);
        if (!ListUtils4.isEmpty(exercises)) {
            // Material type "0" hides the top material pane and its handle and shrinks the split
            // to 0.001. Any other value shows them with a 0.4 split.
            if ("0".equals(exercises.get(0).material_num_type)) {
                llSplitTop.setVisibility(View.GONE);
                rlHandler.setVisibility(View.GONE);
                split.setSplitRatio(0.001f);
            } else {
                llSplitTop.setVisibility(View.VISIBLE);
                rlHandler.setVisibility(View.VISIBLE);
                split.setSplitRatio(0.4f);
            }
        }

        MockTopPagerAdapter topPagerAdapter = new MockTopPagerAdapter(getSupportFragmentManager(), shenlunResult.getMaterial(), workId2);
        topViewPager.setAdapter(topPagerAdapter);
        topIndicator.bindViewPager(topViewPager);

        bottomPagerAdapter = new ZhuGuanBookMockBottomPagerAdapter(getSupportFragmentManager(), this.exercises, workId2);
        bottomViewPager.setAdapter(bottomPagerAdapter);
        bottomIndicator.setViewPager(bottomViewPager);
        // With exactly one question the bottom indicator is hidden.
        if (shenlunResult.getQuestion() != null && shenlunResult.getQuestion().size() == 1) {
            bottomIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTikuPosition(Exercise currentExercise, int currentPosition) {
        // The first format argument is always 1, matching the question_number set in
        // applyExerciseRecords.
        this.currentPosition.setText(getString(R.string.exercise_practice_current_position, 1, currentPosition));
        flag.setActivated(currentExercise.isFlagged());
    }

    /**
     * Looks up saved input by user, exam, book, record and question. It returns the first match's
     * text, or null when nothing matches or any of the three objects is missing.
     */
    private String setVoiceButtonBackground() {
        String data = null;
        if (bookArgument != null && paperArgument != null && currentQuestion != null) {
            List<ZhuGuanEbookPracticeUserInput> inputs = BoxStoreManager2.getInstance().queryByMultiple(ZhuGuanEbookPracticeUserInput.class, ZhuGuanEbookPracticeUserInput_.userId, AppConfig.getUserId(),
                    ZhuGuanEbookPracticeUserInput_.examId, AppConfig.getExamId(), ZhuGuanEbookPracticeUserInput_.bookId, bookArgument.getPractice_id(),
                    ZhuGuanEbookPracticeUserInput_.recordId, paperArgument.getRecord_id(), ZhuGuanEbookPracticeUserInput_.questionId, currentQuestion.getQuestion_id());
            if (inputs != null && inputs.size() > 0) {
                data = inputs.get(0).getUserInput();
            }
        }
        return data;
    }

    @Override
    public void saveExercise(Exercise currentExercise) {
        if (bookArgument != null && paperArgument != null && currentQuestion != null) {
            // Stores myInput under the same five keys that setVoiceButtonBackground queries, so
            // applyExerciseRecords can restore the text on the next load.
            ZhuGuanEbookPracticeUserInput zhuguanBookMockUserInput = new ZhuGuanEbookPracticeUserInput(AppConfig.getUserId(), AppConfig.getExamId(), bookArgument.getPractice_id(),
                    paperArgument.getRecord_id(), currentQuestion.getQuestion_id(), currentExercise.myInput);
            BoxStoreManager2.getInstance().replaceRelatedMulti(zhuguanBookMockUserInput, ZhuGuanEbookPracticeUserInput.class, ZhuGuanEbookPracticeUserInput_.userId, AppConfig.getUserId(),
                    ZhuGuanEbookPracticeUserInput_.examId, AppConfig.getExamId(), ZhuGuanEbookPracticeUserInput_.bookId, bookArgument.getPractice_id(),
                    ZhuGuanEbookPracticeUserInput_.recordId, paperArgument.getRecord_id(), ZhuGuanEbookPracticeUserInput_.questionId, currentQuestion.getQuestion_id());
        }
    }

    @Override
    public void applyExerciseRecords(ShenlunResult shenlunResult) {
        // Keeps only the first exercise whose question id equals the current question's and sets
        // its word limit, number 1 and any saved text. With no current question the list is left
        // unchanged.
        ArrayList<Exercise> resultList = new ArrayList<>();
        if(currentQuestion != null){
            for (Exercise exercise : shenlunResult.getQuestion()) {
                if (exercise.question_id == null || !exercise.question_id.equals(currentQuestion.getQuestion_id())) {
                    continue;
                }
                exercise.maxAllowInputCharCount = currentQuestion.getWord_limit();
                // applyQuestionBean assigns the score-standard list itself to score_section, so
                // this reference check skips the addAll there. Without it, a standard of 3 items
                // would become 6 items pointing at 3 entries.
                if (currentQuestion.getScore_standard() != null && exercise.score_section != currentQuestion.getScore_standard()) {
                    exercise.score_section.addAll(currentQuestion.getScore_standard());
                }
                exercise.question_number = 1;
                String data = setVoiceButtonBackground();
                // Saved text replaces myInput only when it is non-empty.
                if (!TextUtils.isEmpty(data)) {
                    exercise.myInput = data;
                }
                resultList.add(exercise);
                break;
            }
            shenlunResult.setQuestion(resultList);
        }
    }

    /**
     * Builds the question result. Each referred material is matched by id against the reply's
     * materials, taking its index from the reference and its content and file from the material.
     * The output follows reference order, so references [B, A] give B then A.
     */
    private void applyQuestionBean(ZhuGuanEBookPracticeRes bookPracticeRes, ZhuGuanEBookPracticeRes.ListBean currentQuestion) {
        ShenlunResult shenlunResult = new ShenlunResult();
        ArrayList<MaterialContentBean> materialContentBeans = new ArrayList<>();
        List<ZhuGuanEBookPracticeRes.MaterialsBean> materialsBeans = bookPracticeRes.getMaterials();
        List<ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean> materialReferredBeans = currentQuestion.getMaterial_referred();
        if (!ListUtils4.isEmpty(materialsBeans) && !ListUtils4.isEmpty(materialReferredBeans)) {
            for (ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean referredBean : materialReferredBeans) {
                for (ZhuGuanEBookPracticeRes.MaterialsBean materialsBean : materialsBeans) {
                    if (referredBean.getId().equals(materialsBean.getId())) {
                        MaterialContentBean materialContentBean = new MaterialContentBean();
                        materialContentBean.setId(referredBean.getId());
                        materialContentBean.setIndex(referredBean.getIndex());
                        materialContentBean.setContent(materialsBean.getContent());
                        materialContentBean.setMaterial_file(materialsBean.getMaterial_file());
                        materialContentBeans.add(materialContentBean);
                    }
                }
            }
        }
        shenlunResult.setMaterial(materialContentBeans);

        ArrayList<Exercise> exercises = new ArrayList<>();
        Exercise exercise = new Exercise();
        exercise.question_id = currentQuestion.getQuestion_id();
        exercise.type = currentQuestion.getType();
        exercise.form = currentQuestion.getForm();
        exercise.stem = currentQuestion.getStem();
        exercise.setStem_source(currentQuestion.getStem_source());
        exercise.score = currentQuestion.getScore();
        exercise.material_num_type = currentQuestion.getMaterial_num_type();
        exercise.rubric = currentQuestion.getRubric();
        // The raw cast shares the score-standard list with the reply instead of copying it.
        exercise.score_section = (ArrayList) currentQuestion.getScore_standard();
        exercise.maxAllowInputCharCount = currentQuestion.getWord_limit();
        exercise.setStem_file(currentQuestion.getStem_file());
        exercise.setExplain_a_file(currentQuestion.getStep_explain_file());
        exercise.analysis = currentQuestion.getAnalysis();
        exercise.setStep_explanation(currentQuestion.getStep_explanation());
        exercises.add(exercise);
        shenlunResult.setQuestion(exercises);
        if (exercises.size() > 0) {
            // Records are applied before the pagers are built so that the adapter receives the
            // filtered exercise with its restored text. jumpToBlock runs last because it reads the
            // bottom pager's adapter.
            applyExerciseRecords(shenlunResult);
            setupPagers(shenlunResult);
            jumpToBlock(paperArgument.getBlockId());
        } else {
            showError(1);
        }
    }

    @Override
    public void uploadExercises(ArrayList<Exercise> exercises) {
    }

    /**
     * With no answer card and submit false, nothing is sent. Otherwise a missing card is created
     * so that its question ids can be joined with commas into the submission.
     */
    private void submitAnswerSheet(Boolean submit) {
        if (answerCardDialog == null) {
            if (!submit) {
                return;
            }
        }
        showLoadingDialog();
        if (answerCardDialog == null) {
            answerCardDialog = new AnswerCardDialog(mActivity, paperArgument.getPaperName(), getExerciseList());
        }
        callEnqueue(getPelvavexApi().submitAnswerCard(paperArgument.getRecord_id(), paperArgument.getOrgin(), ExerciseUtils.joinWithComma(answerCardDialog.getQuestionIds()), 1), new UploadCallback(this, submit));
    }

    /**
     * These static accessors let the static callbacks and the anonymous listeners reach activity
     * fields; every answer-card getter returns the same field, as does every confirm-dialog
     * getter.
     */
    private static DoBookArgument getBookArgument(ZhuGuanEBookPracticeActivity activity) {
        return activity.bookArgument;
    }

    private static DoPaperArgument getPaperArgument(ZhuGuanEBookPracticeActivity activity) {
        return activity.paperArgument;
    }

    private static AnswerCardDialog getAnswerSheet(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static AnswerCardDialog getAnswerSheetForFinish(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static AnswerCardDialog getAnswerSheetForSubmit(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static AnswerCardDialog getAnswerSheetForRetry(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static AnswerCardDialog getAnswerSheetForDismiss(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static AnswerCardDialog getAnswerSheetForConfirm(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static AnswerCardDialog getAnswerSheetForClose(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerCardDialog;
    }

    private static ConfirmSubmitDialog2 getConfirmDialog(ZhuGuanEBookPracticeActivity activity) {
        return activity.confirmSubmitDialog;
    }

    private static ConfirmSubmitDialog2 getConfirmDialogForDismiss(ZhuGuanEBookPracticeActivity activity) {
        return activity.confirmSubmitDialog;
    }

    private static ConfirmSubmitDialog2 getConfirmDialogForClose(ZhuGuanEBookPracticeActivity activity) {
        return activity.confirmSubmitDialog;
    }

    private static void submitWithFlag(ZhuGuanEBookPracticeActivity activity, Boolean submitFlag) {
        activity.submitAnswerSheet(submitFlag);
    }

    /**
     * Returns the assigned value as well as storing it.
     */
    private static boolean setPictureUploaded(ZhuGuanEBookPracticeActivity activity, boolean pictureUploaded) {
        return activity.pictureUploaded = pictureUploaded;
    }

    private static boolean isAnswerSubmitted(ZhuGuanEBookPracticeActivity activity) {
        return activity.answerSubmitted;
    }

    private static AnswerCardDialog setAnswerSheet(ZhuGuanEBookPracticeActivity activity, AnswerCardDialog answerCardDialog) {
        return activity.answerCardDialog = answerCardDialog;
    }

    @Override
    public void setAnswerCardCheckText() {
        // Every branch sets the same check-question text, so the label does not depend on the
        // score standard. answerCardDialog must already exist when this runs.
        if (hasScoreStandard) {
            if (ExerciseUtils.hasHfjgEligible(getExerciseList())) {
                answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
            } else {
                answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
            }
        } else {
            answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
        }
    }
}
