/*
 * Drives the cover screen of a timed mock exam's objective section: it reads the mock ids and time
 * window from the launching intent, fetches the paper module, then fills the activity's title,
 * notes, download controls and block entries before starting a timer. parsePaper stores
 * paperResponse, leftTime, currentTime and consumeTime, which initTimer, buildArgument,
 * downloadPaper and the dialogs read later. Two flags coordinate the timers: timerRunning gates
 * entering a block, and countingDown gates opening the answer sheet. Expiry of the main countdown
 * opens the submit dialog, and onPause and onResume carry the remaining count across pauses.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.PagerModuleResponseBean;
import com.dalrotia.practice.bean.PagerModuleResponseBean.ListBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.dialog.DownloadDialog;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.dalrotia.view.widget.CustomDialog;
import com.ui.libui.QuestionType;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 模拟考试，选择题presenter
 */
public class MockPaperObjectiveCoverPresenter extends BaseCoverPresenter {

    public String mockUnitId;
    public String mockSubjectId;
    public String mockId;
    /**
     * Scheduled exam start and end from the intent, 0 if absent; initTimer subtracts them from
     * each other and from currentTime, so all three share one unit.
     */
    public long startTime;
    public long endTime;
    /**
     * Count fed to the main timer; seeded from the paper duration in parsePaper, then recomputed
     * by initTimer.
     */
    public int leftTime;
    /**
     * Current time reported in the paper response, compared against startTime to tell whether the
     * exam has begun.
     */
    public int currentTime;
    public PagerModuleResponseBean paperResponse;
    /**
     * From the intent, -1 if absent; 0 selects the scheduled-window path in initTimer and the
     * paper reload in onPause, any other value the duration-minus-consumed path.
     */
    public int attribute;
    /**
     * Time already used, from the response; subtracted from the duration when attribute is not 0.
     */
    public int consumeTime;
    // 是否处于计时状态
    public boolean timerRunning = false;
    // 考试是否已开始（开考前倒计时期间为false）
    public boolean countingDown = true;

    public DownloadDialog downloadDialog;
    public SubmitPaperDialog submitDialog;
    public CustomDialog exitDialog;
    public String statusText;


    public MockPaperObjectiveCoverPresenter(CoverActivity activity) {
        super(activity);
    }

    @Override
    public void readIntentExtras() {
        // Missing string extras stay null.
        mockSubjectId = activity.getIntent().getStringExtra("mock_subject_id");
        mockId = activity.getIntent().getStringExtra("mock_id");
        mockUnitId = activity.getIntent().getStringExtra("mock_unit_id");
        startTime = activity.getIntent().getLongExtra("start_time", 0);
        endTime = activity.getIntent().getLongExtra("end_time", 0);
        attribute = activity.getIntent().getIntExtra("attribute", -1);
    }


