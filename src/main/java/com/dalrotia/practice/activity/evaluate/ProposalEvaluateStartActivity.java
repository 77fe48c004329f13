/*
 * Shows the introduction of an estimate paper for the current user and starts the answering
 * screen, then submits the answers that screen sends back. initData reads the ids from the
 * launching intent and requests the paper blocks. On success, the title, record id and HTML notes
 * fill the views. On failure, llRoot is hidden and a retryable error view is placed in flEmpty.
 * When the answering screen returns result code 0 with a nested "bundle", its record id, paper id
 * and question list replace the stored ones and are posted as a JSON submission; success posts an
 * EvaluateRefreshEvent. Both the system back key and the title bar arrow open a confirm dialog
 * whose OK button posts the same event and closes the screen.
 */
package com.dalrotia.practice.activity.evaluate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.evaluate.EstimatePaperBlockBean;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionSubmitBean;
import com.dalrotia.practice.bean.evaluate.QuestionBean;
import com.dalrotia.practice.bean.evaluate.SubmitQuestionsBean;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.view.widget.CustomDialog;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.JsonResponseHandler;
import unnamed.EvaluateRefreshEvent;
import unnamed.AppConfig;

/**
 * 1.获取评估详情块信息
 * 2.展示评估详情
 */
public class ProposalEvaluateStartActivity extends EBaseActivity {
    /**
     * Passed to startActivityForResult; onActivityResult never checks it, so every returning
     * result is handled the same way.
     */
    private static final int REQUEST_EVALUATE_CODE = 100;
    /**
     * The only result code that onActivityResult accepts for submitting the returned answers.
     */
    private static final int RESULT_EVALUATE_CODE = 0;

    // 预估标题
    public String estimateTitle;
    // 预估试卷id
    public String examinePaperId;
    // 预估记录id
    public String recordId;
    // 预估id
    public String examineId;
    // 科目名称
    public String subjectName;
    /**
     * Caller-supplied "from" extra, shown as the title bar's left text and forwarded unchanged to
     * the answering screen.
     */
    public String fromSource;
    /**
     * Joined to subjectName with no separator to form the answer card title, e.g. "Mock" and
     * "Math" give "MockMath"; a missing extra becomes the text "null" in the concatenation.
     */
    public String examineName;
    // 试卷id
    public String paperId;
    // 提交预估题
    public List<QuestionBean> questions = new ArrayList<>();
    /**
     * Recreated on every back press and kept as a field so the button listeners can dismiss it.
     */
    public CustomDialog exitDialog;


    /**
     * Assigned directly by the generated binding class, so these fields must not become private;
     * llRoot holds the content and is toggled against flEmpty.
     */
    @BindView(R2.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R2.id.proposal_page_title)
    public ECommonTitleBar proposalPageTitle;
    @BindView(R2.id.tv_test_name)
    public TextView tvTestName;
    @BindView(R2.id.rl_start_answer)
    public RelativeLayout rlStartAnswer;
    @BindView(R2.id.notesBeforeAnswerAll)
    public TextView notesAll;
    /**
     * Container for the error view; visible with llRoot gone on failure, and the reverse on
     * success.
     */
    @BindView(R2.id.fl_empty)
    public FrameLayout flEmpty;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_proposal_evaluate_start;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The intent extras are the only source of these ids; a missing key leaves the field null,
        // and that null is then sent in the request.
        subjectName = intent.getStringExtra("subject_name");
        paperId = intent.getStringExtra("paper_id");
        examineId = intent.getStringExtra("examine_id");
        examinePaperId = intent.getStringExtra("examine_paper_id");
        fromSource = intent.getStringExtra("from");
        examineName = intent.getStringExtra("examin_name");
        proposalPageTitle.setLeftText(fromSource);

