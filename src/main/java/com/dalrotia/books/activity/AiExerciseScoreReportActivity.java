/*
 * Shows the score report for an AI exercise session. It reads a serialized argument from the
 * launching intent, requests the report over the network, then fills a header card, a five-column
 * answer grid, a hint row and the continue button from the parsed report. The parsed report is
 * kept in reportData and shared by the click handlers, which number its question items and open
 * the analysis page at a chosen position. A failed request, a non-zero response code, an
 * unparsable body or a missing argument all show an error view whose retry calls fetchData again.
 * Sharing is offered only when ShareConfig enables it and the report carries a share model with a
 * QR code list.
 */
package com.dalrotia.books.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.AnswerAnalysisAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.exercisebook.ExerciseBookScoreReport;
import com.dalrotia.practice.bean.share.ExerciseShareModel;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.exercise.ExerciseScoreReportCard;
import com.dalrotia.view.widget.ShapeTextView;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.dalrotia.tikulib.view.widget.mockExam.NoScrollRecyclerView;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import retrofit2.Call;

import unnamed.ExerciseUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PageLauncher;
import unnamed.PermissionRationale;
import unnamed.AppConfig;
import unnamed.ShareConfig;
import unnamed.ExerciseShareDialog;

public class AiExerciseScoreReportActivity extends EBaseActivity {

