/*
 * Drives the cover screen shown before answering a ShenLun paper. It reads a
 * ShenLunNotesBeforeArgument from the launching intent, fetches the paper module in submitPaper,
 * and parsePaper fills the title, notes, download controls and block list from the response.
 * forceSubmit picks the timer: 2 starts a count-up timer, and 1 starts a countdown that ends in
 * the submit dialog. For origins other than 1, scheduleCorrectionIfTimeUp compares the server's
 * current time with the submit time to open WillNotBeCorrectedActivity. For origins 2 and 3,
 * onPause and onResume refetch the paper after more than a minute away.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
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
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.practice.event.shenlun.JoinedExamEvent;
import com.dalrotia.practice.widget.EDownLoadView;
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

/**
 * 申论开始答题倒计时
 */
public class SubjectivePaperCoverPresenter2 extends BaseCoverPresenter {
    /**
     * Set in initFromIntent and dereferenced later without a null check, so initFromIntent has to
     * run before submitPaper or buildDoPaperArgument.
     */
    public ShenLunNotesBeforeArgument notesArgument;
    /**
     * 考卷名
     */
    public String paperName, outPaperName;
    public String paperId;
    /**
     * Taken from the paper module response, sent as both record id and sub record id in
     * DoPaperArgument, and used by saveProgress.
     */
    public String recordId;
    public String extra;
    /**
     * realPaperTime is the paper duration in seconds. currentTime and submitTime are seconds too,
     * since their difference goes through TimeUnit.SECONDS. A zero in either disables the
     * correction schedule.
     */
    public long realPaperTime, currentTime, submitTime;
    /**
     * Null until parsePaper succeeds. The timer, download and argument builders read it directly,
     * so they only work after a successful parse.
     */
    public PagerModuleResponseBean pagerModule;
    public CustomDialog exitDialog;
    /**
     * 答题前，须知对话框
     */
    public StartAnswerDialog startAnswerDialog;
    public SubmitPaperDialog submitDialog;
    /**
     * Set once WillNotBeCorrectedActivity is started, so a later refetch does not schedule or open
     * it again.
     */
    public boolean correctionStarted = false;
    /**
     * pauseStartMillis stays -1 until the first onPause for origins 2 and 3, and onResume skips
     * the elapsed check while it is -1.
     */
    public long pauseStartMillis = -1, resumeMillis = -1, lastCheckMillis = -1, lastSyncMillis = -1;

    public SubjectivePaperCoverPresenter2(CoverActivity activity) {
        super(activity);
        activity.beginDoExercise.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
        activity.moreLl.setVisibility(View.GONE);
        // Instance field initializers run right after super(), so timerPauseListener is already
        // built when it is added here; onDestroy removes it.
        AppConfig.addListener(timerPauseListener);
    }

    private void postJoinedEvent() {
        JoinedExamEvent joinedExamEvent = new JoinedExamEvent();
        // The event id is the current mode from PracticeRecordStore. submitPaper posts this event
        // only for origin 1 after a successful fetch.
        joinedExamEvent.setId(PracticeRecordStore.getInstance().getMode());
        EventBus.getDefault().post(joinedExamEvent);
    }