        // Runs after the extras are read because the request takes examineId and examinePaperId
        // from them.
        loadEstimatePaper(AppConfig.getUserId(), examineId, examinePaperId);
    }

    @Override
    public void initListener() {
        // Forwards estimateTitle and recordId, which stay null until the paper load succeeds, so a
        // tap before then passes nulls.
        rlStartAnswer.setOnClickListener(v -> {
            Intent nextIntent = new Intent(mActivity, ProposalEvaluateActivity.class);
            nextIntent.putExtra("estimate_title", estimateTitle);
            nextIntent.putExtra("record_id", recordId);
            nextIntent.putExtra("examine_paper_id", examinePaperId);
            nextIntent.putExtra("paper_id", paperId);
            nextIntent.putExtra("examine_id", examineId);
            nextIntent.putExtra("from", fromSource);
            nextIntent.putExtra("answer_card_title", examineName + subjectName);
            startActivityForResult(nextIntent, REQUEST_EVALUATE_CODE);
        });
    }

    @Override
    public void initView() {
        proposalPageTitle.setTypes(ECommonTitleBar.LeftType.ICON_TEXT,
                ECommonTitleBar.MiddleType.NONE, ECommonTitleBar.RightType.NONE);
        proposalPageTitle.setLeftImage(R.mipmap.icon_back);
        proposalPageTitle.setLeftTextSize();
        // Routes the title bar arrow through the same exit confirmation as the system back key.
        proposalPageTitle.setLeftClick(v -> onBackPressedSupport());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears earlier answers before anything else, so a second return cannot submit
        // duplicates; the clear happens even when the result is then ignored.
        if (!ListUtils4.isEmpty(questions)) {
            questions.clear();
        }
        // Submission happens only for result code 0 with a data intent holding a nested "bundle";
        // any other path leaves questions empty and sends nothing.
        if (resultCode == RESULT_EVALUATE_CODE && (data != null)) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bundle bundle = extras.getBundle("bundle");
                if (bundle != null) {
                    // The returned ids overwrite the loaded ones, so both the submission and any
                    // later launch of the answering screen use them.
                    recordId = bundle.getString("record_id");
                    examinePaperId = bundle.getString("examine_paper_id");
                    // Unchecked cast; the answering screen must store a serializable List of
                    // QuestionBean under this key.
                    List<QuestionBean> estimateQuestions = (List<QuestionBean>) bundle.getSerializable("estimate_question");
                    questions.addAll(estimateQuestions);
                    // 提交预估
                    submitAnswers();
                }
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 弹窗提示是否确定要退出
        showExitDialog();
    }

    /**
     * 获取评估详情块信息
     */
    private void loadEstimatePaper(String userId, String examineId, String examinePaperId) {
        // Dismissed in both callbacks, so no response path leaves the dialog showing.
        showLoadingDialog();

        callEnqueue(getPelvavexApi().getEstimatePaperBlocks(userId, examineId, examinePaperId), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                flEmpty.setVisibility(View.VISIBLE);
                llRoot.setVisibility(View.GONE);
                showLoadError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int status, String message, String dataObject) {
                dismissLoadingDialog();
                // The content is shown for any success callback, but the fields are filled only
                // when status is 0 and data is non-empty; otherwise the views keep their layout
                // defaults.
                flEmpty.setVisibility(View.GONE);
                llRoot.setVisibility(View.VISIBLE);
                if (status == 0 && !TextUtils.isEmpty(dataObject)) {
                    applyPaperInfo(dataObject);

                }
            }
        });
    }

    private void applyPaperInfo(String dataObject) {
        // If parsing yields null, the title, record id and notes are left unchanged.
        EstimatePaperBlockBean paperBlockBean = JsonUtils.fromJson(dataObject, EstimatePaperBlockBean.class);
        if (paperBlockBean != null) {
            estimateTitle = paperBlockBean.getTitle();
            String content = paperBlockBean.getContent();
            recordId = paperBlockBean.getRecord_id();
            tvTestName.setText(estimateTitle);

            // Empty content leaves the notes view's existing text in place.
            if (!TextUtils.isEmpty(content)) {
                // FROM_HTML_MODE_COMPACT requires API 24 (N); older devices fall back to the
                // single-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notesAll.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    notesAll.setText(Html.fromHtml(content));
                }
            }
        }
    }

    /**
     * 展示加载出错界面
     *
     * @param code 错误码
     */
    private void showLoadError(int code) {
        // A new error view is built on each failure; removeAllViews keeps repeated failures from
        // stacking views.
        EViewErrorView viewErrorView = new EViewErrorView(mActivity);
        viewErrorView.setConfig(new EEmptyViewConfig.Builder()
                .setErrorCode(code)
                .setRetryClickListener(v -> loadEstimatePaper(AppConfig.getUserId(), examineId, examinePaperId)).build());
        flEmpty.removeAllViews();
        flEmpty.addView(viewErrorView);
    }

    /**
     * 退出预估提示
     */
    private void showExitDialog() {
        exitDialog = new CustomDialog(this);
        exitDialog.msgView.setVisibility(View.GONE);
        exitDialog.setTitleText(getString(R.string.exercise_evaluate_ing_confirm_exit));
        exitDialog.msgView.setGravity(Gravity.CENTER);
        exitDialog.setMessage(getString(R.string.exercise_save_record_you_can_back_continue));
        exitDialog.setCancelButtonAndDismiss(getString(R.string.exercise_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        // Posts the refresh event so listeners reload, then finishes; no network request is made
        // here.
        exitDialog.setOkButtonText(getString(R.string.exercise_save_and_leave), view -> {
            exitDialog.dismiss();
            EventBus.getDefault().post(new EvaluateRefreshEvent());
            finish();
        });

        exitDialog.show();
    }

    /**
     * 提交预估
     */
    private void submitAnswers() {
        // Builds the payload from the current ids plus one entry per returned question, copying
        // its signed flag, id, number, full score and user score; an empty questions list produces
        // an empty array.
        List<SubmitQuestionsBean> submitQuestionsBeans = new ArrayList<>();
        EstimateQuestionSubmitBean submitBean = new EstimateQuestionSubmitBean();
        submitBean.setExamine_id(examineId);
        submitBean.setExamine_paper_id(examinePaperId);
        submitBean.setRecord_id(recordId);
        submitBean.setUser_id(AppConfig.getUserId());

        for (QuestionBean question : questions) {
            SubmitQuestionsBean submitQuestionsBean = new SubmitQuestionsBean();
            submitQuestionsBean.setIs_signed(question.getIs_signed());
            submitQuestionsBean.setQuestion_id(question.getQuestion_id());
            submitQuestionsBean.setQuestion_number(question.getQuestion_number());
            submitQuestionsBean.setQuestion_score(question.getScore());
            submitQuestionsBean.setUser_score(question.getUserScore());
            submitQuestionsBeans.add(submitQuestionsBean);
        }
        submitBean.setQuestions(submitQuestionsBeans);
        // Serialized once; the retry in submitEvaluation resends this same string.
        String requestBean = JsonUtils.toJson(submitBean);
        submitEvaluation(requestBean);
    }

    /**
     * @param requestBean 提交预估答案的请求体
     */
    private void submitEvaluation(String requestBean) {

        callEnqueue(getPelvavexApi().submitEstimateQuestions(requestBean), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                // Failure only goes to the base handler; the views are left unchanged.
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int status, String message, String dataObject) {
                // Success needs status 0 and non-empty data; any other response hides the content
                // and shows an error view whose retry resends the same body.
                if (status == 0 && !TextUtils.isEmpty(dataObject)) {
                    flEmpty.setVisibility(View.GONE);
                    llRoot.setVisibility(View.VISIBLE);
                    EvaluateRefreshEvent refreshEvent = new EvaluateRefreshEvent();
                    EventBus.getDefault().post(refreshEvent);
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                    llRoot.setVisibility(View.GONE);
                    EViewErrorView viewErrorView = new EViewErrorView(mActivity);
                    viewErrorView.setConfig(new EEmptyViewConfig.Builder()
                            .setErrorCode(1)
                            .setRetryClickListener(v -> submitEvaluation(requestBean)).build());
                    flEmpty.removeAllViews();
                    flEmpty.addView(viewErrorView);
                }
            }
        });
    }
}
