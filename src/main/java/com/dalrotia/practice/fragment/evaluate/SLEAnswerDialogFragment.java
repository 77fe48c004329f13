/*
 * A bottom answer card for a suggested score estimate. It shows the questions passed in the
 * arguments as a five-column grid and lets the user either jump to one or submit the whole
 * estimate. Tapping a card posts its position on EventBus and closes the card. Submitting goes
 * through a confirm dialog and then two chained requests: the per-question scores are sent as
 * JSON, and only on a zero response code is the paper itself submitted. A second zero code posts a
 * refresh event, stores the exam identifiers, opens the report screen and finishes the two
 * estimate activities.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseDialogFragment;
import com.dalrotia.practice.activity.evaluate.EvaluateReportActivity;
import com.dalrotia.practice.activity.evaluate.ProposalEvaluateActivity;
import com.dalrotia.practice.activity.evaluate.ProposalEvaluateStartActivity;
import com.dalrotia.practice.adapter.evaluate.ProposalAnswerCardAdapter;
import com.dalrotia.practice.bean.evaluate.EstimateQuestionSubmitBean;
import com.dalrotia.practice.bean.evaluate.QuestionBean;
import com.dalrotia.practice.bean.evaluate.SubmitQuestionsBean;
import com.dalrotia.practice.event.evaluate.EstimateQuestionChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.ActivityStack2;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.EvaluateRefreshEvent;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.AppConfig;

/** 建议估分答题卡
 */

