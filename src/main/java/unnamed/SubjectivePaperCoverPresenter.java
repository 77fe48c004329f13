/*
 * Drives the cover screen of a timed subjective mock exam. It reads the exam argument from the
 * intent, fetches cover data, and fills the activity's notes, download view, block list and timers
 * from the response. readIntentArgs must run before requestCoverData, because the request and
 * parseCoverData both read notesArgument. parseCoverData stores the server times that refreshTimer
 * turns into one of two countdowns: a wait until the start, which then launches the answering
 * countdown, or the answering countdown directly. Blocks open only once the answering countdown
 * runs, and when it reaches zero the submit dialog appears.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.shenlun.ShenLunCoverBean;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.dalrotia.view.widget.CustomDialog;
import com.ui.libui.QuestionType;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SubjectivePaperCoverPresenter extends BaseCoverPresenter {
    /**
     * Only startCountDown sets this. It gates startBlock and the pause/resume bookkeeping.
     */
    public boolean timerStarted = false;
    public SubmitPaperDialog submitDialog;
    /**
     * Length of the answering countdown, in timer seconds. It is first taken from the cover, then
     * recomputed by refreshTimer.
     */
    public long duration;
    /**
     * Selects the timer mode in refreshTimer. A value of 0 uses the fixed start/end window; any
     * other value subtracts consumeTime from the cover duration.
     */
    public int attribute;
    public long startTime;
    public long endTime;
    public long currentTime;
    public long consumeTime;
    public ShenLunCoverBean coverBean;
    public String recordId;
    public int mockPaperId;
    public String paperId;
    public CustomDialog exitDialog;
    public ShenLunNotesBeforeArgument notesArgument;
    /**
     * Taken from the cover response and forwarded by createArgument, so it is null until
     * parseCoverData succeeds.
     */
    public String recordSubId;

    public SubjectivePaperCoverPresenter(CoverActivity activity) {
        super(activity);
        activity.beginDoExercise.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
        activity.moreLl.setVisibility(View.GONE);
    }

    @Override
    public int getOrigin() {
        return PaperOrigin.MOCK_EXAM.getValue();
    }

    @Override
    public void readIntentArgs() {
        // The caller must put a ShenLunNotesBeforeArgument under this key, because every later
        // step reads notesArgument.
        notesArgument = (ShenLunNotesBeforeArgument) activity.getIntent().getSerializableExtra("shenlun_notesbefore_arg");
        paperId = notesArgument.getPaperId();
        mockPaperId = notesArgument.getMockPaperId();
        recordId = notesArgument.getRecordId();
        startTime = notesArgument.getStartTime();
        endTime = notesArgument.getEndTime();
        attribute = notesArgument.getAttribute();
    }

    private DoPaperArgument createArgument(String blockId) {
        DoPaperArgument arg = new DoPaperArgument();
        // Carries the main timer's current count, so the practice screen continues from the time
        // left when the block is opened.
        arg.setStartTime(activity.timer.getTotalCount());
        arg.setEndTime(0);
        arg.setPaperId(paperId);
        arg.setBlockId(blockId);
        arg.setRecord_id(recordId);
        arg.setRecord_sub_id(recordSubId);
        arg.setOrgin(PaperOrigin.MOCK_EXAM.getValue());
        // The paper name, download URL and size come from coverBean, so this must run only after a
        // successful parseCoverData.
        arg.setPaperName(coverBean.getCombinationName());
        arg.setMock_subject_id(notesArgument.getMockSubjectId());
        arg.setMock_id(notesArgument.getMockId());
        arg.setMockUnitId(notesArgument.getMockUnitId());
        arg.setDownload_url(coverBean.getCdn_download_url());
        arg.setPdf_size(FileUtils.formatFileSize(coverBean.getPdf_size()));
        return arg;
    }

    /**
     * 更新离线下载按钮
     */
    private void updateDownloadButton() {
        // With no download URL there is nothing to download offline, so the view stays hidden;
        // otherwise the helper decides its visibility.
        if (TextUtils.isEmpty(coverBean.getCdn_download_url())) {
            activity.downloadView.setVisibility(View.GONE);
        } else {
            ViewVisibilityUtils.updateVisibilityStrict(activity.downloadView);
        }
    }

    public void startBlock(String blockId) {
        // While the exam is still waiting to start, a toast appears instead of opening the block.
        if (timerStarted) {
            PageLauncher.openMockShenLunPractice(activity, createArgument(blockId));
        } else {
            ToastUtils3.showToast(activity.getString(R.string.exercise_exam_not_start));
        }
    }

    @Override
    public void requestCoverData(boolean pullToRefresh) {
        // The loading dialog is dismissed in both the failure and the success callback.
        activity.showLoadingDialog();

        activity.callEnqueue(activity.getPelvavexApi().getMockSubjectiveCover(
                notesArgument.getRecordId(),
                AppConfig.getUserId(),
                notesArgument.getMockSubjectId(), "4.14.1")
                , new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        activity.dismissLoadingDialog();
                        // Code 3 still goes through super.onFailed but shows no error view here.
                        if (code != 3) {
                            activity.showError(code);
                        }

                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String message, String data) {
                        activity.dismissLoadingDialog();
                        // Only code 0 counts as success. Any other code shows error view 1, plus
                        // the server message when one is present.
                        if (code == 0) {
                            // Passing false shows the content and hides the error view.
                            setLoadingVisible(false);
                            parseCoverData(data);
                        } else {
                            activity.showError(1);
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils3.showToast(message);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDataError(int code) {

    }

    public void setLoadingVisible(boolean visible) {
        // true hides the content and shows errorView; false does the reverse.
        activity.contentLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        activity.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissDialogs() {
        // Either dialog may still be null if it was never created.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void pauseTimer() {
        // Skipped until the answering countdown has started, or while startTimeMillis is -1.
        // Example: resume recorded a count of 600, and the pause comes 90000 ms later, so l = 90
        // and the timer is reset to 510.
        if (timerStarted && activity.startTimeMillis != -1) {
            activity.pauseTimeMillis = System.currentTimeMillis();
            // Milliseconds are divided by 1000 because the timer count is in seconds.
            long l = (activity.pauseTimeMillis - activity.startTimeMillis) / 1000;
            activity.remainingTime = activity.endTimeMillis - l;
            activity.timer.setTotalCount((int) activity.remainingTime);
        }
    }

    @Override
    public void resumeTimer() {
        if (timerStarted) {
            // Marks the wall clock and the count at resume, which pauseTimer later subtracts from.
            activity.startTimeMillis = System.currentTimeMillis();
            activity.endTimeMillis = activity.timer.getTotalCount();
        }
    }

    @Override
    public void setTitle() {
        activity.fromWhere.setText(activity.getString(R.string.exercise_main_competition));
    }

    @Override
    public void cachePaperId() {
        PracticeRecordStore.getInstance().setExamIdValue(paperId);
    }

    @Override
    public void showExitDialog() {
        // A fresh dialog is built on each call. The field keeps the latest one so dismissDialogs
        // can close it.
        exitDialog = new CustomDialog(activity);
        exitDialog.cancelView.setTextColor(activity.getResources().getColor(R.color.skin_main_color));
        exitDialog.okView.setTextColor(activity.getResources().getColor(R.color.skin_main_color));
        exitDialog.msgView.setVisibility(View.GONE);
        exitDialog.setTitleText(activity.getString(R.string.exercise_confirm_exit_mock_exam));
        exitDialog.setMessage(activity.getString(R.string.exercise_confirm_exit_mock_exam_content));
        // Both buttons close the dialog; only the OK button also finishes the activity.
        exitDialog.setCancelButtonAndDismiss(activity.getString(R.string.exercise_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setOkButtonText(activity.getString(R.string.exercise_exit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                activity.finish();
            }
        });
        exitDialog.show();
    }

    public void refreshTimer() {
        // Example: startTime 1000, endTime 4600, currentTime 1600 gives duration 3600 - 600 = 3000
        // and starts answering at once. With currentTime 700, or exactly 1000, the exam waits
        // instead, and duration keeps the full 3600.
        if (attribute == 0) {
            duration = (int) (endTime - startTime);
            if (currentTime - startTime > 0) {
                duration = (int) (duration - (currentTime - startTime));
                activity.timer.setVisibility(View.VISIBLE);
                activity.belowFiveLayout.setVisibility(View.GONE);
                startCountDown();
            } else {
                activity.timer.setVisibility(View.GONE);
                activity.belowFiveLayout.setVisibility(View.VISIBLE);
                // The waiting countdown's timeOver later starts the answering countdown using the
                // duration computed just above.
                startExamCountDown();
            }
        } else {
            // Remaining time is floored at 0. Example: duration 3600 and consumeTime 4000 gives 0,
            // so the countdown starts already finished.
            if (duration > consumeTime) {
                duration = duration - consumeTime;
            } else {
                duration = 0;
            }
            startCountDown();
            activity.timer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置离线下载View
     */
    public void setupDownloadView() {
        OldExamListItemBean listItemBean = new OldExamListItemBean();
        listItemBean.setDownload_url(coverBean.getCdn_download_url());
        // paperId must be numeric, or parseInt throws NumberFormatException.
        listItemBean.setPaper_id(Integer.parseInt(paperId));
        listItemBean.setPdf_size(FileUtils.formatFileSize(coverBean.getPdf_size()));
        listItemBean.setApp_name(coverBean.getCombinationName());
        listItemBean.setDifficulty(coverBean.getDifficulty());
        listItemBean.setMockSubjectId(notesArgument.getMockSubjectId());
        listItemBean.setPaper_pattern(2);
        activity.downloadView.setOldExamListItemBean(listItemBean);
        // The state refresh runs after the bean is set, so the view reflects this paper.
        activity.downloadView.onStateChanged();
        activity.downloadView.updateDownloadState();
        // Clicking the other channel posts a DownloadEvent through downloadPaper.
        activity.downloadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                downloadPaper();
            }
        });
    }

    /**
     * 申论设置离线下载
     */
    public void downloadPaper() {
        // Does nothing until cover data has been parsed.
        if (coverBean == null) {
            return;
        }
        DownloadEvent downLoadEvent = new DownloadEvent();
        downLoadEvent.setPdfSize(coverBean.getPdf_size());
        downLoadEvent.setDownloadUrl(coverBean.getCdn_download_url());
        downLoadEvent.setPaperName(coverBean.getCombinationName());
        downLoadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
        downLoadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
        downLoadEvent.setVersion(Integer.valueOf(PracticeRecordStore.getInstance().getVersion()).intValue());
        downLoadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
        // Posted to the default EventBus; subscribers to DownloadEvent act on it, and nothing here
        // waits for a result.
        EventBus.getDefault().post(downLoadEvent);
    }

    public void showSubmitDialog() {
        // The dialog is created once and reused. It is shown only if not already showing, so
        // repeated calls do not stack dialogs.
        if (activity == null) {
            return;
        }

        if (submitDialog == null) {
            submitDialog = new SubmitPaperDialog(activity);
        }
        submitDialog.setCanSubmit(true);
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    public void submitPaper() {
        // Shen lun state is reset before the submit dialog opens.
        PageLauncher.resetShenLunState();
        showSubmitDialog();
    }

    public void startCountDown() {
        // Set before the timer starts, so block taps work as soon as counting begins.
        timerStarted = true;
        EDynamicConfig config = new EDynamicConfig.Builder().
                setShowSecond(true).
                setCountDown(true).
                setTotalStartTime((int) duration).
                setStopTime(0).build();
        activity.timer.setConfig(config);
        activity.timer.setImgGone(View.GONE);
        activity.timer.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timer.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                // The timer is stopped first. The submit dialog opens only if the activity is
                // still alive, so a closed screen gets no dialog.
                activity.timer.destoryTime();
                if (ActivityStack2.isActivityAlive(activity)) {
                    submitPaper();
                }
            }

        });
        activity.timer.start();
    }

    public void startExamCountDown() {
        EDynamicConfig config = new EDynamicConfig.Builder().
                setCountDown(true).
                setTotalStartTime((int) (startTime - currentTime)).
                setStopTime(0).build();
        activity.timerBelowFive.setImgGone(View.GONE);
        activity.timerBelowFive.setTimerColorAndSize(R.color.exercise_cfafafa, 16);
        activity.timerBelowFive.setConfig(config);
        activity.timerBelowFive.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                // When the wait ends, the waiting timer is swapped for the main timer and the
                // answering countdown starts with the full duration.
                activity.timerBelowFive.destoryTime();
                activity.timerBelowFive.setVisibility(View.GONE);
                activity.startExamText.setText(activity.getResources().getString(R.string.exercise_exam_start));
                VibrateUtil.vibrate(activity.contentLayout, 45);
                activity.timer.setImgGone(View.VISIBLE);
                activity.timer.setVisibility(View.VISIBLE);
                startCountDown();
            }
        });
        activity.timerBelowFive.start();
    }

    public void showBlocks(List<ShenLunCoverBean.ListBean> list) {
        // An empty or null list returns early and leaves the current views untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        final String blockId = list.get(0).getBlockId();
        // The first block's id decides the layout. Empty or "0" shows the start button and the
        // full notes; any other number builds one tappable row per block. A non-numeric id makes
        // Integer.valueOf throw.
        if (TextUtils.isEmpty(blockId) || Integer.valueOf(blockId) == 0) {
            //非断点
            activity.beginDoExercise.setVisibility(View.VISIBLE);
            activity.tipBlockLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the arrow's layout space.
            activity.arrowLayout.setVisibility(View.INVISIBLE);
            activity.notesBeforeAnswerAll.setVisibility(View.VISIBLE);
            activity.notesBeforeAnswer.setVisibility(View.GONE);
        } else {
            //断点
            activity.beginDoExercise.setVisibility(View.GONE);
            activity.tipBlockLayout.setVisibility(View.VISIBLE);
            // Old rows are cleared first, so reloading does not duplicate blocks.
            activity.container.removeAllViews();
            for (int i = 0; i < list.size(); i++) {

                final QuestionType questionType = new QuestionType(activity);
                questionType.setTitle(list.get(i).getName());
                // Example: a total of 12 shows "/12" and a done count of 0 shows "0".
                questionType.setTotalCount(list.get(i).getTotalCount() == 0 ? "/0" : "/" + list.get(i).getTotalCount());
                questionType.setDoneCount(list.get(i).getDoneCount() == 0 ? "0" : (list.get(i).getDoneCount() + ""));
                questionType.setBlockId(list.get(i).getBlockId());
                questionType.setRootBackResource(R.mipmap.paper_module_page);
                questionType.setDoneTextColor(AppConfig.getSkinMainColor());
                questionType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps go through startBlock, so the timer gate applies here too.
                        startBlock(questionType.getBlockId());
                    }
                });
                activity.container.addView(questionType);
            }
        }
    }

    public void parseCoverData(String data) {
        coverBean = JsonUtils.fromJson(data, ShenLunCoverBean.class);
        // A null bean or an empty list shows error view 1 and stops; fields set by an earlier load
        // stay as they were.
        if (coverBean == null) {
            activity.showError(1);
            return;
        }
        List<ShenLunCoverBean.ListBean> list = coverBean.getList();
        if (ListUtils4.isEmpty(list)) {
            activity.showError(1);
            return;
        }
        title = coverBean.getCombinationName();
        // When attribute is 0, refreshTimer overwrites this value with the start/end window.
        duration = coverBean.getDuration();
        recordSubId = coverBean.getRecord_sub_id();
        PracticeRecordStore.getInstance().setPackageId(recordSubId);
        PracticeRecordStore.getInstance().setCourseName(notesArgument.getMockSubjectId());

        currentTime = coverBean.getCurrent_time();
        consumeTime = coverBean.getConsume_time();

        //获取答题须知内容
        String content = coverBean.getContent();
        if (!TextUtils.isEmpty(content)) {
            // API 24 and newer use the flags overload; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.notesBeforeAnswer.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                activity.notesBeforeAnswerAll.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                activity.notesBeforeAnswer.setText(Html.fromHtml(content));
                activity.notesBeforeAnswerAll.setText(Html.fromHtml(content));
            }
            activity.describeLayout.setVisibility(View.VISIBLE);
            // showBlocks runs later and may hide this button again when a resume point exists, so
            // the order of these calls decides its final state.
            activity.beginDoExercise.setVisibility(View.VISIBLE);
        } else {
            activity.describeLayout.setVisibility(View.GONE);
            activity.beginDoExercise.setVisibility(View.GONE);
        }

        updateDownloadButton();
        setupDownloadView();
        showBlocks(list);

        if (!TextUtils.isEmpty(title)) {
            activity.pagerTitle.setText(title);
        }
        cachePaperId();
        // Runs last because it reads currentTime, consumeTime and duration, all set above.
        refreshTimer();
    }

    @Override
    public void startDefaultBlock() {
        // "0" is the id that showBlocks treats as having no resume point.
        startBlock("0");
    }
}
