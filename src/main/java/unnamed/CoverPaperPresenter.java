/*
 * Drives the cover screen of an exam paper. It reads the paper id, submit deadline, exam id and
 * force-submit flag from the launching intent, then requests the paper's modules. From the
 * response it fills the activity's notes, title, download entry and module list. The force-submit
 * flag picks the timer: 2 counts up from time already spent, and 1 counts down from the remaining
 * time and opens the submit dialog at zero. For origins 2 and 3 a delayed main-thread task opens
 * the not-corrected page once the server time reaches the submit time. A pause mask stops and
 * resumes the shared timer, and onDestroy unregisters the background listener and cancels the
 * pending task.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.shenlun.WillNotBeCorrectedActivity;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.PagerModuleResponseBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.event.shenlun.JoinedExamEvent;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.PauseMask;
import com.dalrotia.practice.widget.dialog.DownloadDialog;
import com.dalrotia.practice.widget.dialog.StartAnswerDialog;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.dalrotia.view.widget.CustomDialog;
import com.ui.libui.QuestionType;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CoverPaperPresenter extends BaseCoverPresenter {
    /**
     * Set by onPaperLoaded and null before a successful parse; the timer, download and argument
     * builders read it directly, so they must only run after that parse.
     */
    public PagerModuleResponseBean paperResponse;
    public CustomDialog exitDialog;
    public String paperId;
    public String recordId;
    public PauseMask pauseMask;
    public DownloadDialog downloadDialog;
    public SubmitPaperDialog submitDialog;
    /**
     * Deadline from the intent and server time from the response, both treated as seconds on one
     * clock by scheduleAutoSubmit; a value of 0 in either disables the automatic navigation.
     */
    public long submitTime;
    public long currentTime;
    public String examId;
    /**
     * Set just before the not-corrected page starts, so a later scheduleAutoSubmit neither
     * navigates nor posts again.
     */
    public boolean isNavigatedToNotCorrected = false;
    private final Handler autoSubmitHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable instance, so removeCallbacks can find and cancel the pending post
     * before rescheduling and in onDestroy.
     */
    private final Runnable autoSubmitRunnable = this::openNotCorrectedPage;

    public StartAnswerDialog startAnswerDialog;

    public int duration;

    /**
     * Keeps the timer in step with the mask: showing the mask pauses the timer and dismissing it
     * resumes the timer.
     */
    public PauseMask.PauseMaskListener pauseListener = new PauseMask.PauseMaskListener() {
        @Override
        public void dismiss() {
            activity.timer.continueTime();

        }

        @Override
        public void show() {
            activity.timer.pauseTime();
        }
    };

    /**
     * Going to the background shows the mask, which pauses the timer through pauseListener; the
     * null check covers onDestroy having cleared the mask.
     */
    public AppConfig.BackgroundListener lifecycleListener =
            new AppConfig.BackgroundListener() {
                @Override
                public void onBackground() {
                    if (pauseMask != null && !pauseMask.isShowing()) {
                        pauseMask.show();
                    }
                }
            };

    public CoverPaperPresenter(final CoverActivity activity) {
        super(activity);
        // Paired with removeListener in onDestroy.
        AppConfig.addListener(lifecycleListener);
        pauseMask = new PauseMask(activity);
        pauseMask.setListener(pauseListener);
    }

    private void postJoinedExamEvent() {
        JoinedExamEvent event = new JoinedExamEvent();
        event.setId(PracticeRecordStore.getInstance().getMode());
        EventBus.getDefault().post(event);
    }

    private void showStartAnswerDialog() {
        if (startAnswerDialog == null) {
            startAnswerDialog = new StartAnswerDialog(activity);
        }
        // The listener is reattached on every call, and confirming only closes the dialog.
        startAnswerDialog.setOnDialogClickListener(new StartAnswerDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                startAnswerDialog.dismiss();
            }
        });
        startAnswerDialog.show();
    }

    private void showSubmitDialog() {
        if (activity == null) return;
        if (submitDialog == null) {
            submitDialog = new SubmitPaperDialog(activity);
        }
        // The dialog is reused across calls and submission is re-enabled each time; the isShowing
        // check stops a second show if the countdown ends while it is already open.
        submitDialog.setCanSubmit(true);
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    private void openNotCorrectedPage() {
        //避免页面已经销毁
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Marked before the activity starts, so scheduleAutoSubmit will not post again.
        isNavigatedToNotCorrected = true;
        Intent willNotBeCorrectedIntent = new Intent(activity, WillNotBeCorrectedActivity.class);
        activity.startActivity(willNotBeCorrectedIntent);
    }

    /**
     * Example: submitTime 1000 and currentTime 940 post the runnable 60 000 ms later, while a
     * currentTime of 1000 or more opens the page at once. Must run after onPaperLoaded, because
     * that is where currentTime is set.
     */
    private void scheduleAutoSubmit() {
        //校验
        if (submitTime == 0 || currentTime == 0) {
            return;
        }

        //不重复跳转
        if (isNavigatedToNotCorrected) {
            return;
        }

        //已过交卷时间
        if (currentTime >= submitTime) {
            openNotCorrectedPage();
        } else {
            // Drops any earlier post, so repeated successful loads leave only one pending
            // navigation.
            autoSubmitHandler.removeCallbacks(autoSubmitRunnable);
            autoSubmitHandler.postDelayed(autoSubmitRunnable,
                    TimeUnit.SECONDS.toMillis(submitTime - currentTime)
            );
        }
    }

    @Override
    public void onDestroy() {
        // Closes the windows tied to the activity and cancels the pending navigation, so the
        // runnable cannot start an activity after destruction. The mask field becomes null only
        // when the mask was showing.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        AppConfig.removeListener(lifecycleListener);
        autoSubmitHandler.removeCallbacks(autoSubmitRunnable);
        if (pauseMask != null && pauseMask.isShowing()) {
            pauseMask.dismiss();
            pauseMask = null;
        }
    }

    @Override
    public void onPause() {
        if (pauseMask != null && pauseMask.isShowing()) {
            pauseMask.dismiss();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setTitle() {
        // Shows the paper-type label in the screen's origin text.
        activity.fromWhere.setText(activity.getString(R.string.exercise_exam_paper));
    }

    @Override
    public void saveRecord() {
        // Stores the record id through setPackageName and the paper id through setExamIdValue in
        // the shared record store. Nothing is stored until a paper has been parsed.
        if (null == paperResponse) return;
        PracticeRecordStore.getInstance().setPackageName(recordId);
        PracticeRecordStore.getInstance().setExamIdValue(paperId);
    }

    @Override
    public void showMoreDialog() {
        activity.clickEvent(activity.getString(R.string.paper_module_more));
        //手写答题卡
        downloadDialog = new DownloadDialog(activity);
        downloadDialog.setDownLoadBtnGone();
        downloadDialog.writeSheet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手写答题卡
                activity.clickEvent(activity.getString(R.string.paper_module_to_write_card));
                downloadDialog.dismiss();
                // Opens the answer sheet with this paper's id and the PAPER origin.
                PageLauncher.openWriteAnswerSheet(activity, paperId, getPaperOrigin());
            }
        });
        downloadDialog.show();
    }


    /**
     * 仅在强制交卷模式下显示退出弹框
     */
    @Override
    public void showExitDialog() {
        // The dialog is built on every call but shown only when forceSubmit is 1. In other modes
        // it is created and never shown.
        exitDialog = new CustomDialog(activity);
        exitDialog.cancelView.setTextColor(activity.getResources().getColor(R.color.skin_main_color));
        exitDialog.okView.setTextColor(activity.getResources().getColor(R.color.skin_main_color));
        exitDialog.msgView.setVisibility(View.GONE);
        exitDialog.setTitleText(activity.getString(R.string.exercise_confirm_exit_mock_exam));
        exitDialog.setMessage(activity.getString(R.string.exercise_confirm_exit_mock_exam_content));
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
                // Exiting finishes the activity without submitting the paper.
                activity.finish();
            }
        });
        if (forceSubmit == 1) {
            exitDialog.show();
        }
    }


    /**
     * Packs the paper's download data into a list-item bean for the download view and refreshes
     * that view's state. paperId came from an int extra, so Integer.valueOf parses it back without
     * error.
     */
    public void prepareOldExamDownload() {
        OldExamListItemBean oldExamListItemBean = new OldExamListItemBean();
        oldExamListItemBean.setDownload_url(paperResponse.getCdn_download_url());
        oldExamListItemBean.setPaper_id(Integer.valueOf(paperId));
        oldExamListItemBean.setPdf_size(FileUtils.parseSize(paperResponse.getPdf_size()));
        oldExamListItemBean.setRecord_id(recordId);
        // Origin 1 takes the name from the response title; every other origin takes it from the
        // record store, which matches onPaperLoaded.
        if (AppConfig.getOrigin() == 1) {
            oldExamListItemBean.setApp_name(paperResponse.getTitle());
        } else {
            oldExamListItemBean.setApp_name(PracticeRecordStore.getInstance().getPaperName());
        }
        oldExamListItemBean.setPaper_pattern(paperResponse.getPaper_pattern());
        oldExamListItemBean.setDifficulty(paperResponse.getDifficulty());
        activity.downloadView.setOldExamListItemBean(oldExamListItemBean);
        activity.downloadView.onStateChanged();
        activity.downloadView.updateDownloadState();
        // Only pattern 1 turns on the download tip dialog.
        if (oldExamListItemBean.getPaper_pattern() == 1) {
            activity.downloadView.setShowDownloadTipDialog(true);
        }
        // Downloads through another channel are not started here; a DownloadEvent is posted for a
        // subscriber instead.
        activity.downloadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                postDownloadEvent();
            }
        });
    }

    /**
     * 其他渠道下载
     */
    public void postDownloadEvent() {
        // Nothing is posted when no paper has loaded or the paper has no download url.
        if (paperResponse != null && !TextUtils.isEmpty(paperResponse.getCdn_download_url())) {
            DownloadEvent downloadEvent = new DownloadEvent();
            downloadEvent.setPdfSize(paperResponse.getPdf_size());
            downloadEvent.setDownloadUrl(paperResponse.getCdn_download_url());

            if (AppConfig.getOrigin() == 1) {
                downloadEvent.setAppName(paperResponse.getTitle());
            } else {
                downloadEvent.setAppName(PracticeRecordStore.getInstance().getPaperName());
            }
            downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
            downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
            // An empty stored version becomes -1; any other value is parsed with Integer.valueOf.
            downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
            downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
            EventBus.getDefault().post(downloadEvent);
        }
    }


    //申论交卷
    public void submitPaper() {
        // Resets the stored essay state before the submit dialog appears.
        PageLauncher.resetShenLunState();
        showSubmitDialog();
    }


    /**
     * 开始定时
     */
    public void startCountDownTimer() {
        // The countdown starts from the remaining time and stops at 0. Example: duration 7200 and
        // consumetime 1800 start the countdown at 5400.
        int total = paperResponse.getDuration();
        int consumetime = paperResponse.getConsumetime();
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        builder.setCountDown(true);
        builder.setTotalStartTime(total - consumetime);
        builder.setStopTime(0);
        activity.timer.setConfig(builder.build());
        activity.timer.setImgGone(View.GONE);
        activity.timer.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timer.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                // The timer is destroyed first. Submission then happens only if the activity is
                // still alive, so a screen that has already finished gets no dialog.
                activity.timer.destoryTime();
                if (!ActivityStack2.isAlive(activity)) {
                    return;
                }
                submitPaper();
            }
        });
        activity.timer.start();
    }


    /**
     * 开始计时
     */
    public void startCountUpTimer() {
        // Counts up from the time already spent, and a toast is shown once the count reaches the
        // paper's duration. Counting stops at 359999.
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        builder.setCountDown(false);
        builder.setTotalStartTime(paperResponse.getConsumetime());
        builder.setRealPaperTime(duration);
        builder.setStopTime(359999);
        activity.timer.setOnRealPaperArrivedListener(new ETimerView.OnRealPaperArrivedListener() {
            @Override
            public void realPaperOver() {
                ToastUtils3.showToast(activity.getResources().getString(R.string.exercise_real_paper_arrived_time));
            }
        });
        activity.timer.setConfig(builder.build());
        activity.timer.setImgGone(View.GONE);
        activity.timer.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timer.start();
    }


    @Override
    public int getPaperOrigin() {
        return PaperOrigin.PAPER.getValue();
    }

    @Override
    public void readIntentExtras() {
        // A missing paper id becomes "0", a missing submit_time becomes 0 and turns off
        // auto-navigation, and a missing force flag becomes 2, the count-up mode.
        paperId = String.valueOf(activity.getIntent().getIntExtra("paper_id", 0));
        submitTime = activity.getIntent().getLongExtra("submit_time", 0);
        examId = activity.getIntent().getStringExtra("exam_id");
        forceSubmit = activity.getIntent().getIntExtra("paper_force_submit", 2);
    }

    @Override
    public void togglePause() {
        activity.clickEvent(activity.getString(R.string.paper_module_time_pause));
        // Pausing is refused in count-down mode, although the click is still logged. Otherwise a
        // paused timer resumes directly, and a running timer is paused by showing the mask.
        if (forceSubmit == 1) return;
        if (activity.timer.isPause) {
            activity.timer.continueTime();
        } else {
            pauseMask.show();
        }
    }

    @Override
    public void loadPaper(boolean rejected) {
        activity.showLoadingDialog();
        // The last argument is 0 for count-up mode (forceSubmit 2) and 1 for any other value.
        Call<String> call = activity.getPelvavexApi().getPaperModules(paperId, AppConfig.getUserId(), AppConfig.resolveExamId(examId), AppConfig.getChannel(), PracticeRecordStore.getInstance().getCoding(), (forceSubmit == 2) ? 0 : 1);
        activity.callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int what, String msg) {
                super.onFailed(what, msg);
                activity.dismissLoadingDialog();
                activity.downloadView.setVisibility(View.GONE);
                activity.moreLl.setVisibility(View.GONE);
                // For code 3 only the base handler's onFailed runs, and no error view is shown.
                if (what != 3) {
                    activity.showError(what);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int what, String msg, String entity) {
                activity.dismissLoadingDialog();
                // Runs for every response code, before the code is checked.
                afterPaperRequest();
                if (what == 0) {
                    onPaperLoaded(entity);
                    // Origin 1 announces the joined exam, and origins 2 and 3 set up the deadline
                    // navigation. Both happen after onPaperLoaded, which supplies currentTime.
                    if (AppConfig.getOrigin() == 1) {
                        postJoinedExamEvent();
                    }
                    if (AppConfig.getOrigin() == 2 || AppConfig.getOrigin() == 3) {
                        scheduleAutoSubmit();
                    }
                } else {
                    // A non-zero code hides the download and more entries, shows error 1 and
                    // toasts the server message if there is one.
                    activity.downloadView.setVisibility(View.GONE);
                    activity.moreLl.setVisibility(View.GONE);
                    activity.showError(1);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils3.showToast(msg);
                    }
                }
            }
        });
    }

    public void updateViewsByPattern(int paper_pattern) {
        // Pattern 1 builds the more menu before showing it. onPaperLoaded has already set moreLl,
        // and this sets it again to the same state.
        if (paper_pattern == 1) {
            initMoreView();
            activity.moreLl.setVisibility(View.VISIBLE);
        } else {
            activity.moreLl.setVisibility(View.GONE);
        }
        // The download view is handled by ViewVisibilityUtils only when a download url exists;
        // otherwise it is hidden.
        if (!TextUtils.isEmpty(paperResponse.getCdn_download_url())) {
            ViewVisibilityUtils.updateVisibilityDefault(activity.downloadView);
        } else {
            activity.downloadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reportProgress(int countTime) {
        // In count-down mode the timer reports time left, so it is turned into time used. Example:
        // duration 3600 and countTime 1000 send 2600. The response is ignored.
        if (forceSubmit == 1) {//倒计时
            countTime = duration - countTime;
        }
        ApiCaller.enqueue(activity.getPelvavexApi().savePaperTime(recordId, countTime,
                getPaperOrigin()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int what, String msg, String entity) {
            }
        });
    }

    private void startDoPaper(String blockId) {
        // The timer's current count goes in as the start time and the paper duration as the end
        // time. startPaper passes "0", the same value buildBlockEntries treats as having no
        // blocks.
        DoPaperArgument doPaperArguments = buildDoPaperArgument(activity.timer.getTotalCount(), paperResponse.getDuration(), blockId, paperTitle);
        doPaperArguments.setIsForce(forceSubmit);
        PageLauncher.routeToPaperPracticeNoContext(doPaperArguments, 1);
    }

    @Override
    public void startPaper() {
        startDoPaper("0");
    }

    /**
     * If parsing fails or the module list is empty, error 1 is shown and the fields, record and
     * timers stay unchanged. Otherwise the fields are copied and the views filled, the record is
     * saved, module entries are built, and the timer chosen by forceSubmit is started. Values
     * other than 1 or 2 start no timer.
     */
    public void onPaperLoaded(String entity) {
        paperResponse = JsonUtils.fromJson(entity, PagerModuleResponseBean.class);
        if (paperResponse == null) {
            activity.showError(1);
            return;
        }
        List<PagerModuleResponseBean.ListBean> list = paperResponse.getList();
        if (ListUtils4.isEmpty(list)) {
            activity.showError(1);
            return;
        }
        recordId = paperResponse.getRecordId();
        duration = paperResponse.getDuration();
        paperPattern = paperResponse.getPaper_pattern();
        currentTime = paperResponse.getCurrentTime();
        activity.timer.setVisibility(View.VISIBLE);
        String content = paperResponse.getContent();
        if (!TextUtils.isEmpty(content)) {
            // From API 24 the compact HTML mode is used; older versions use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.notesBeforeAnswer.setText(Html.fromHtml(content, Html
                        .FROM_HTML_MODE_COMPACT));
                activity.notesBeforeAnswerAll.setText(Html.fromHtml(content, Html
                        .FROM_HTML_MODE_COMPACT));
            } else {
                activity.notesBeforeAnswer.setText(Html.fromHtml(content));
                activity.notesBeforeAnswerAll.setText(Html.fromHtml(content));
            }
            activity.describeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.describeLayout.setVisibility(View.GONE);
        }

        if (AppConfig.getOrigin() == 1) {
            paperTitle = paperResponse.getTitle();
        } else {
            paperTitle = PracticeRecordStore.getInstance().getPaperName();
        }
        activity.pagerTitle.setText(paperTitle);

        if (!TextUtils.isEmpty(paperResponse.getCdn_download_url())) {
            prepareOldExamDownload();
        }
        if (paperResponse.getPaper_pattern() == 1) {
            activity.moreLl.setVisibility(View.VISIBLE);
        } else {
            activity.moreLl.setVisibility(View.GONE);
        }
        updateViewsByPattern(paperResponse.getPaper_pattern());

        // Must come after recordId is set above, because saveRecord stores it.
        saveRecord();

        buildBlockEntries(list);
        if (forceSubmit == 2) {//正计时
            startCountUpTimer();
        } else if (forceSubmit == 1) {//倒计时 & 需要弹窗
            if (paperResponse.getConsumetime() == 0) {//首次进入考试才弹窗
                showStartAnswerDialog();
            }
            startCountDownTimer();
        }
    }


    public void buildBlockEntries(List<PagerModuleResponseBean.ListBean> list) {
        // Only the first item's blockId decides the layout. Empty or 0 shows a single start button
        // with the full notes; any other value lists every module as a clickable entry.
        if (list != null && list.size() != 0) {
            String s = list.get(0).getBlockId();
            if (TextUtils.isEmpty(s) || Integer.valueOf(s) == 0) {
                activity.beginDoExercise.setVisibility(View.VISIBLE);
                activity.tipBlockLayout.setVisibility(View.GONE);
                activity.arrowLayout.setVisibility(View.INVISIBLE);
                activity.notesBeforeAnswerAll.setVisibility(View.VISIBLE);
                activity.notesBeforeAnswer.setVisibility(View.GONE);
            } else {
                activity.beginDoExercise.setVisibility(View.GONE);
                activity.tipBlockLayout.setVisibility(View.VISIBLE);
                // Cleared first, so a reload does not duplicate the module entries.
                activity.container.removeAllViews();

                for (int i = 0; i < list.size(); i++) {
                    QuestionType questionType = new QuestionType(activity);
                    questionType.setTitle(list.get(i).getName());
                    // Example: a total of 12 shows "/12" and a done count of 0 shows "0".
                    questionType.setTotalCount(list.get(i).getTotalCount() == 0 ? "/0" : "/" + list.get(i).getTotalCount());
                    questionType.setDoneCount(list.get(i).getDoneCount() == 0 ? "0" : list.get(i).getDoneCount() + "");
                    //添加blockId
                    questionType.setBlockId(list.get(i).getBlockId());
                    questionType.setRootBackResource(R.mipmap.paper_module_page);
                    questionType.setDoneTextColor(AppConfig.getSkinMainColor());
                    questionType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The block id is read back from the view, so each entry opens its own
                            // module.
                            startDoPaper(questionType.getBlockId());
                        }
                    });
                    activity.container.addView(questionType);
                }
            }
        }
    }


    /**
     * The paper pattern is set twice, first from the field and then from the response, so the
     * response value is the one kept. The app name is set to the paper title.
     */
    public DoPaperArgument buildDoPaperArgument(int totalTime, int timeLimited, String blockId, String paperTitle) {
        DoPaperArgument doPaperArguments = new DoPaperArgument();
        doPaperArguments.setStartTime(totalTime);
        doPaperArguments.setEndTime(timeLimited);
        doPaperArguments.setPaperTitle(paperTitle);
        doPaperArguments.setPaperId(paperId);
        doPaperArguments.setNativeExamId(examId);
        doPaperArguments.setRecord_id(recordId);
        doPaperArguments.setBlockId(blockId);
        doPaperArguments.setPaper_pattern(paperPattern);
        doPaperArguments.setCdn_download_url(paperResponse.getCdn_download_url());
        doPaperArguments.setApp_name(paperTitle);
        doPaperArguments.setPdf_size(paperResponse.getPdf_size());
        doPaperArguments.setPaper_pattern(paperResponse.getPaper_pattern());
        return doPaperArguments;
    }
}