    /**
     * 显示答题前，须知对话框
     */
    private void showStartAnswerDialog() {
        // Created lazily and reused; the click listener is set again on each call, replacing the
        // previous one.
        if (startAnswerDialog == null) {
            startAnswerDialog = new StartAnswerDialog(activity);
        }
        startAnswerDialog.setOnDialogClickListener(new StartAnswerDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getStartAnswerDialog(SubjectivePaperCoverPresenter2.this).dismiss();
            }
        });
        startAnswerDialog.show();
    }

    private void showSubmitPaperDialog() {
        // Returns quietly when no activity is attached, since the dialog needs it as its context.
        if (activity == null) {
            return;
        }
        if (submitDialog == null) {
            submitDialog = new SubmitPaperDialog(activity);
        }
        submitDialog.setCanSubmit(true);
        // Checking isShowing keeps a repeated time-up from showing the same dialog twice, while
        // setCanSubmit is reapplied every time.
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    private void openWillNotBeCorrected() {
        // Nothing launches while the activity is finishing, and correctionStarted is only set when
        // a launch happens.
        if (activity != null && !activity.isFinishing()) {
            correctionStarted = true;
            Intent intent = new Intent(activity, WillNotBeCorrectedActivity.class);
            activity.startActivity(intent);
        }
    }

    private void scheduleCorrectionIfTimeUp() {
        // A zero submit or current time means no schedule is applied, and correctionStarted blocks
        // a second launch.
        if (submitTime == 0 || currentTime == 0 || correctionStarted) {
            return;
        }
        // Example: submitTime 1000 and currentTime 940 give a delay of 60 seconds, posted as 60000
        // ms. A currentTime of 1000 or more opens the screen at once.
        if (currentTime >= submitTime) {
            openWillNotBeCorrected();
        } else {
            long delay = TimeUnit.SECONDS.toMillis(submitTime - currentTime);
            DebounceHandler.getInstance().postDebounced(new Runnable() {
                @Override
                public void run() {
                    openCorrection(SubjectivePaperCoverPresenter2.this);
                }
            }, delay);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        unregisterTimerListener();
        // Pending DebounceHandler tasks, including a scheduled correction, are cleared only for
        // origins 2 and 3.
        if (AppConfig.getOrigin() == 2 || AppConfig.getOrigin() == 3) {
            DebounceHandler.getInstance().removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        // The background listener pauses the timer; it is continued here on return.
        if (activity.timer != null) {
            activity.timer.continueTime();
        }
        if ((AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2)) {
            if (pauseStartMillis != -1) {
                resumeMillis = System.currentTimeMillis();
                // Whole seconds away, truncated. 90500 ms gives 90, which is over the 60-second
                // limit and triggers a refetch; 60900 ms gives 60 and does not.
                long second = (resumeMillis - pauseStartMillis) / 1000;
                if (second > TimeUnit.MINUTES.toSeconds(1)) {
                    // The old task is dropped before submitPaper so parsePaper can schedule a
                    // fresh one from the server's new current time.
                    DebounceHandler.getInstance().removeCallbacksAndMessages(null);
                    //真实时间 - 定时任务时间 > 1分钟
                    submitPaper(true);
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
            // Records when the screen left the foreground; onResume measures the gap from this
            // value.
            pauseStartMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void setTitle() {
        activity.fromWhere.setText(activity.getString(R.string.exercise_main_paper));
    }

    @Override
    public void releaseCache() {
        // Stores the paper id as the exam id in PracticeRecordStore. parsePaper calls this after
        // each successful parse.
        PracticeRecordStore.getInstance().setExamIdValue(paperId);
    }

    @Override
    public void onMoreClick() {
        activity.clickEvent(activity.getString(R.string.paper_module_more));
    }

    /**
     * 显示退出对话框
     */
    @Override
    public void showExitDialog() {
        // A new dialog is built on every call, and the field points at the latest one, which both
        // button listeners dismiss.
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
                // Confirming closes the dialog and finishes the activity; this path does not call
                // saveProgress.
                exitDialog.dismiss();
                //正常流程退出
                activity.finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Used when forceSubmit is 2. Counting starts from the seconds already consumed, stops at
     * 359999, and gets realPaperTime so the view can report when the paper duration is passed.
     */
    public void startCountUpTimer() {
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        builder.setCountDown(false);
        builder.setTotalStartTime(pagerModule.getConsumetime());
        builder.setRealPaperTime((int) realPaperTime);
        builder.setStopTime(359999);
        // Passing the real paper time only shows a toast; counting goes on.
        activity.timer.setOnRealPaperArrivedListener(new ETimerView.OnRealPaperArrivedListener() {
            @Override
            public void realPaperOver() {
                ToastUtils3.showToast(activity.getResources().getString(R.string
                        .exercise_real_paper_arrived_time));
            }
        });
        activity.timer.setConfig(builder.build());
        activity.timer.setImgGone(View.GONE);
        activity.timer.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timer.start();
        activity.timer.setVisibility(View.VISIBLE);
    }

    public void setContentVisible(boolean success) {
        // Passing false shows the content and hides the error view, which is how a successful
        // fetch calls it; true does the opposite.
        activity.contentLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        activity.errorView.setVisibility(success ? View.VISIBLE : View.GONE);
    }


    /**
     * 显示下载按钮
     */
    public void showDownloadView() {
        // Builds a list item bean from the paper module so the download view can show url, size,
        // name and difficulty; paper_pattern is set to 2 here.
        OldExamListItemBean bean = new OldExamListItemBean();
        bean.setDownload_url(pagerModule.getCdn_download_url());
        bean.setPdf_size(FileUtils.formatFileSize(pagerModule.getPdf_size()));
        bean.setApp_name(paperName);
        bean.setDifficulty(pagerModule.getDifficulty());
        bean.setPaper_pattern(2);
        activity.downloadView.setOldExamListItemBean(bean);
        activity.downloadView.onStateChanged();
        activity.downloadView.updateDownloadState();
        activity.downloadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                // Other-channel clicks are forwarded as a DownloadEvent on the EventBus rather
                // than handled here.
                postDownloadEvent();
            }
        });
    }


    public void postDownloadEvent() {
        DownloadEvent downloadEvent = new DownloadEvent();
        downloadEvent.setPdfSize(pagerModule.getPdf_size());
        downloadEvent.setDownloadUrl(pagerModule.getCdn_download_url());
        downloadEvent.setPaperName(paperName);
        downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
        downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
        // An empty version string becomes -1, and a non-numeric one makes Integer.valueOf throw
        // NumberFormatException.
        downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ?
                -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
        downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
        EventBus.getDefault().post(downloadEvent);
    }

    @Override
    public void initFromIntent() {
        notesArgument = (ShenLunNotesBeforeArgument) activity.getIntent()
                .getSerializableExtra("shenlun_notesbefore_arg");
        // A missing intent extra leaves notesArgument null, and this line then throws
        // NullPointerException.
        paperId = notesArgument.getPaperId();
        outPaperName = notesArgument.getPaperNameReceivedFromOut();
        submitTime = notesArgument.getSubmitTime();
        // forceSubmit is inherited. In parsePaper, 1 selects the countdown and 2 the count-up
        // timer. A value of 2 also sends 0 instead of 1 as the last getPaperModule argument.
        forceSubmit = notesArgument.getForceSubmit();
    }

    @Override
    public void submitPaper(boolean force) {
        // Fetches the paper module and hands the raw response to parsePaper; the loading dialog is
        // dismissed on both success and failure.
        activity.showLoadingDialog();
        activity.callEnqueue(activity.getPelvavexApi().getPaperModule(AppConfig.getUserId(),
                notesArgument.getPaperId(), AppConfig.getExamId(),
                AppConfig.getChannel(), PracticeRecordStore.getInstance().getCoding(),
                forceSubmit == 2 ? 0 : 1),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        activity.dismissLoadingDialog();
                        // Failure code 3 closes the loading dialog without showing an error; every
                        // other code is shown.
                        if (code != 3) {
                            activity.showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Call<String> call, int response, String msg,
                                          String responseString) {
                        activity.dismissLoadingDialog();
                        // Response 0 is success. Any other value shows error 1 and toasts the
                        // server message when there is one.
                        if (response == 0) {
                            setContentVisible(false);
                            if (AppConfig.getOrigin() == 1) {
                                postJoinedEvent();
                            }
                            parsePaper(responseString);
                        } else {
                            activity.showError(1);
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils3.showToast(msg);
                            }
                        }
                    }
                });
    }

    @Override
    public int getPaperOrigin() {
        return PaperOrigin.PAPER.getValue();
    }

    private DoPaperArgument buildDoPaperArgument(String blockId) {
        DoPaperArgument doPaperArgument = new DoPaperArgument();
        // Reads the timer's current count, so parsePaper must have configured the timer first.
        doPaperArgument.setStartTime(activity.timer.getTotalCount());
        doPaperArgument.setEndTime(0);
        doPaperArgument.setRealPaperTime((int) realPaperTime);
        doPaperArgument.setPaperId(notesArgument.getPaperId());
        doPaperArgument.setRecord_id(recordId);
        doPaperArgument.setBlockId(blockId);
        doPaperArgument.setRecord_sub_id(recordId);
        doPaperArgument.setNativeExamId(notesArgument.getNativeExamId());
        doPaperArgument.setOrgin(getPaperOrigin());
        doPaperArgument.setPaperName(paperName);
        doPaperArgument.setCdn_download_url(pagerModule.getCdn_download_url());
        doPaperArgument.setDownload_url(pagerModule.getCdn_download_url());
        doPaperArgument.setIsForce(notesArgument.getForceSubmit());
        doPaperArgument.setPaper_pattern(pagerModule.getPaper_pattern());
        return doPaperArgument;
    }

    @Override
    public void saveProgress(int type) {
        // Nothing is sent while the timer count is zero or below.
        if (activity.timer != null && activity.timer.getTotalCount() > 0) {
            long totalCount;
            if (forceSubmit == 1) {
                // A countdown holds time left, so elapsed time is realPaperTime minus it. For
                // example, 7200 seconds total with 5400 left sends 1800.
                totalCount = realPaperTime - activity.timer.getTotalCount();
            } else {
                totalCount = activity.timer.getTotalCount();
            }
            // The save result is not acted on in the success callback.
            ApiCaller.enqueue(activity.getPelvavexApi().saveTime(recordId,
                    totalCount, getPaperOrigin()), new JsonResponseHandler() {
                @Override
                public void onSuccess(Call<String> call, int response, String msg,
                                      String responseString) {

                }
            });
        }
    }

    @Override
    public void startDoExercise() {
        // Block id "0" opens the whole paper, matching the case in showBlockList where the first
        // block id is empty or zero.
        PageLauncher.routeToRecordedPaperPractice(activity, buildDoPaperArgument("0"),
                7);
    }

    /**
     * Pauses the timer when AppConfig reports the app going to the background; onResume continues
     * it.
     */
    public AppConfig.BackgroundListener timerPauseListener = new AppConfig.BackgroundListener() {
        @Override
        public void onBackground() {
            if (activity.timer != null) {
                //暂停计时
                activity.timer.pauseTime();
            }
        }
    };


    public void parsePaper(String responseString) {
        // A null parse result or an empty block list shows error 1 and stops before any view or
        // timer is touched.
        pagerModule = JsonUtils.fromJson(responseString, PagerModuleResponseBean.class);
        if (pagerModule != null) {
            List<PagerModuleResponseBean.ListBean> blocks = pagerModule.getList();
            if (ListUtils4.isEmpty(blocks)) {
                activity.showError(1);
                return;
            }
            // Duration arrives in minutes, so 120 becomes 7200 seconds.
            realPaperTime = TimeUnit.MINUTES.toSeconds(pagerModule.getDuration());
            currentTime = pagerModule.getCurrentTime();
            // A paper name passed in through the intent wins over the server title.
            if (!TextUtils.isEmpty(outPaperName)) {
                paperName = outPaperName;
            } else {
                paperName = pagerModule.getTitle();
            }
            activity.pagerTitle.setText(paperName);
            recordId = pagerModule.getRecordId();
            String content = pagerModule.getContent();
            if (!TextUtils.isEmpty(content)) {
                // API 24 and later use fromHtml with compact mode; older versions use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.notesBeforeAnswer.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                    activity.notesBeforeAnswerAll.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    activity.notesBeforeAnswer.setText(Html.fromHtml(content));
                    activity.notesBeforeAnswerAll.setText(Html.fromHtml(content));
                }
                activity.describeLayout.setVisibility(View.VISIBLE);
                activity.beginDoExercise.setVisibility(View.VISIBLE);
            } else {
                activity.describeLayout.setVisibility(View.GONE);
                activity.beginDoExercise.setVisibility(View.GONE);
            }
            // showBlockList runs after the content branch above, so its choice of visibility for
            // beginDoExercise overrides the one set there.
            showDownloadButton(pagerModule);
            showDownloadView();
            releaseCache();
            showBlockList(blocks);
            // Values of forceSubmit other than 1 and 2 start no timer.
            if (forceSubmit == 2) {
                //顺计时
                startCountUpTimer();
            } else if (forceSubmit == 1) {
                // The start-answer dialog is shown only when no time has been consumed yet.
                if (pagerModule.getConsumetime() == 0) {
                    showStartAnswerDialog();
                }
                //真卷倒计时
                startCountDownTimer();
            }
            // Origin 1 never schedules the correction screen.
            if(AppConfig.getOrigin() != 1) {
                scheduleCorrectionIfTimeUp();
            }
        } else {
            activity.showError(1);
        }
    }

    public void startCountDownTimer() {
        //已完成的时间
        int hasCompleteTime = pagerModule.getConsumetime();
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setShowSecond(true);
        builder.setCountDown(true);
        // Remaining time is the duration minus time already used. For example, 7200 minus 1800
        // starts the countdown at 5400, and it stops at 0.
        builder.setTotalStartTime((int) realPaperTime - hasCompleteTime);
        builder.setStopTime(0);
        activity.timer.setConfig(builder.build());
        activity.timer.setImgGone(View.GONE);
        activity.timer.setTimerColorAndSize(R.color.exercise_c2a2e3d, 16);
        activity.timer.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                // The timer is destroyed before the state reset and the submit dialog.
                activity.timer.destoryTime();
                onTimeUp();
            }
        });
        activity.timer.start();
        activity.timer.setVisibility(View.VISIBLE);
    }

    public void onTimeUp() {
        // Clears the ShenLun state held by PageLauncher, then shows the submit dialog.
        PageLauncher.resetShenLunState();
        showSubmitPaperDialog();
    }


    /**
     * 显示 题型，题量
     */
    public void showBlockList(List<PagerModuleResponseBean.ListBean> lists) {
        if (lists == null || lists.size() == 0) {
            return;
        }
        String blockId = lists.get(0).getBlockId();
        // An empty or zero first block id shows the start button and the full notes instead of
        // block rows. A non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(blockId) || Integer.valueOf(blockId) == 0) {
            activity.beginDoExercise.setVisibility(View.VISIBLE);
            activity.tipBlockLayout.setVisibility(View.GONE);
            activity.arrowLayout.setVisibility(View.INVISIBLE);
            activity.notesBeforeAnswerAll.setVisibility(View.VISIBLE);
            activity.notesBeforeAnswer.setVisibility(View.GONE);
        } else {
            activity.beginDoExercise.setVisibility(View.GONE);
            activity.tipBlockLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a refetch from adding a second copy of each block row.
            activity.container.removeAllViews();
            for (int i = 0; i < lists.size(); i++) {
                final QuestionType questionType = new QuestionType(activity);
                questionType.setTitle(lists.get(i).getName());
                // Counts render as separate done and total labels. For example, done 3 and total
                // 10 show "3" and "/10".
                questionType.setTotalCount(lists.get(i).getTotalCount() == 0 ? "/0" :
                        "/" + lists.get(i).getTotalCount());
                questionType.setDoneCount(lists.get(i).getDoneCount() == 0 ? "0" :
                        "" + lists.get(i).getDoneCount());
                questionType.setBlockId(lists.get(i).getBlockId());
                questionType.setRootBackResource(R.mipmap.paper_module_page);
                questionType.setDoneTextColor(AppConfig.getSkinMainColor());
                questionType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The argument is built at click time, so it carries the timer count at
                        // the moment of the tap.
                        PageLauncher.routeToRecordedPaperPractice(activity,
                                buildArgumentFor(SubjectivePaperCoverPresenter2.this, questionType.getBlockId()),
                                7);
                    }
                });
                activity.container.addView(questionType);
            }
        }
    }


    public void showDownloadButton(PagerModuleResponseBean pagerModuleResponseBean) {
        // The download view is shown only when a CDN url is present.
        if (!TextUtils.isEmpty(pagerModuleResponseBean.getCdn_download_url())) {
            ViewVisibilityUtils.updateVisibilityDefault(activity.downloadView);
        } else {
            activity.downloadView.setVisibility(View.GONE);
        }
    }


    public void registerTimerListener() {
        // Adds the same listener that the constructor already adds.
        AppConfig.addListener(timerPauseListener);
    }

    public void unregisterTimerListener() {
        AppConfig.removeListener(timerPauseListener);
    }

    /**
     * Static accessors let the anonymous listeners reach private members of a given presenter.
     */
    public static DoPaperArgument buildArgumentFor(SubjectivePaperCoverPresenter2 presenter, String blockId) {
        return presenter.buildDoPaperArgument(blockId);
    }

    public static StartAnswerDialog getStartAnswerDialog(SubjectivePaperCoverPresenter2 presenter) {
        return presenter.startAnswerDialog;
    }

    public static void openCorrection(SubjectivePaperCoverPresenter2 presenter) {
        presenter.openWillNotBeCorrected();
    }

    public static void postJoinedEventFor(SubjectivePaperCoverPresenter2 presenter) {
        presenter.postJoinedEvent();
    }
}