    @BindView(R.id.common_title)
    public ECommonTitleBar commonTitleBar;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.score_report_analysis_view)
    public NoScrollRecyclerView recyclerView;
    @BindView(R.id.continue_do_exercise)
    public TextView continueDoExercise;
    @BindView(R.id.error_analysis)
    public TextView errorAnalysis;
    @BindView(R.id.all_analysis)
    public TextView all_analysis;
    @BindView(R.id.empty_view)
    public EViewErrorView errorView;
    @BindView(R.id.ai_exercise_report_head)
    public ExerciseScoreReportCard aiExerciseReportHead;
    @BindView(R.id.tv_show_ai_exercise_hint)
    public ShapeTextView showAiExerciseHint;
    @BindView(R.id.iv_show_ai_exercise_hint)
    public ImageView IvAiExerciseHint;
    @BindView(R.id.rl_ai_exercise_hint)
    public RelativeLayout rlAiExerciseHint;
    @BindView(R.id.layout_ai_score_report)
    public LinearLayout aiScoreReport;
    /**
     * Stays null until updateContinueButton runs after a successful parse, so onContinueClick does
     * nothing before the report arrives.
     */
    public BtnStatus btnStatus;
    /**
     * Last parsed report. It is null before the first response and after a failed parse, and every
     * click handler returns early in that case.
     */
    public ExerciseBookScoreReport reportData;
    /**
     * Assigned from the report's share info in parseData, and only while sharing is enabled; the
     * share click also needs its QR code list to be non-null.
     */
    public ExerciseShareModel shareModel;
    /**
     * Created on the first share click whose permissions are granted, then reused, so later clicks
     * show the model that was captured when it was created.
     */
    public ExerciseShareDialog shareDialog;
    public BookScoreReportArgument argument;
    /**
     * One handler serves every fetchData call, retries from the error view included, and both of
     * its paths dismiss the loading dialog that fetchData shows.
     */
    public JsonResponseHandler requestCallback = new JsonResponseHandler() {
        @Override
        public void onSuccess(Call<String> call, int httpCode, String code, String data) {
            dismissLoadingDialog();
            errorView.setVisibility(View.GONE);
            // Only an httpCode of 0 reaches parseData; any other value shows the error view with
            // code 3, the same code used when the intent argument is missing.
            if (httpCode == 0) {
                parseData(data);
            } else {
                showError(3);
            }
        }

        @Override
        public void onFailed(int status, String errorMsg) {
            super.onFailed(status, errorMsg);
            dismissLoadingDialog();
            // The failure status is passed unchanged as the error view's code.
            showError(status);
        }
    };
    /**
     * 继续做题按钮状态
     */
    public enum BtnStatus {
        CONTINUE, END;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_ai_exercise_score_report;
    }

    @Override
    public void initData() {
        // The argument and its nested doBookArgument are both required; without either, the error
        // view is shown and no request is made.
        argument = (BookScoreReportArgument) getIntent().getSerializableExtra("exercise_score_report_arg");
        if (null == argument || null == argument.getDoBookArgument()) {
            showError(3);
            return;
        }
        commonTitleBar.setLeftText(argument.getDoBookArgument().getFromWhere());
        // The same flag also hides the hint row later, in refreshReport.
        continueDoExercise.setVisibility(argument.isHideContinuePracticeBtn() ? View.GONE : View.VISIBLE);
        fetchData();
    }

    @Override
    public void initListener() {
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until parseData has supplied a share model with a QR code
                // list.
                if (shareModel != null && shareModel.getQr_code_list() != null) {
                    PermissionHelper.with(mActivity)
                            .runtime()
                            .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .rationale(new PermissionRationale())
                            .onGranted(new PermissionCallback<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Permissions are checked again inside the granted callback
                                    // before the dialog is built or shown.
                                    if (PermissionHelper.hasPermissions(mActivity, permissions)) {
                                        if (shareDialog == null) {
                                            shareDialog = new ExerciseShareDialog(mActivity, shareModel);
                                        }
                                        if (!shareDialog.isShowing())
                                            shareDialog.show();
                                    }
                                }
                            }).start();
                }
            }
        });
        commonTitleBar.setLeftClick(view -> onBackPressedSupport());
        // In the expanded state the middle title is hidden, and in the collapsed state it is shown
        // fully opaque. Any other state only lowers its alpha to 0.2 and leaves visibility
        // unchanged, so moving out of the expanded state keeps it hidden until it collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    commonTitleBar.getMiddleTextView().setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    commonTitleBar.getMiddleTextView().setVisibility(View.VISIBLE);
                    commonTitleBar.getMiddleTextView().setAlpha(1);
                } else {
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);
                }
            }
        });
        errorAnalysis.setOnClickListener(view -> onErrorAnalysisClick());
        all_analysis.setOnClickListener(view -> onAllAnalysisClick());
        continueDoExercise.setOnClickListener(view -> onContinueClick());
    }

    @Override
    public void initView() {

        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftTextSize();
        commonTitleBar.setMiddleText(getString(R.string.exercise_exercise_score_report));
        // Starts hidden to match an expanded app bar; the offset listener shows it once the bar
        // collapses.
        commonTitleBar.getMiddleTextView().setVisibility(View.GONE);
    }


    /**
     * 请求测评报告
     */
    private void fetchData() {
        // Repeats the initData guard because the error view's retry can call this method even when
        // the argument is missing.
        if (null == argument || null == argument.getDoBookArgument()) {
            return;
        }
        showLoadingDialog();
        String submitTime = argument.getSubmit_time();
        String analysisId = argument.getRecordId();
        // The record id is sent as the analysis id, along with the current user id, the submit
        // time and the app channel; the response goes to requestCallback.
        callEnqueue(getPelvavexApi().getAiExerciseScoreReport(analysisId, AppConfig.getUserId(), submitTime, AppConfig.getChannel()), requestCallback);
    }

    private void onAllAnalysisClick() {
        clickEvent(getString(R.string.user_click_all_exercise_analysis_btn));
        if (reportData == null)
            return;
        if (ListUtils4.isEmpty(reportData.getAll_id()))
            return;

        // Gives each non-null item a 1-based number from its position, so the third item gets 3.
        // Null items are skipped but still use up a number.
        for (int i = 0; i < reportData.getAll_id().size(); i++) {
            ScoreReportWrongItem analysisItem = null;
            analysisItem = reportData.getAll_id().get(i);
            if (analysisItem != null) {
                analysisItem.setQuestion_number(i + 1);
            }
        }
        QuestionAnalysisArgument analysisArgument = new QuestionAnalysisArgument();
        analysisArgument.setItems(reportData.getAll_id());
        analysisArgument.setOrigin(PaperOrigin.AI_BOOK.getValue());
        analysisArgument.setBeginPosition(0);
        analysisArgument.setQuweiMock(false);
        analysisArgument.setSubmit_time(reportData.getSubmit_time());
        // The count is always the size of the full list.
        analysisArgument.setQuestionCount(reportData.getAll_id().size());
        PageLauncher.openErrorAnalysis(this, analysisArgument);
    }

    private void onErrorAnalysisClick() {
        clickEvent(getString(R.string.user_click_error_exercise_analysis_btn));
        if (reportData == null)
            return;
        // Both lists must be non-empty, because wrong items take their numbers from their
        // positions in the full list.
        if (reportData.getWrong_id() == null || reportData.getWrong_id().size() == 0)
            return;
        if (ListUtils4.isEmpty(reportData.getAll_id()))
            return;
        // Numbers the wrong items before they are handed to the analysis page.
        markWrongQuestionNumbers(reportData);
        QuestionAnalysisArgument analysisArgument = new QuestionAnalysisArgument();
        analysisArgument.setItems(reportData.getWrong_id());
        analysisArgument.setOrigin(PaperOrigin.AI_BOOK.getValue());
        analysisArgument.setBeginPosition(0);
        analysisArgument.setQuweiMock(false);
        analysisArgument.setSubmit_time(reportData.getSubmit_time());
        // The count is the size of the full list, not of the wrong list, so the page knows how
        // many questions the whole set has.
        analysisArgument.setQuestionCount(reportData.getAll_id().size());
        PageLauncher.openErrorAnalysis(this, analysisArgument);
    }

    private void onAnswerAnalysisClick(AnswerAnalysis analysis) {
        if (reportData == null)
            return;
        int beginPosition = 0;
        // Turns the 1-based question number into a 0-based start index, so "4" becomes 3. A value
        // that cannot be parsed leaves 0, which opens the first question.
        try {
            beginPosition = Integer.parseInt(analysis.getQuestionNumber()) - 1;
        } catch (Exception e) {
        }
        if (ListUtils4.isEmpty(reportData.getAll_id()))
            return;
        // Numbers the items the same way as onAllAnalysisClick does, so the start index lines up
        // with the numbering.
        for (int i = 0; i < reportData.getAll_id().size(); i++) {
            ScoreReportWrongItem analysisItem = null;
            analysisItem = reportData.getAll_id().get(i);
            if (analysisItem != null) {
                analysisItem.setQuestion_number(i + 1);
            }
        }
        QuestionAnalysisArgument analysisArgument = new QuestionAnalysisArgument();
        analysisArgument.setItems(reportData.getAll_id());
        analysisArgument.setOrigin(PaperOrigin.AI_BOOK.getValue());
        analysisArgument.setBeginPosition(beginPosition);
        analysisArgument.setQuweiMock(false);
        analysisArgument.setSubmit_time(reportData.getSubmit_time());
        analysisArgument.setQuestionCount(reportData.getAll_id().size());
        PageLauncher.openErrorAnalysis(mActivity, analysisArgument);
    }

    private void onContinueClick() {
        if (null == argument || null == argument.getDoBookArgument()) {
            return;
        }
        if (btnStatus == null)
            return;
        // CONTINUE opens practice with the same book argument and closes this report. END does
        // nothing, and the button is disabled in that state anyway.
        switch (btnStatus) {
            case CONTINUE:
                PageLauncher.routeToBookCorrectPractice(this, argument.getDoBookArgument());
                finish();
                break;
            case END:
                break;
        }
    }

    /**
     * The hint is updated before the button because updateContinueButton overwrites the hint text
     * when the session is done. That method reads the field reportData, which parseData assigns
     * before it calls this.
     */
    private void refreshReport(ExerciseBookScoreReport reportData) {
        updateHintAndErrorState(reportData);
        updateContinueButton();
        // argument is non-null here because a request is only sent after fetchData has checked it.
        rlAiExerciseHint.setVisibility(argument.isHideContinuePracticeBtn() ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新 提示 和错误状态
     */
    private void updateHintAndErrorState(ExerciseBookScoreReport reportData) {
        // With no wrong items, the error analysis button is greyed out and disabled; nothing in
        // this class enables it again.
        if (reportData.getWrong_id() == null || reportData.getWrong_id().size() == 0) {
            errorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
            errorAnalysis.setEnabled(false);
        }
        // 判断 显示具体的提示
        switch (reportData.getLevel_status()) {
            // level_status picks the hint: 1, 0 and -1 map to hint strings 3, 2 and 1, and the
            // icon is shown for 1 and 0 but hidden for -1. Any other value leaves the hint as it
            // was.
            case 1:
                showAiExerciseHint.setText(mActivity.getString(R.string.exercise_smart_exercise_report_hint3));
                IvAiExerciseHint.setVisibility(View.VISIBLE);
                break;
            case 0:
                showAiExerciseHint.setText(mActivity.getString(R.string.exercise_smart_exercise_report_hint2));
                IvAiExerciseHint.setVisibility(View.VISIBLE);
                break;
            case -1:
                showAiExerciseHint.setText(mActivity.getString(R.string.exercise_smart_exercise_report_hint1));
                IvAiExerciseHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新 继续做题按钮
     */
    private void updateContinueButton() {
        // is_done equal to 0 means the session can continue. Any other value ends it, replaces the
        // level hint with hint 4 and shows the icon.
        if (reportData.getIs_done() == 0) {
            btnStatus = BtnStatus.CONTINUE;
        } else {
            btnStatus = BtnStatus.END;
            showAiExerciseHint.setText(mActivity.getString(R.string.exercise_smart_exercise_report_hint4));
            IvAiExerciseHint.setVisibility(View.VISIBLE);
        }
        // Starts with the continue text so that btnText always has a value; the END branch below
        // replaces it.
        String btnText = getString(R.string.exercise_continue_exercise);
        if (btnStatus == BtnStatus.CONTINUE) {
            // 继续做题
            btnText = getString(R.string.exercise_continue_exercise);
        } else if (btnStatus == BtnStatus.END) {
            btnText = getString(R.string.exercise_is_end);
        }
        // Grey and disabled for END, the darker color otherwise.
        int colorId = btnStatus == BtnStatus.END ? getResources().getColor(R.color.exercise_ccccccc) : getResources().getColor(R.color.exercise_c2a2e3d);
        continueDoExercise.setText(btnText);
        continueDoExercise.setTextColor(colorId);
        continueDoExercise.setEnabled(btnStatus != BtnStatus.END);// 只有未结束时才可用
    }

    /**
     * 解析数据返回
     */
    private void parseData(String data) {
        // A null result from fromJson shows the error view with code 3 and leaves reportData null,
        // so the share icon is hidden below.
        reportData = JsonUtils.fromJson(data, ExerciseBookScoreReport.class);
        if (reportData != null) {
            aiExerciseReportHead.setExerciseHeadData(reportData);
            // The grid shows the answer status built from the report's list. Tapping a cell opens
            // the analysis page at that question's number.
            AnswerAnalysisAdapter adapter = new AnswerAnalysisAdapter(ExerciseUtils.buildAnswerStatusesWithScore(reportData.getList()));
            adapter.setOnItemClickListener(this::onAnswerAnalysisClick);
            // Each successful parse makes a new five-column layout manager and adapter, which
            // replace any earlier ones.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
            recyclerView.setAdapter(adapter);
            refreshReport(reportData);
        } else {
            showError(3);
        }
        // The share icon is visible only if sharing is enabled and a parsed report supplied a
        // share model with a QR code list; in every other case it is hidden.
        if (ShareConfig.isShareEnabled()) {
            if (reportData != null) {
                shareModel = reportData.getShare_info();
            }
            if (reportData == null || shareModel == null || shareModel.getQr_code_list() == null) {
                iv_share.setVisibility(View.GONE);
            } else {
                iv_share.setVisibility(View.VISIBLE);
            }
        } else {
            iv_share.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误页，点击重试重新请求
     */
    private void showError(int code) {
        // Each call rebuilds the config with the new code, and its retry listener runs fetchData
        // again.
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(code)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        errorView.setConfig(builder.build());
    }

    /**
     * For each item in the full list that has a non-empty question id, every wrong item with the
     * same id gets that item's 1-based position. With all ids [a, b, c] and wrong ids [c], the
     * wrong item c gets 3. Wrong items with no match keep whatever number they had before, and the
     * work grows with the product of the two list sizes.
     */
    private void markWrongQuestionNumbers(ExerciseBookScoreReport analysisData) {
        for (int i = 0; i < analysisData.getAll_id().size(); i++) {
            ScoreReportWrongItem analysisItem = null;
            analysisItem = analysisData.getAll_id().get(i);
            if (analysisItem != null && !TextUtils.isEmpty(analysisItem.getQuestion_id())) {
                for (int j = 0; j < analysisData.getWrong_id().size(); j++) {
                    ScoreReportWrongItem wrongItem = null;
                    wrongItem = analysisData.getWrong_id().get(j);
                    if (wrongItem != null && analysisItem.getQuestion_id().equals(wrongItem.getQuestion_id())) {
                        wrongItem.setQuestion_number(i + 1);
                    }
                }
            }
        }
    }
}
