/*
 * An abstract screen that loads a book-practice score report from the server and shows it in a
 * list. It also decides where the bottom "continue" button leads: more practice, the next
 * category, the next report or an unlock target. initData reads the intent argument and starts
 * fetchData. The callback then parses the JSON into scoreReport, builds the list adapter and sets
 * btnStatus, which the click handlers later read. Every launch path builds a fresh or updated
 * argument, opens the target page and finishes this screen. The header fades from transparent to
 * white as the page scrolls, against a height measured once after the first layout.
 */
package com.dalrotia.books.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.exercise.ExerciseBookScoreReportAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.exercisebook.ExerciseBookScoreReport;
import com.dalrotia.practice.bean.exercisebook.UnlockInfoModel;
import com.dalrotia.practice.bean.share.ExerciseShareModel;
import com.dalrotia.practice.widget.ExerciseNestedScrollView;
import com.dalrotia.practice.widget.dialog.DownloadDialog;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.JsonResponseHandler;
import unnamed.PageLauncher;
import unnamed.PermissionRationale;
import unnamed.PracticeNavigator;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.ShareConfig;
import unnamed.ExerciseShareDialog;

/**
 * Subclasses may fill initExtraViews and may replace createReportAdapter; the layout, data loading
 * and navigation stay here.
 */
public abstract class BaseExerciseScoreReportActivity extends EBaseActivity {
    /**
     * Copied from the incoming book argument and put on every argument this screen builds, so the
     * next page keeps the same work context.
     */
    public String workId;
    @BindView(R2.id.bookScoreReportToBack)
    public ImageView toBack;
    @BindView(R2.id.bookScoreReportPreviousPageTitle)
    public TextView previousPageTitle;
    @BindView(R2.id.bookScoreReportTitle)
    public TextView title;
    @BindView(R2.id.scoreReportContinueDoExercise)
    public TextView continueDoExercise;
    @BindView(R2.id.scoreReportAllAnalysis)
    public TextView allAnalysis;
    @BindView(R2.id.scoreReportErrorAnalysis)
    public TextView errorAnalysis;
    @BindView(R2.id.writeCard)
    public ImageView writeCard;
    @BindView(R2.id.bookScoreReportErrorView)
    public EViewErrorView errorView;
    @BindView(R2.id.bookScoreReportRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.reportName)
    public TextView reportName;
    @BindView(R2.id.exercise_error_analysis_right_line)
    public View errorAnalysisRightLine;
    @BindView(R2.id.exercise_submit_score_report_iv_share)
    public ImageView iv_share;
    @BindView(R2.id.rl)
    public RelativeLayout rlHead;
    @BindView(R2.id.netScroll)
    public ExerciseNestedScrollView netScrollExercise;
    /**
     * Null until a successful response is parsed; nearly every handler returns early while it is
     * null.
     */
    public ExerciseBookScoreReport scoreReport;
    /**
     * Read from the "correct_status" extra with a default of 0, and passed unchanged to every
     * analysis page.
     */
    public int correctStatus;
    public BookScoreReportArgument reportArgument;
    public boolean showComment;
    public boolean task;
    /**
     * An empty string for stage 1; in any other stage, the argument's question ids joined by
     * ExerciseUtils. It is sent as the question-id parameter of the report request.
     */
    public String questionIds;
    public int stage;