public class SLEAnswerDialogFragment extends EBaseDialogFragment {

    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.rlv_answer_card)
    public RecyclerView rlvAnswerCard;
    @BindView(R2.id.rl_at_once_paper)
    public RelativeLayout rlAtOncePaper;

    /**
     * These identifiers are read from the arguments. They are later sent with the submission or
     * written to PracticeRecordStore once it succeeds.
     */
    public String examineId;
    public String examinePaperId;
    public String recordId;
    public String from;
    public String paperId;
    public String answerCardTitle;
    public List<QuestionBean> estimateQuestions;
    /**
     * The one list shown by the grid and iterated by submitAnswers, so the cards and the
     * submission cover the same items in the same order.
     */
    public List<QuestionBean> questions = new ArrayList<>();

    public ProposalAnswerCardAdapter answerCardAdapter;


    @Override
    public int getLayout() {
        return R.layout.exercise_activity_proposal_answer_card;
    }

    @Override
    public void initData() {

        // Without arguments, every field keeps its default and the grid stays empty.
        Bundle extras = getArguments();
        if (extras != null) {
            examineId = extras.getString("examine_id");
            examinePaperId = extras.getString("examine_paper_id");
            recordId = extras.getString("record_id");
            from = extras.getString("from");
            paperId = extras.getString("paper_id");
            answerCardTitle = extras.getString("answer_card_title");
            estimateQuestions = (List<QuestionBean>) extras.getSerializable("estimate_question");
            // Items are added into the same list object passed to the adapter in initView, rather
            // than assigning a new list, and the grid is then told to redraw. This needs initView
            // to have created the adapter first.
            questions.addAll(estimateQuestions);
            answerCardAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initListener() {
        // This relies on initData having already filled answerCardTitle.
        tvTitle.setText(answerCardTitle);
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        rlAtOncePaper.setOnClickListener(view->{
            showSubmitConfirm();
        });
        //题卡点击
        answerCardAdapter.setOnItemClickListener((adapter, view, position) -> {
           //通知跳转
           EstimateQuestionChangeEvent event = new EstimateQuestionChangeEvent();
           event.setPosition(position);
           EventBus.getDefault().post(event);

            dismiss();
        });

    }

    @Override
    public void initView() {
        rlvAnswerCard.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        // The adapter is built over the questions field, which stays empty until initData adds the
        // passed questions.
        answerCardAdapter = new ProposalAnswerCardAdapter(R.layout.exercise_layout_proposal_answer_card_item, questions);
        rlvAnswerCard.setAdapter(answerCardAdapter);

    }

    /**确定提交试卷*/
    private void showSubmitConfirm() {
        String title = "交卷后不能再估分，确定要交卷吗？";
        String cancel = "";
        String sure = "取消";
        String confirm = getActivity().getString(R.string.exercise_submit_paper);
        // Only the right button leads to submitAnswers; the left callback is empty.
        showCustomDialog(title, cancel, sure, confirm, new CustomDialogInterface() {
            @Override
            public void rightClick() {
                submitAnswers();
            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart, once the dialog's window exists. It is made
        // transparent, anchored to the bottom and stretched to full width, with its height
        // following the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * Builds one SubmitQuestionsBean per entry in questions, copying its signed flag, id, number,
     * full score and user score. It wraps them with the exam, paper, record and user ids and sends
     * the JSON. For example, a card of 20 questions yields a questions array of 20 entries in card
     * order.
     */
    private void submitAnswers() {
        //设置提交的数据
        List<SubmitQuestionsBean> submitQuestionsBeans = new ArrayList<>();
        EstimateQuestionSubmitBean estimateQuestionSubmitBean = new EstimateQuestionSubmitBean();
        estimateQuestionSubmitBean.setExamine_id(examineId);
        estimateQuestionSubmitBean.setExamine_paper_id(examinePaperId);
        estimateQuestionSubmitBean.setRecord_id(recordId);
        estimateQuestionSubmitBean.setUser_id(AppConfig.getUserId());
        //遍历添加数据
        for (QuestionBean questionBean : questions) {
            SubmitQuestionsBean bean = new SubmitQuestionsBean();
            bean.setIs_signed(questionBean.getIs_signed());
            bean.setQuestion_id(questionBean.getQuestion_id());
            bean.setQuestion_number(questionBean.getQuestion_number());
            bean.setQuestion_score(questionBean.getScore());
            bean.setUser_score(questionBean.getUserScore());
            submitQuestionsBeans.add(bean);
        }
        estimateQuestionSubmitBean.setQuestions(submitQuestionsBeans);
        submitRecord(JsonUtils.toJson(estimateQuestionSubmitBean));
    }
    /**
     * The paper request is made only inside the record request's handler when the code is 0, so
     * the paper is never submitted here unless the record was accepted. A non-zero code ends the
     * flow with the card still open.
     */
    private void submitRecord(String questionsBean) {
        Call submitCall = getPelvavexApi().submitEstimateRecord(questionsBean);
        callEnqueue(submitCall, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String data) {
                if (0 == responseCode) {
                    Call submitPaperCall = getPelvavexApi().submitEstimatePaper(AppConfig.getUserId(), recordId, examinePaperId, "");
                    callEnqueue(submitPaperCall, new JsonResponseHandler() {
                        @Override
                        public void onSuccess(Call<String> call, int responseCode, String msg, String data) {
                            if (0 == responseCode) {
                                //发送刷新试题列表的消息
                                EvaluateRefreshEvent event = new EvaluateRefreshEvent();
                                EventBus.getDefault().post(event);
                                //保留考试id
                                PracticeRecordStore.getInstance().setPracticeName(examineId);
                                PracticeRecordStore.getInstance().setExamId(examinePaperId);
                                PracticeRecordStore.getInstance().setNwnExamId(from);
                                PracticeRecordStore.getInstance().setRecordId(recordId);
                                PracticeRecordStore.getInstance().setPaperId(paperId);
                                // The report is started first; then the card closes and both
                                // estimate activities are finished, leaving the report on screen.
                                toNextActivity(getActivity(), EvaluateReportActivity.class);
                                //关闭页面
                                dismiss();
                                ActivityStack2.finishActivity(ProposalEvaluateActivity.class);
                                ActivityStack2.finishActivity(ProposalEvaluateStartActivity.class);
                            }
                        }
                    });
                }
            }
        });
    }
}