    @Override
    public void dismissDialogs() {
        // Each dialog is created only on demand, so any of them may still be null here.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 自动提交
     */
    public void autoSubmit() {

        PageLauncher.resetShenLunState();
        showSubmitDialog();
    }

    private void showSubmitDialog() {
        // Returns without an activity; the dialog is built once and reused, and show is skipped
        // while it is up, so repeated expiries do not stack dialogs.
        if (activity == null) {
            return;
        }
        if (null == submitDialog) {
            submitDialog = new SubmitPaperDialog(activity);
        }
        submitDialog.setCanSubmit(true);
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    @Override
    public void onPause() {
        // Runs only for a live countdown with a recorded resume moment; remaining = endTimeMillis
        // minus elapsed milliseconds divided by 1000. Example: endTimeMillis 600 (the count
        // captured in onResume) and a pause 30000 ms later give 600 - 30 = 570, written back to
        // the timer.
        if (activity.timer != null && timerRunning && activity.startTimeMillis != -1) {
            activity.pauseTimeMillis = System.currentTimeMillis();
            activity.remainingTime =
                    activity.endTimeMillis - (activity.pauseTimeMillis - activity.startTimeMillis) / 1000;
            activity.timer.setTotalCount((int) activity.remainingTime);
        }

        // 更新试卷
        if (paperResponse != null) {
            // loadPaper(false) reparses the response and reruns initTimer without the loading
            // dialog or rebuilding the block list.
            if (attribute == 0) {
                loadPaper(false);
            }
        }
    }


    @Override
    public void onResume() {
        // Records the resume moment and the timer's current count for the next onPause;
        // endTimeMillis here holds a count, not a clock time.
        if (activity.timer != null && timerRunning) {
            activity.startTimeMillis = System.currentTimeMillis();
            activity.endTimeMillis = activity.timer.getTotalCount();
        }
    }

    @Override
    public void setTitle() {
        activity.fromWhere.setText(activity.getString(R.string.exercise_main_competition));
    }


    /**
     * 保存做题记录要用的数据
     */
    public void saveExamArguments() {
        // Copies record and paper ids from the response and the intent's subject and unit ids into
        // the PracticeRecordStore singleton; does nothing until a paper is parsed.
        if (paperResponse == null) {
            return;
        }
        PracticeRecordStore.getInstance().setPackageName(paperResponse.getRecordId());
        PracticeRecordStore.getInstance().setExamIdValue(paperResponse.getPaperId());
        PracticeRecordStore.getInstance().setPackageId(paperResponse.getRecord_sub_id());
        PracticeRecordStore.getInstance().setCourseName(mockSubjectId);
        PracticeRecordStore.getInstance().setMenuId(mockUnitId);
    }

    /**
     * 弹出试卷下载dialog
     */
    public void showDownloadDialog() {
        // A new dialog is built on every call, replacing the reference that dismissDialogs uses.
        downloadDialog = new DownloadDialog(activity);
        downloadDialog.setDownLoadBtnGone();
        downloadDialog.writeSheet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // countingDown is false only while startExamCountdown runs, so the answer sheet
                // opens once the exam has begun.
                if (countingDown) {
                    activity.clickEvent(activity.getString(R.string.paper_module_to_write_card));
                    openAnswerSheet();
                } else {
                    ToastUtils3.showToast(activity.getResources().getString(R.string.exercise_exam_not_start));
                }
            }
        });
        downloadDialog.show();
    }

    /**
     * 退出的弹窗
     */
    public void showExitDialog() {
        // Rebuilt on each call; confirming dismisses it and finishes the activity, cancelling only
        // dismisses.
        exitDialog = new CustomDialog(activity);
        exitDialog.cancelView.setTextColor(activity.getResources().getColor(R.color.skin_main_color));
        exitDialog.okView.setTextColor(activity.getResources().getColor(R.color.skin_main_color));
        exitDialog.msgView.setVisibility(View.GONE);
        exitDialog.setTitleText(activity.getString(R.string.exercise_confirm_exit_mock_exam));
        exitDialog.setMessage(activity.getString(R.string.exercise_confirm_exit_mock_exam_content));
        exitDialog.setCancelButtonAndDismiss(activity.getString(R.string.exercise_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
        exitDialog.setOkButtonText(activity.getString(R.string.exercise_exit),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        activity.finish();
                    }
                });
        exitDialog.show();
    }

    /**
     * 根据考试状态初始化计时器
     */
    public void initTimer() {
        if (attribute == 0) {
            // Uses the scheduled window, not the duration from parsePaper. Example: startTime
            // 1000, endTime 4600, currentTime 1600 give 3600, minus the 600 already elapsed, so
            // leftTime is 3000.
            leftTime = (int) (endTime - startTime);
            // 当前时间 - 开考时间 大于0，那么开了考
            if (currentTime - startTime > 0) {
                // 结束计时 = 交卷设定时间－已经考了的时间
                leftTime -= (currentTime - startTime);
                // 显示圆角的计时器
                activity.timer.setVisibility(View.VISIBLE);
                // 隐藏五分钟内的 计时器
                activity.belowFiveLayout.setVisibility(View.GONE);
                // 这个时候就开始倒计了
                startCountdown();
            } else {
                // 小于开考时间
                // 隐藏圆角的计时器
                activity.timer.setVisibility(View.GONE);
                // 显示五分钟内的计时器
                activity.belowFiveLayout.setVisibility(View.VISIBLE);
                // 开始倒计距离考试开始的时间
                startExamCountdown();
            }
        }
        else {
            // 剩余时间减去已用时间
            if (leftTime > consumeTime) {
                // Example: duration 3600 with consumeTime 600 leaves 3000; a consumeTime of 4000
                // clamps to 0 so the countdown never starts negative.
                leftTime -= consumeTime;
            } else {
                leftTime = 0;
            }
            startCountdown();
            activity.timer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs the paper's download fields into an OldExamListItemBean for downloadView; the paper id
     * goes through Integer.valueOf, which throws NumberFormatException on a non-numeric id.
     * Pattern 1 turns on the download tip dialog, and the other-channel click routes to
     * downloadPaper.
     */
    public void bindDownloadInfo() {
        OldExamListItemBean bean = new OldExamListItemBean();
        bean.setDownload_url(paperResponse.getCdn_download_url());
        bean.setPaper_id(Integer.valueOf(paperResponse.getPaperId()));
        bean.setPdf_size(FileUtils.formatFileSize(paperResponse.getPdf_size()));
        bean.setApp_name(title);
        bean.setPaper_pattern(paperResponse.getPaper_pattern());
        bean.setDifficulty(paperResponse.getDifficulty());
        bean.setMockSubjectId(paperResponse.getMock_subject_id());
        bean.setRecord_sub_id(paperResponse.getRecord_sub_id());
        activity.downloadView.setOldExamListItemBean(bean);
        activity.downloadView.onStateChanged();
        activity.downloadView.updateDownloadState();
        if (bean.getPaper_pattern() == 1) {
            activity.downloadView.setShowDownloadTipDialog(true);
        }
        activity.downloadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                downloadPaper();
            }
        });
    }

    /**
     * 下载试卷
     */
    public void downloadPaper() {
        // Posts a DownloadEvent on the default EventBus for a subscriber to handle; nothing is
        // posted without a parsed paper or a CDN URL.
        if (paperResponse == null) {
            return;
        }
        if (TextUtils.isEmpty(paperResponse.getCdn_download_url())) {
            return;
        }
        DownloadEvent downloadEvent = new DownloadEvent();
        downloadEvent.setPdfSize(paperResponse.getPdf_size());
        downloadEvent.setDownloadUrl(paperResponse.getCdn_download_url());
        // Origin 1 takes the paper's own title; otherwise the paper name stored in
        // PracticeRecordStore is used.
        if (AppConfig.getOrigin() == 1) {
            downloadEvent.setTitle(paperResponse.getTitle());
        } else {
            downloadEvent.setTitle(PracticeRecordStore.getInstance().getPaperName());
        }
        downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
        downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
        // The stored version is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException.
        downloadEvent.setVersion(Integer.valueOf(PracticeRecordStore.getInstance().getVersion()).intValue());
        downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
        EventBus.getDefault().post(downloadEvent);
    }


    @Override
    public void refreshActionViews() {
        // Needs paperResponse set; the more menu appears only when origin is 1 and the paper
        // pattern is 1.
        if (AppConfig.getOrigin() == 1) {
            if (paperResponse.getPaper_pattern() == 1) {
                activity.moreLl.setVisibility(View.VISIBLE);
                initMoreMenu();
            } else {
                activity.moreLl.setVisibility(View.GONE);
            }
        } else {
            activity.moreLl.setVisibility(View.GONE);
        }

        // 下载按钮的显示
        if (!TextUtils.isEmpty(paperResponse.getCdn_download_url())) {
            // With a CDN URL, ViewVisibilityUtils decides the download button's visibility;
            // without one it is hidden.
            ViewVisibilityUtils.updateVisibilityStrict(activity.downloadView);
        } else {
            activity.downloadView.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the main timer as a countdown from leftTime to 0 with seconds shown, and sets
     * both flags true so blocks and the answer sheet become usable.
     */
    public void startCountdown() {
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        // 开启计时
        timerRunning = true;
        countingDown = true;
        builder.setCountDown(true);
        // 设置剩余时间
        builder.setTotalStartTime(leftTime);
        builder.setStopTime(0);
        activity.timer.setConfig(builder.build());
        activity.timer.setImgGone(View.GONE);
        activity.timer.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timer.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                activity.timer.destoryTime();

                // When time runs out the timer is torn down first, and autoSubmit runs only if the
                // activity is still alive.
                if (ActivityStack2.isActivityAlive(activity)) {
                    autoSubmit();
                }
            }
        });
        activity.timer.start();
    }

    /**
     * Counts the smaller timer down from startTime - currentTime to 0, e.g. startTime 1000 and
     * currentTime 940 give 60. timerRunning is left as is, so block entry stays blocked until
     * startCountdown runs with leftTime still the full endTime - startTime window.
     */
    public void startExamCountdown() {
        countingDown = false;
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setCountDown(true);
        // 计算距离开考的时间
        builder.setTotalStartTime((int) (startTime - currentTime));
        builder.setStopTime(0);
        activity.timerBelowFive.setImgGone(View.GONE);
        activity.timerBelowFive.setTimerColorAndSize(R.color.exercise_cfafafa, 16);
        activity.timerBelowFive.setConfig(builder.build());
        activity.timerBelowFive.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                // 考试正式开始
                countingDown = true;
                // 让原来的电子钟不见
                activity.timerBelowFive.destoryTime();
                activity.timerBelowFive.setVisibility(View.GONE);
                activity.startExamText.setText(activity.getResources().getString(R.string.exercise_exam_start));
                VibrateUtil.vibrate(activity.contentLayout, 45);
                activity.timer.setImgGone(View.VISIBLE);
                activity.timer.setVisibility(View.VISIBLE);

                startCountdown();
            }
        });
        activity.timerBelowFive.start();
    }

    public void openAnswerSheet() {
        // Does nothing before a paper is parsed; the bundle also carries the MOCK_EXAM origin, the
        // three mock ids and from_mock_index true.
        if (paperResponse == null) {
            return;
        }
        Bundle bundle = new Bundle();
        //用PagerModuleResponseBean中的paperId
        bundle.putString("paper_id", paperResponse.getPaperId());
        bundle.putInt("origin", getOrigin());
        bundle.putString("mock_subject_id", mockSubjectId);
        bundle.putString("mock_id", mockId);
        bundle.putString("mock_unit_id", mockUnitId);
        bundle.putBoolean("from_mock_index", true);
        activity.toNextActivity(activity, WriteAnswerSheetActivity.class, bundle);
    }

    @Override
    public int getOrigin() {
        return PaperOrigin.MOCK_EXAM.getValue();
    }

    @Override
    public void loadPaper(final boolean needAutoWrite) {
        // needAutoWrite shows a loading dialog and passes through parsePaper to showBlocks, where
        // it decides whether block entries are rebuilt.
        if (needAutoWrite) {
            activity.showLoadingDialog();
        }

        activity.callEnqueue(activity.getPelvavexApi().getMockPaperModule(String.valueOf(mockSubjectId), AppConfig.getUserId()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        activity.dismissLoadingDialog();
                        activity.downloadView.setVisibility(View.GONE);
                        activity.moreLl.setVisibility(View.GONE);
                        // Error code 3 hides the download and more views without showing the error
                        // view.
                        if (errorCode != 3) {
                            activity.showError(errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(Call<String> call, int result, String resultMsg, final String resultData) {
                        activity.dismissLoadingDialog();
                        showContent();
                        // Only result 0 is parsed; any other result shows error 1, hides the
                        // action views and toasts the server message if one came back.
                        if (result == 0) {
                            parsePaper(resultData, needAutoWrite);
                        } else {
                            activity.showError(1);
                            activity.downloadView.setVisibility(View.GONE);
                            activity.moreLl.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(resultMsg)) {
                                ToastUtils3.showToast(resultMsg);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCountChanged(int size) {

    }

    @Override
    public void loadMockPaper() {
        // Enters the paper with block id "0", behind the same timerRunning check as block taps.
        startDoPaper("0");
    }

    public void parsePaper(String resultData, boolean needAutoWrite) {
        paperResponse = JsonUtils.fromJson(resultData, PagerModuleResponseBean.class);
        // A null parse or an empty block list shows error 1 and stops before any view or timer is
        // touched.
        if (paperResponse == null) {
            activity.showError(1);
            return;
        }

        List<ListBean> blocks = paperResponse.getList();
        if (blocks == null || blocks.size() == 0) {
            activity.showError(1);
            return;
        }

        // Joins the three title parts with no separator; the result is reused for the download
        // bean and DoPaperArgument.
        title = paperResponse.getMock_title()
                + paperResponse.getMock_sub_title()
                + paperResponse.getMock_subject_title();
        leftTime = paperResponse.getDuration();
        currentTime = paperResponse.getCurrentTime();
        consumeTime = paperResponse.getConsumetime();

        String content = paperResponse.getContent();
        if (!TextUtils.isEmpty(content)) {
            // API 24 and up use the overload with the compact flag; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.notesBeforeAnswer.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                activity.notesBeforeAnswerAll.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                activity.notesBeforeAnswer.setText(Html.fromHtml(content));
                activity.notesBeforeAnswerAll.setText(Html.fromHtml(content));
            }
            activity.describeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.describeLayout.setVisibility(View.GONE);
        }
        activity.pagerTitle.setText(title);
        if (!TextUtils.isEmpty(paperResponse.getCdn_download_url())) {
            bindDownloadInfo();
        }
        // refreshActionViews and saveExamArguments need paperResponse, and initTimer comes last
        // because it reads leftTime, currentTime and consumeTime set above.
        refreshActionViews();
        saveExamArguments();
        showBlocks(blocks, needAutoWrite);
        initTimer();
    }

    public void showBlocks(List<ListBean> blocks, boolean isReWriteSheet) {
        if (blocks == null || blocks.size() == 0) {
            return;
        }

        // Only the first block's id is checked: empty or 0 shows a single begin button and the
        // full notes instead of the block list; a non-numeric id makes Integer.valueOf throw.
        String blockId = blocks.get(0).getBlockId();
        if (TextUtils.isEmpty(blockId) || Integer.valueOf(blockId) == 0) {
            activity.beginDoExercise.setVisibility(View.VISIBLE);
            activity.tipBlockLayout.setVisibility(View.GONE);
            activity.arrowLayout.setVisibility(View.INVISIBLE);
            activity.notesBeforeAnswerAll.setVisibility(View.VISIBLE);
            activity.notesBeforeAnswer.setVisibility(View.GONE);
            return;
        }

        activity.beginDoExercise.setVisibility(View.GONE);
        activity.tipBlockLayout.setVisibility(View.VISIBLE);
        // The container is rebuilt only when isReWriteSheet is true, so reloads from onPause keep
        // the existing entries and their done counts.
        if (isReWriteSheet) {
            activity.container.removeAllViews();
            for (int i = 0; i < blocks.size(); i++) {
                final QuestionType item = new QuestionType(activity);
                item.setTitle(blocks.get(i).getName());
                // Counts render as "/total" and "done", e.g. total 20 and done 5 give "/20" and
                // "5"; a zero yields "/0" and "0".
                item.setTotalCount(blocks.get(i).getTotalCount() == 0 ? "/0" : "/" + blocks.get(i).getTotalCount());
                item.setDoneCount(blocks.get(i).getDoneCount() == 0 ? "0" : blocks.get(i).getDoneCount() + "");
                item.setBlockId(blocks.get(i).getBlockId());

                item.setRootBackResource(R.mipmap.paper_module_page);
                item.setDoneTextColor(AppConfig
                        .getSkinMainColor());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item is final so each listener routes its own block id into
                        // startDoPaper.
                        startDoPaper(item.getBlockId());
                    }
                });
                activity.container.addView(item);
            }
        }
    }


    public void startDoPaper(String blockId) {
        // Entry waits for the main countdown; the timer's current count becomes the argument's
        // start time, with 0 as end time and route code 3.
        if (timerRunning) {
            int currentTime = activity.timer.getTotalCount();
            DoPaperArgument doPaperArgument = buildArgument(currentTime, 0, blockId, title);
            PageLauncher.routeToPaperPractice(doPaperArgument, 3);
        } else {
            ToastUtils3.showToast(activity.getString(R.string.exercise_exam_not_start));
        }
    }

    public DoPaperArgument buildArgument(int startTime, int endTime,
                                         String blockId, String title) {
        // Mixes intent extras (mock ids and an int paper_id defaulting to 0) with response fields,
        // so paperResponse must already be parsed.
        DoPaperArgument doPaperArgument = new DoPaperArgument();
        doPaperArgument.setStartTime(startTime);
        doPaperArgument.setEndTime(endTime);
        doPaperArgument.setPaperTitle(title);
        doPaperArgument.setMockId(activity.getIntent().getStringExtra("mock_id"));
        doPaperArgument.setMockUnitId(activity.getIntent().getStringExtra("mock_unit_id"));
        doPaperArgument.setPaperId(String.valueOf(activity.getIntent().getIntExtra("paper_id", 0)));
        doPaperArgument.setBlockId(blockId);
        doPaperArgument.setPaper_pattern(paperResponse.getPaper_pattern());
        doPaperArgument.setMockSubjectId(activity.getIntent().getStringExtra("mock_subject_id"));
        doPaperArgument.setCdn_download_url(paperResponse.getCdn_download_url());
        doPaperArgument.setApp_name(title);
        doPaperArgument.setPdf_size(paperResponse.getPdf_size());
        doPaperArgument.setPaper_pattern(paperResponse.getPaper_pattern());
        doPaperArgument.setRecord_id(paperResponse.getRecordId());
        doPaperArgument.setRecord_sub_id(paperResponse.getRecord_sub_id());
        return doPaperArgument;
    }
}