    /**
     * Stays null until updateBottomButton sets it, and handleContinueClick ignores clicks while it
     * is null.
     */
    public BtnStatus btnStatus;
    public ExerciseShareModel shareModel;
    public ExerciseShareDialog shareDialog;
    /**
     * Stays 0 until reportName has been laid out once, so before that the scroll listener treats
     * any positive offset as past the report header.
     */
    public int reportHeight = 0;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_exercise_score_report;
    }

    @Override
    public void initData() {
        // Without an argument or its book argument, the error view is shown and no request is
        // made.
        reportArgument = (BookScoreReportArgument) getIntent().getSerializableExtra("exercise_score_report_arg");
        correctStatus = getIntent().getIntExtra("correct_status", 0);
        if (reportArgument == null || reportArgument.getDoBookArgument() == null) {
            showError(3);
            return;
        }

        task = reportArgument.getDoBookArgument().isTask();
        workId = reportArgument.getDoBookArgument().getWorkId();
        showComment = reportArgument.isShowComment();
        // The caller's page name is shown as the back label beside the arrow.
        previousPageTitle.setText(reportArgument.getDoBookArgument().getFromWhere());
        stage = reportArgument.getStage();
        questionIds = stage == 1 ? "" : ExerciseUtils.joinWithComma(reportArgument.getQuestionIds());

        // The caller can hide the continue button entirely, whatever state the report later gives
        // it.
        continueDoExercise.setVisibility(reportArgument.isHideContinuePracticeBtn() ? View.GONE : View.VISIBLE);

        // The request runs asynchronously, so the task label below is set before any report data
        // arrives.
        fetchData();
        if (task) {
            reportName.setText(getString(R.string.exercise_work_home_string));
        }
    }

    @Override
    public void initImmersionBar() {
        // The header is drawn under a transparent status bar; the scroll listener then tints the
        // bar and header together.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(false);
        mImmersionBar.titleBar(rlHead).transparentStatusBar().init();
    }

    @Override
    public void initListener() {
        toBack.setOnClickListener(v -> onBackPressedSupport());
        previousPageTitle.setOnClickListener(v -> onBackPressedSupport());
        continueDoExercise.setOnClickListener(v -> {
            // When the report uses unlock mode 2, the button follows the unlock rules; otherwise
            // it follows btnStatus.
            if (scoreReport != null && scoreReport.getUnlock_mode() == 2) {
                handleUnlock();
            } else {
                handleContinueClick();
            }
        });
        allAnalysis.setOnClickListener(v -> {
            openAllAnalysis();
        });
        errorAnalysis.setOnClickListener(v -> {
            openErrorAnalysis();
        });


        writeCard.setOnClickListener(v -> showDownloadDialog());

        iv_share.setOnClickListener(v -> {
            // Same condition parseData uses to show the share icon, so a click only acts when
            // there is a QR code list.
            if (shareModel != null && shareModel.getQr_code_list() != null) {
                // Storage permissions are asked for before sharing; the dialog is built once on
                // first use and then reused, keeping the shareModel it was built with.
                PermissionHelper.with(mActivity).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new PermissionRationale()).onGranted(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Checked again because the granted callback may arrive without every
                        // requested permission held.
                        if (PermissionHelper.hasPermissions(mActivity, permissions)) {
                            if (shareDialog == null) {
                                shareDialog = new ExerciseShareDialog(mActivity, shareModel);
                            }
                            if (!shareDialog.isShowing()) {
                                shareDialog.show();
                            }
                        }
                    }
                }).start();
            }
        });
        netScrollExercise.setCallback(new ExerciseNestedScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Fades the header while the offset is inside the report area. Example: with
                // reportHeight 200 and t 50, percent is 0.25 and the header alpha is (int)63.75 =
                // 63. The status bar colour is interpolated from 0 (fully transparent) to -1
                // (opaque white) by that same fraction.
                float centerYPercent = 0;
                // Both bounds are strict, so offsets 0 and 1 skip this fade; offset 0 is handled
                // below and offset 1 leaves the previous colours as they are.
                if ((t > 1) && (t < reportHeight)) {
                    float percent = (float) t / (float) reportHeight;
                    centerYPercent = percent * 255;
                    rlHead.setBackgroundColor(Color.argb((int) centerYPercent, 255, 255, 255));
                    Integer startColor = 0;
                    Integer endColor = -1;
                    Integer currentColor = ArgbEvaluatorCompat.getInstance().evaluate(percent, startColor, endColor);
                    if (percent > 0) {
                        mImmersionBar.statusBarColorInt(currentColor).statusBarDarkFont(true, percent).init();
                    } else {
                        mImmersionBar.statusBarColorInt(currentColor).statusBarDarkFont(false).init();
                    }
                    // Light icons are used while the header is still mostly transparent over the
                    // report background.
                    toBack.setImageResource(R.mipmap.ic_white_arrow);
                    iv_share.setImageResource(R.mipmap.exercise_share_white);
                }
                // Past the measured height, the header and status bar become solid white and the
                // icons switch to their dark versions.
                if (t >= reportHeight && centerYPercent <= 255) {
                    rlHead.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mImmersionBar.statusBarColorInt(Color.WHITE).init();
                    toBack.setImageResource(R.mipmap.back);
                    iv_share.setImageResource(R.mipmap.exercise_share_black);
                }
                // At the very top, the header and status bar go fully transparent again and the
                // light icons come back.
                if (t == 0) {
                    rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    Integer startColor = 0;
                    Integer endColor = -1;
                    Integer currentColor = ArgbEvaluatorCompat.getInstance().evaluate(0, startColor, endColor);
                    mImmersionBar.statusBarColorInt(currentColor).statusBarDarkFont(false).init();
                    toBack.setImageResource(R.mipmap.ic_white_arrow);
                    iv_share.setImageResource(R.mipmap.exercise_share_white);
                    previousPageTitle.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                }
                // This runs after the top-of-page block, so it has the final say on the title
                // swap: the centred title shows only when t is strictly greater than reportHeight.
                if (t > reportHeight) {
                    previousPageTitle.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                } else {
                    previousPageTitle.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                }
            }
        });
        // A one-shot listener that records reportName's height after the first layout; it removes
        // itself so later layouts don't change reportHeight.
        ViewTreeObserver vto = reportName.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing a listener from an observer that is no longer alive throws, hence the
                // check.
                if (vto.isAlive()) {
                    vto.removeOnGlobalLayoutListener(this);
                }
                reportHeight = reportName.getHeight();

            }
        });
    }

    @Override
    public void initView() {
        // Routing injection runs before the subclass hook, so injected fields are ready in
        // initExtraViews.
        ARouter.getInstance().inject(this);
        initExtraViews();
    }

    /**
     * The click event is logged even when there is no report yet. The method numbers every
     * question 1-based in place on the report's own list, then opens the analysis at the first
     * question.
     */
    public void openAllAnalysis() {
        clickEvent(getString(R.string.user_click_all_exercise_analysis_btn));
        if (scoreReport == null) {
            return;
        }
        QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
        // With no questions nothing opens, and the argument built above is dropped.
        if (ListUtils4.isEmpty(scoreReport.getAll_id())) {
            return;
        }
        for (int i = 0; i < scoreReport.getAll_id().size(); i++) {
            ScoreReportWrongItem item = scoreReport.getAll_id().get(i);
            if (item != null) {
                item.setQuestion_number(i + 1);
            }
        }
        argument.setItems(scoreReport.getAll_id());
        argument.setOrigin(0);
        argument.setBeginPosition(0);
        argument.setQuweiMock(false);
        argument.setCorrectStatus(correctStatus);
        argument.setWorkId(workId);
        if (!ListUtils4.isEmpty(scoreReport.getAll_id())) {
            argument.setQuestionCount(scoreReport.getAll_id().size());
        }
        PageLauncher.openErrorAnalysis(BaseExerciseScoreReportActivity.this, argument);
    }

    /**
     * Needs both a non-empty wrong list and a non-empty full list, because wrong items are
     * numbered by their position in the full list.
     */
    private void openErrorAnalysis() {
        clickEvent(getString(R.string.user_click_error_exercise_analysis_btn));
        if (scoreReport == null) {
            return;
        }
        ExerciseBookScoreReport report = scoreReport;
        if (report.getWrong_id() == null || report.getWrong_id().size() == 0 || ListUtils4.isEmpty(report.getAll_id())) {
            return;
        }
        // Numbering must run before the wrong list is handed to the analysis page, so that each
        // wrong item shows its place in the whole exercise.
        numberWrongQuestions(report);
        QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
        argument.setItems(report.getWrong_id());
        argument.setOrigin(0);
        argument.setBeginPosition(0);
        argument.setQuweiMock(false);
        argument.setQuestionCount(report.getAll_id().size());
        argument.setWorkId(workId);
        argument.setCorrectStatus(correctStatus);
        PageLauncher.openErrorAnalysis(BaseExerciseScoreReportActivity.this, argument);
    }

    /**
     * 设置题目编号
     */
    private void numberWrongQuestions(ExerciseBookScoreReport report) {
        // Each wrong item gets the 1-based position of the full-list item with the same question
        // id. Example: full ids [a, b, c] and wrong ids [c, a] give c the number 3 and a the
        // number 1. Full items with a null or empty id are skipped, and a wrong item whose id
        // matches nothing keeps its old number.
        for (int i = 0; i < report.getAll_id().size(); i++) {
            ScoreReportWrongItem allItem = report.getAll_id().get(i);
            if (allItem == null || TextUtils.isEmpty(allItem.getQuestion_id())) {
                continue;
            }
            for (int j = 0; j < report.getWrong_id().size(); j++) {
                ScoreReportWrongItem wrongItem = report.getWrong_id().get(j);
                if (wrongItem == null || !allItem.getQuestion_id().equals(wrongItem.getQuestion_id())) {
                    continue;
                }
                // Inner loop goes on after a match, so duplicate wrong entries for one question
                // all get the same number.
                wrongItem.setQuestion_number(i + 1);
            }
        }
    }

    /**
     * Only three states lead anywhere; END has no case, and the normal style disables the button
     * for END anyway.
     */
    private void handleContinueClick() {
        if (reportArgument == null || reportArgument.getDoBookArgument() == null || btnStatus == null) {
            return;
        }
        // CONTINUE goes back to the same practice, CONTINUE_NEXT starts the next category, and
        // LOOK_NEXT opens the next category's report.
        switch (btnStatus) {
            case CONTINUE:
                goToContinuePractice();
                break;
            case CONTINUE_NEXT:
                continueToNextCategory(reportArgument.getDoBookArgument());
                break;
            case LOOK_NEXT:
                startNextCategoryReport(reportArgument.getDoBookArgument());
                break;
        }
    }

    /**
     * 解锁
     */
    private void handleUnlock() {
        // Acts only for unlock statuses 3, 4 and 5, the same states setUnlockButtonStyle enables;
        // any other status leaves the screen open.
        if (reportArgument == null || reportArgument.getDoBookArgument() == null) {
            return;
        }
        DoBookArgument unlockArg = reportArgument.getDoBookArgument();
        if (scoreReport == null || scoreReport.getUnlock_info() == null) {
            return;
        }
        // An unlock category id of 0 means there is nothing to open, so the click does nothing.
        if (scoreReport.getUnlock_info().getUnlock_cate_id() == 0) {
            return;
        }
        UnlockInfoModel unlockInfo = scoreReport.getUnlock_info();
        switch (unlockInfo.getUnlock_status()) {
            // Status 3 reuses the incoming book argument and only swaps in the unlock category id.
            // Question type 1 goes to book practice, and type 2 goes to the task or temp paper
            // page depending on task. Any other type neither launches nor finishes.
            case 3:
                if (unlockInfo.getUnlock_question_type() == 1) {
                    unlockArg.setBookCateId(unlockInfo.getUnlock_cate_id());
                    PageLauncher.routeToDoBookPractice(this, unlockArg);
                    finish();
                } else if (unlockInfo.getUnlock_question_type() == 2) {
                    unlockArg.setBookCateId(unlockInfo.getUnlock_cate_id());
                    if (task) {
                        PageLauncher.openTaskPracticeBook(this, unlockArg, new DoPaperArgument());
                    } else {
                        PageLauncher.openZhuGuanEBookPracticeTemp(this, unlockArg, new DoPaperArgument());
                    }
                    finish();
                }
                break;
            // Status 4 builds a fresh argument from the report's practice, level and subject names
            // plus the unlock category. With next_if_done 0 the category is practised; with 1 its
            // report is opened instead.
            case 4:
                if (scoreReport.getNext_if_done() == 0) {
                    if (unlockInfo.getUnlock_question_type() == 1) {
                        DoBookArgument argument = new DoBookArgument();
                        argument.setPractice_id(scoreReport.getPractice_id());
                        argument.setBookCateId(unlockInfo.getUnlock_cate_id());
                        argument.setBookCateLevel(scoreReport.getType());
                        argument.setBookCate1Name(scoreReport.getSubject_1());
                        argument.setBookCate2Name(scoreReport.getSubject_2());
                        argument.setBookCate3Name(scoreReport.getSubject_3());
                        argument.setFromWhere(unlockArg.getFromWhere());
                        argument.setTask(task);
                        argument.setWorkId(workId);
                        PageLauncher.routeToDoBookPractice(this, argument);
                        finish();
                    } else if (unlockInfo.getUnlock_question_type() == 2) {
                        DoBookArgument argument = new DoBookArgument();
                        argument.setPractice_id(scoreReport.getPractice_id());
                        argument.setBookCateId(unlockInfo.getUnlock_cate_id());
                        argument.setBookCateLevel(scoreReport.getType());
                        argument.setBookCate1Name(scoreReport.getSubject_1());
                        argument.setBookCate2Name(scoreReport.getSubject_2());
                        argument.setBookCate3Name(scoreReport.getSubject_3());
                        argument.setFromWhere(unlockArg.getFromWhere());
                        argument.setTask(task);
                        argument.setWorkId(workId);
                        if (task) {
                            PageLauncher.openTaskPracticeBook(this, argument, new DoPaperArgument());
                        } else {
                            PageLauncher.openZhuGuanEBookPracticeTemp(this, argument, new DoPaperArgument());
                        }
                        finish();
                    }
                } else if (scoreReport.getNext_if_done() == 1) {
                    if (unlockInfo.getUnlock_question_type() == 1) {
                        DoBookArgument argument = new DoBookArgument();
                        argument.setPractice_id(scoreReport.getPractice_id());
                        argument.setBookCateId(unlockInfo.getUnlock_cate_id());
                        argument.setBookCateLevel(scoreReport.getType());
                        argument.setBookCate1Name(scoreReport.getSubject_1());
                        argument.setBookCate2Name(scoreReport.getSubject_2());
                        argument.setBookCate3Name(scoreReport.getSubject_3());
                        argument.setTask(task);
                        argument.setWorkId(workId);
                        argument.setFromWhere(unlockArg.getFromWhere());
                        // The report is reopened at stage 1 with null question ids, so the new
                        // screen requests it with an empty question-id string.
                        BookScoreReportArgument reportIdArgument = new BookScoreReportArgument();
                        reportIdArgument.setDoBookArgument(argument);
                        reportIdArgument.setRecordId(scoreReport.getRecord_id());
                        reportIdArgument.setQuestionIds(null);
                        reportIdArgument.setStage(1);
                        reportIdArgument.setTask(task);
                        reportIdArgument.setWorkId(workId);
                        PageLauncher.openExerciseScoreReport(mActivity, reportIdArgument);
                        finish();
                    } else if (unlockInfo.getUnlock_question_type() == 2) {
                        DoBookArgument argument = new DoBookArgument();
                        argument.setPractice_id(scoreReport.getPractice_id());
                        argument.setBookCateId(unlockInfo.getUnlock_cate_id());
                        argument.setBookCateLevel(scoreReport.getType());
                        argument.setBookCate1Name(scoreReport.getSubject_1());
                        argument.setBookCate2Name(scoreReport.getSubject_2());
                        argument.setBookCate3Name(scoreReport.getSubject_3());
                        argument.setFromWhere(unlockArg.getFromWhere());
                        BookScoreReportArgument reportIdArgument = new BookScoreReportArgument();
                        reportIdArgument.setDoBookArgument(argument);
                        reportIdArgument.setRecordId(scoreReport.getRecord_id());
                        reportIdArgument.setQuestionIds(null);
                        reportIdArgument.setStage(1);
                        // Type-2 unlock targets open through the paper report page, which also
                        // receives the current correct status.
                        PracticeNavigator.openPaperScoreReport(this, reportIdArgument, correctStatus);
                        finish();
                    }
                }
                break;
            // Status 5 follows the same routing as status 3.
            case 5:
                if (unlockInfo.getUnlock_question_type() == 1) {
                    unlockArg.setBookCateId(unlockInfo.getUnlock_cate_id());
                    PageLauncher.routeToDoBookPractice(this, unlockArg);
                    finish();
                } else if (unlockInfo.getUnlock_question_type() == 2) {
                    unlockArg.setBookCateId(unlockInfo.getUnlock_cate_id());
                    if (task) {
                        PageLauncher.openTaskPracticeBook(this, unlockArg, new DoPaperArgument());
                    } else {
                        PageLauncher.openZhuGuanEBookPracticeTemp(this, unlockArg, new DoPaperArgument());
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * 继续做题
     */
    public void goToContinuePractice() {
        // Re-enters the practice with the exact argument this report was opened with.
        PageLauncher.routeToDoBookPractice(this, reportArgument.getDoBookArgument());
        finish();
    }

    /**
     * Opens the write-card page for the next category; its node id is the next category id as a
     * string. This is reached only from the download dialog's write-sheet action.
     */
    public void startNextChapter() {
        if (scoreReport == null) {
            return;
        }
        DoBookArgument argument = new DoBookArgument();
        argument.setPractice_id(scoreReport.getPractice_id());
        argument.setBookCateId(scoreReport.getNext_cate_id());
        argument.setBookCateLevel(scoreReport.getType());
        argument.setBookCate1Name(scoreReport.getSubject_1());
        argument.setBookCate2Name(scoreReport.getSubject_2());
        argument.setBookCate3Name(scoreReport.getSubject_3());
        argument.setNodeId(String.valueOf(scoreReport.getNext_cate_id()));
        argument.setRecordId(scoreReport.getRecord_id());
        argument.setTask(task);
        argument.setWorkId(workId);
        PageLauncher.openBookWriteCard(mActivity, argument);
        finish();
    }

    /**
     * There is no null check on scoreReport, which holds because btnStatus, the only route here,
     * is set only after a report is parsed. A next-category question type of 0 just goes back,
     * type 1 opens book practice and any other value opens the paper page.
     */
    public void continueToNextCategory(DoBookArgument doBookArgument) {
        int questionType = scoreReport.getNext_cate_question_type();
        if (questionType == 0) {
            onBackPressedSupport();
        } else if (questionType == 1) {
            startNextCategory(doBookArgument);
        } else {
            startNextCategoryPaper(doBookArgument);
        }
    }

    private void startNextCategory(DoBookArgument argument) {
        if (scoreReport != null) {
            DoBookArgument doBookArg = new DoBookArgument();
            doBookArg.setPractice_id(scoreReport.getPractice_id());
            doBookArg.setBookCateId(scoreReport.getNext_cate_id());
            doBookArg.setBookCateLevel(scoreReport.getType());
            doBookArg.setBookCate1Name(scoreReport.getSubject_1());
            doBookArg.setBookCate2Name(scoreReport.getSubject_2());
            doBookArg.setBookCate3Name(scoreReport.getSubject_3());

            // The back label passes on to the next page, so its back text names the same caller.
            doBookArg.setFromWhere(argument.getFromWhere());
            doBookArg.setTask(task);
            doBookArg.setWorkId(workId);

            PageLauncher.routeToDoBookPractice(this, doBookArg);
            finish();
        }
    }

    /**
     * 跳转到下一个练习报告页
     */
    public void startNextCategoryReport(DoBookArgument argument) {
        // Opens the next category's report at stage 1 with null question ids, using the current
        // record id.
        if (scoreReport != null) {
            DoBookArgument doBookArg = new DoBookArgument();
            doBookArg.setPractice_id(scoreReport.getPractice_id());
            doBookArg.setBookCateId(scoreReport.getNext_cate_id());
            doBookArg.setBookCateLevel(scoreReport.getType());
            doBookArg.setBookCate1Name(scoreReport.getSubject_1());
            doBookArg.setBookCate2Name(scoreReport.getSubject_2());
            doBookArg.setBookCate3Name(scoreReport.getSubject_3());
            doBookArg.setTask(task);
            doBookArg.setWorkId(workId);
            doBookArg.setFromWhere(argument.getFromWhere());

            BookScoreReportArgument reportIdArgument = new BookScoreReportArgument();
            reportIdArgument.setDoBookArgument(doBookArg);
            reportIdArgument.setRecordId(scoreReport.getRecord_id());
            reportIdArgument.setQuestionIds(null);
            reportIdArgument.setStage(1);
            reportIdArgument.setTask(task);
            reportIdArgument.setWorkId(workId);
            PageLauncher.openExerciseScoreReport(mActivity, reportIdArgument);
            finish();
        }
    }

    /**
     * Same argument as startNextCategory; task decides between the task practice page and the temp
     * paper page.
     */
    private void startNextCategoryPaper(DoBookArgument argument) {
        if (scoreReport != null) {
            DoBookArgument doBookArg = new DoBookArgument();
            doBookArg.setPractice_id(scoreReport.getPractice_id());
            doBookArg.setBookCateId(scoreReport.getNext_cate_id());
            doBookArg.setBookCateLevel(scoreReport.getType());
            doBookArg.setBookCate1Name(scoreReport.getSubject_1());
            doBookArg.setBookCate2Name(scoreReport.getSubject_2());
            doBookArg.setBookCate3Name(scoreReport.getSubject_3());

            doBookArg.setFromWhere(argument.getFromWhere());
            doBookArg.setTask(task);
            doBookArg.setWorkId(workId);
            if (task) {
                PageLauncher.openTaskPracticeBook(this, doBookArg, new DoPaperArgument());
            } else {
                PageLauncher.openZhuGuanEBookPracticeTemp(this, doBookArg, new DoPaperArgument());
            }
            finish();
        }
    }

    /**
     * Shows the dialog with its download button hidden. Tapping write-sheet closes the dialog
     * first and then opens the next chapter's write card.
     */
    private void showDownloadDialog() {
        DownloadDialog dialog = new DownloadDialog(this);
        dialog.setDownLoadBtnGone();
        dialog.tvWriteSheet.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
        dialog.tvCancel.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
        dialog.writeSheet((View v) -> {
                dialog.dismiss();
                startNextChapter();
        });
        dialog.show();
    }

    /**
     * Repeats the argument check because the error view's retry also calls this method.
     */
    private void fetchData() {
        if (reportArgument == null || reportArgument.getDoBookArgument() == null) {
            return;
        }

        // Each callback closes this loading dialog, on success and on failure.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getBookScoreReport(
                AppConfig.getUserId(),            //用户id
                reportArgument.getRecordId(),
                reportArgument.getDoBookArgument().getPractice_id() + "",
                questionIds,                         //题目ID
                reportArgument.getDoBookArgument().getBookCateId() + "",
                reportArgument.getDoBookArgument().getBookCateLevel(),  //书本级别
                stage,
                reportArgument.getTimeMills(),  //耗时
                reportArgument.getIs_check(),
                AppConfig.getChannel()           //渠道
        ), dataCallback);
    }

    /**
     * Created with the activity and reused for every request, including retries.
     */
    public JsonResponseHandler dataCallback = new JsonResponseHandler() {
        @Override
        public void onSuccess(Call<String> call, int code, String message, String json) {
            dismissLoadingDialog();
            // The error view is hidden first, so a retry that succeeds clears an earlier error. A
            // non-zero result code shows error 3 instead of parsing the payload.
            errorView.setVisibility(View.GONE);
            if (code == 0) {
                parseData(json);
            } else {
                showError(3);
            }
        }

        @Override
        public void onFailed(int statusCode, String message) {
            // Network failures pass their status code to the error view, so its message and retry
            // follow that code.
            super.onFailed(statusCode, message);
            dismissLoadingDialog();
            showError(statusCode);
        }
    };

    /**
     * 解析数据
     *
     * @param json
     */
    private void parseData(String json) {
        // The adapter is built before updateBottomButton, and btnStatus is set by that call before
        // the auto-open check below reads it.
        scoreReport = JsonUtils.fromJson(json, ExerciseBookScoreReport.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(createReportAdapter());
        updateBottomButton();
        // The share icon appears only when sharing is enabled, a report exists and its share info
        // has a QR code list; in every other case it is hidden.
        if (ShareConfig.isShareEnabled()) {
            if (scoreReport != null) {
                shareModel = scoreReport.getShare_info();
                if (shareModel != null && shareModel.getQr_code_list() != null) {
                    iv_share.setVisibility(View.VISIBLE);
                } else {
                    iv_share.setVisibility(View.GONE);
                }
            } else {
                iv_share.setVisibility(View.GONE);
            }
        } else {
            iv_share.setVisibility(View.GONE);
        }
        // When every question is done, no next category exists and there is exactly one question,
        // its analysis opens straight away.
        if (btnStatus != null&&btnStatus == BtnStatus.END&&scoreReport != null&&scoreReport.getAll_id()!=null&&scoreReport.getAll_id().size()==1) {
            openAllAnalysis();
        }
    }

    /**
     * Empty hook that subclasses fill in; it runs during initView.
     */
    public void initExtraViews() {

    }

    /**
     * 更新底部的3个按钮
     */
    private void updateBottomButton() {
        if (scoreReport == null) {
            return;
        }

        // Runs before the null-report check is repeated below; it only ever disables the
        // wrong-answer button.
        updateErrorAnalysisButton(scoreReport);

        //1.未全部完成：notDoneNum大于0，2.全部做完，下一章存在，下一章未做：notDoneNum=0，nextCateId！=0，nextIfDone = 0，3.全部做完，下一章存在，下一章已做：notDoneNum=0,nextCateId!=0,nextIfDone=1,4.全部做完，下一章不存在：notDoneNum=0,nextCateId=0
        if (scoreReport.getNotdone_num() > 0) {
            // Example: notdone 0, next_cate_id 12 and next_if_done 1 give LOOK_NEXT. Other
            // combinations, such as a negative not-done count or next_if_done 2 with a next
            // category, match no branch and leave btnStatus as it was, which is null on a first
            // load.
            btnStatus = BtnStatus.CONTINUE;
        } else if (scoreReport.getNotdone_num() == 0 && scoreReport.getNext_cate_id() != 0 && scoreReport.getNext_if_done() == 0) {
            btnStatus = BtnStatus.CONTINUE_NEXT;
        } else if (scoreReport.getNotdone_num() == 0 && scoreReport.getNext_cate_id() != 0 && scoreReport.getNext_if_done() == 1) {
            btnStatus = BtnStatus.LOOK_NEXT;
        } else if (scoreReport.getNotdone_num() == 0 && scoreReport.getNext_cate_id() == 0) {
            btnStatus = BtnStatus.END;
        }
        //根据练习的解锁条件设置按钮文字及状态
        if (scoreReport != null && scoreReport.getUnlock_mode() == 2) {
            // Unlock mode 2 sets the button from unlock_status; otherwise the label comes from
            // btnStatus.
            setUnlockButtonStyle();
        } else {
            setNormalButtonStyle();
        }

    }

    /**
     * 常规模式下设置3个底部按钮的状态
     */
    private void setNormalButtonStyle() {
        // CONTINUE_NEXT and LOOK_NEXT share the next-category label, and a null btnStatus falls
        // back to the continue label.
        String continueDoTitle = btnStatus == BtnStatus.CONTINUE ? getString(R.string.exercise_continue_exercise) : btnStatus == BtnStatus.CONTINUE_NEXT ? getString(R.string.exercise_next_category) :
                (btnStatus == BtnStatus.LOOK_NEXT ? getString(R.string.exercise_next_category) : (btnStatus == BtnStatus.END ? getString(R.string.exercise_is_end) : getString(R.string.exercise_continue_exercise)));
        int titleColor = btnStatus == BtnStatus.END ? getResources().getColor(R.color.exercise_ccccccc) : getResources().getColor(R.color.exercise_c2a2e3d);
        continueDoExercise.setText(continueDoTitle);
        continueDoExercise.setTextColor(titleColor);
        // Only END disables the button and greys its text; every other state, null included,
        // leaves it clickable.
        continueDoExercise.setEnabled(btnStatus == BtnStatus.END ? false : true);
        // The write-card icon shows only for app origins 2 and 3, and only while questions remain
        // undone.
        if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
            if (btnStatus == BtnStatus.CONTINUE) {
                writeCard.setVisibility(View.VISIBLE);
            } else {
                writeCard.setVisibility(View.GONE);
            }
        } else {
            writeCard.setVisibility(View.GONE);
        }
    }

    /**
     * 设置错题解析按钮的状态
     */
    private void updateErrorAnalysisButton(ExerciseBookScoreReport scoreReport) {
        //如果答错题数为0，则无法点击
        if (scoreReport.getWrong_id() == null || scoreReport.getWrong_id().size() == 0) {
            // This is only ever switched off; nothing here switches the button on again.
            errorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
            errorAnalysis.setEnabled(false);
        }
    }

    /**
     * 解锁模式下设置继续按钮的状态
     */
    private void setUnlockButtonStyle() {
        // Missing unlock info gives an empty, greyed, disabled button.
        if (scoreReport == null || scoreReport.getUnlock_info() == null) {
            continueDoExercise.setText("");
            continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
            continueDoExercise.setEnabled(false);
            return;
        }
        // Statuses 1 and 2 show a fixed label with the button disabled, statuses 3 to 5 show a
        // fixed label with it enabled, and any other status gives an empty disabled button.
        switch (scoreReport.getUnlock_info().getUnlock_status()) {
            case 1:
                continueDoExercise.setText("已到最后");
                continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                continueDoExercise.setEnabled(false);
                break;
            case 2:
                continueDoExercise.setText("改日再练");
                continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                continueDoExercise.setEnabled(false);
                break;
            case 3:
                continueDoExercise.setText("继续练习");
                continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                continueDoExercise.setEnabled(true);
                break;
            case 4:
                continueDoExercise.setText("下一章节");
                continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                continueDoExercise.setEnabled(true);
                break;
            case 5:
                continueDoExercise.setText("补练习");
                continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                continueDoExercise.setEnabled(true);
                break;
            default:
                continueDoExercise.setText("");
                continueDoExercise.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                continueDoExercise.setEnabled(false);
                break;
        }

    }

    /**
     * The retry button re-runs the whole report request through fetchData.
     */
    private void showError(int code) {
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig config = new EEmptyViewConfig.Builder().setErrorCode(code).setRetryClickListener(v -> fetchData()).build();
        errorView.setConfig(config);
    }

    /**
     * 查看答案解析
     *
     * @param answerAnalysis
     */
    public void openAnswerAnalysis(AnswerAnalysis answerAnalysis) {
        // The adapter's question number becomes a 0-based start index. Example: "3" gives 2. A
        // value that doesn't parse leaves it at 0, the first question.
        if (scoreReport == null) {
            return;
        }
        String questionNumber = answerAnalysis.getQuestionNumber();
        int beginPosition = 0;
        try {
            beginPosition = Integer.parseInt(questionNumber) - 1;
        } catch (Exception e) {

        }
        QuestionAnalysisArgument argument = new QuestionAnalysisArgument();
        if (ListUtils4.isEmpty(scoreReport.getAll_id())) {
            return;
        }
        // Numbers are rewritten from list order, as in openAllAnalysis, so the start index and the
        // numbers shown line up.
        for (int i = 0; i < scoreReport.getAll_id().size(); i++) {
            ScoreReportWrongItem item = scoreReport.getAll_id().get(i);
            if (item != null) {
                item.setQuestion_number(i + 1);
            }
        }
        argument.setItems(scoreReport.getAll_id());
        argument.setQuestionCount(scoreReport.getAll_id().size());
        // Unlike the two analysis buttons, which send origin 0, this path sends the book origin
        // value.
        argument.setOrigin(PaperOrigin.BOOK.getValue());
        argument.setBeginPosition(beginPosition);
        argument.setQuweiMock(false);
        argument.setCorrectStatus(correctStatus);
        argument.setWorkId(workId);
        PageLauncher.openErrorAnalysis(this, argument);
    }

    /**
     * 底部按钮状态
     */
    public enum BtnStatus {
        /**
         * 未全部完成
         */
        CONTINUE,
        /**
         * 全部完成，下一个章节，前往做题，
         */
        CONTINUE_NEXT,
        /**
         * 全部完成，下一个章节，前往查看答卷
         */
        LOOK_NEXT,
        /**
         * 全部完成，无下一个章节
         */
        END
    }

    /**
     * Builds the report list adapter with the current scoreReport. Analysis clicks open that
     * question's explanation, and title clicks open the comment page for this record, item level
     * and category id.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createReportAdapter() {
        ExerciseBookScoreReportAdapter adapter = new ExerciseBookScoreReportAdapter(mActivity, scoreReport);
        adapter.setShowComment(showComment);
        adapter.setClickListener(new ExerciseBookScoreReportAdapter.OnReportClickListener() {
            @Override
            public void onAnalysisClick(AnswerAnalysis analysis) {
                openAnswerAnalysis(analysis);
            }

            @Override
            public void onTitleClick(String content) {
                CommentArgument argument = new CommentArgument(PaperOrigin.BOOK.getValue(),
                        reportArgument.getRecordId(),
                        reportArgument.getItemLevel(),
                        String.valueOf(reportArgument.getBookCateId()));
                PageLauncher.openCommentPage(mActivity, argument, content);
            }
        });
        return adapter;
    }
}
