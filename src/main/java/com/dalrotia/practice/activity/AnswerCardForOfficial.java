/*
 * Shows the answer card for an exam paper or mock exam and submits the answers. initData reads the
 * launch extras, groups the serialized questions into one list per block, and hands them to the
 * adapter. For mock exams, a Handler counts remainTime down once per second and submits
 * automatically when it reaches zero. Submitting is a two-step chain: submitAnswers posts the
 * answers, and only a status-0 reply triggers submitExamRecord, whose success routes by origin and
 * by whether time ran out. onPause and onResume rebuild remainTime from wall-clock time, and
 * onDestroy stops the ticks.
 */
package com.dalrotia.practice.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.AnswerCardForAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.SubmitAnwerRquestBean;
import com.dalrotia.practice.bean.WriteAnswerEvent;
import com.dalrotia.practice.event.FormZxFininshPaper;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils5;
import unnamed.PageLauncher;
import unnamed.ActivityRegistry;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.AppConfig;

/**
 * 答题卡 公考
 */
public class AnswerCardForOfficial extends EBaseActivity {

    /**
     * Possible values of the "from" extra held in fromType; they decide whether finish posts a
     * WriteAnswerEvent and when the timer starts.
     */
    public static final int FROM_ANSWER = 1;
    public static final int FROM_WRITE_ANSWER = 2;

    //洗后的题目列表
    public List<List<AnswerAnalysis>> mList = new ArrayList<>();
    //答题列表
    public RecyclerView rv_list;
    //布局管理器
    public LinearLayoutManager layoutManager;
    //头部加单
    public LinearLayout rightLayout;
    public ImageView rightImage;
    public TextView titleText, addDefineText, submitText;
    public String originId = "", recordId = "", recordSubId = "", mockSubjectId = "", mockId = "", mockUnitId = "", paperId = "";
    public ArrayList<AnswerAnalysis> questions;
    public int zxingCorpType;
    public long consumeTime;
    /**
     * Passed to the submit dialog as its can-submit flag, and on manual mock submission chooses
     * between registering the official activities and returning to the main page.
     */
    public boolean fromMockIndex;
    //交卷弹窗
    public SubmitPaperDialog submitDialog;
    //答题来源
    public int fromType;
    public int origin;
    public String userScoreAppCalculated;

    /**
     * Together with fromType and questionNumber, gates the WriteAnswerEvent in finish.
     */
    public boolean myBoolean;

    /**
     * Defaults to -1 when the extra is missing, and any value not above zero suppresses the event
     * in finish.
     */
    public int questionNumber;
    /**
     * Countdown in seconds: the handler subtracts one per 1000 ms tick, and onResume subtracts
     * elapsed milliseconds divided by 1000.
     */
    public long remainTime;

    public long duration;
    /**
     * Set only through closeWithFlag; when true, finish skips posting the WriteAnswerEvent.
     */
    public boolean finishing;

    @Override
    public void finish() {
        super.finish();

        // The event fires only when all three conditions hold, for example fromType 2, myBoolean
        // true and questionNumber 5; questionNumber 0 or -1 posts nothing.
        if (fromType == FROM_WRITE_ANSWER && myBoolean && questionNumber > 0) {
            if (!finishing) {
                WriteAnswerEvent writeAnswerEvent = new WriteAnswerEvent();
                writeAnswerEvent.setNumber(questionNumber);
                EventBus.getDefault().post(writeAnswerEvent);
            }
        }
        // Replaces the default exit animation with no enter animation and a sheet-style exit
        // animation.
        overridePendingTransition(0, R.anim.actionsheet_dialog_out);
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_answer_card_for_official;
    }

    /**
     * Resets the ShenLun state before showing the dialog; the mock time-up path in
     * submitExamRecord reaches the dialog this way.
     */
    public void showMockSubmitDialog() {
        PageLauncher.resetShenLunState();
        showSubmitDialog();
    }

    public void showSubmitDialog() {
        if (mActivity == null) {
            return;
        }
        // The dialog is created once and reused, and the can-submit flag is refreshed on every
        // call.
        if (submitDialog == null) {
            submitDialog = new SubmitPaperDialog(mActivity);
        }
        submitDialog.setCanSubmit(fromMockIndex);
        // Calling show only when the dialog is not already showing keeps repeated calls from
        // stacking it.
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }


    @Override
    public void initData() {
        //封装数据
        origin = getIntent().getIntExtra("origin", -1);
        userScoreAppCalculated = getIntent().getStringExtra("user_score_app_calculated");
        fromType = getIntent().getIntExtra("from", -1);
        originId = getIntent().getStringExtra("origin_id");
        questionNumber = getIntent().getIntExtra("number", -1);
        myBoolean = getIntent().getBooleanExtra("my_boolean", false);
        recordId = getIntent().getStringExtra("record_id");
        recordSubId = getIntent().getStringExtra("record_sub_id");
        mockSubjectId = getIntent().getStringExtra("mock_subject_id");
        mockId = getIntent().getStringExtra("mock_id");
        mockUnitId = getIntent().getStringExtra("mock_unit_id");
        fromMockIndex = getIntent().getBooleanExtra("from_mock_index", false);
        paperId = getIntent().getStringExtra("paper_id");
        remainTime = getIntent().getLongExtra("remain_time", 0);
        duration = getIntent().getIntExtra("duration", -1);
        zxingCorpType = getIntent().getIntExtra("zxing_corp_type", 0);
        consumeTime = getIntent().getLongExtra("consume_time", 0);

        //封装数据
        questions = (ArrayList<AnswerAnalysis>) getIntent().getSerializableExtra("questions");
        String title = getIntent().getStringExtra("pager_title");
        // titleText and rv_list are assigned in initView, so initView must run before this method,
        // or these calls throw NullPointerException.
        titleText.setText(title);
        groupQuestions(questions);

        AnswerCardForAdapter answerCardForAdapter = new AnswerCardForAdapter(this, fromType);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(answerCardForAdapter);
        answerCardForAdapter.setItems(mList);

        // The countdown starts only for mock exams: in answer mode always, in write-answer mode
        // only when consumeTime is positive, and in neither case when zxingCorpType is 15.
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (((fromType == FROM_WRITE_ANSWER && consumeTime > 0) || fromType == FROM_ANSWER) && zxingCorpType != 15) {
                timerHandler.sendEmptyMessage(tickMessageId);
            }
        }
    }

    private void groupQuestions(ArrayList<AnswerAnalysis> questions) {
        if (questions == null) {
            return;
        }
        // The LinkedHashMap serves only to collect distinct block names in order of first
        // appearance; the stored values are never read.
        Map<String, AnswerAnalysis> map = new LinkedHashMap<>();
        for (AnswerAnalysis a : questions) {
            map.put(a.getBlockName(), a);
        }
        Set<String> set = map.keySet();
        // Each block rescans the whole list, so questions keep their original order inside a
        // block; for example blocks A, B, A give [[q1, q3], [q2]].
        for (String key : set) {
            List<AnswerAnalysis> list = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getBlockName().equals(key)) {
                    list.add(questions.get(i));
                }
            }
            // mList is appended to and never cleared, so each call adds a fresh set of groups
            // after any earlier ones.
            mList.add(list);
        }
    }


    @Override
    public void initListener() {
        //退出按钮
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button always asks for confirmation first; the submission itself
                // happens in the dialog's right button.
                showCannotAnswerDialog();
            }
        });
    }

    /**
     * -1 marks "never paused", which makes onResume skip the time correction on the first resume.
     */
    public long pauseTime = -1;
    public long resumeTime = -1;
    /**
     * The remainTime snapshot at pause, used by onResume as the base for the wall-clock
     * correction.
     */
    public long savedRemainTime = -1;
    public long computedRemainTime = -1;
    /**
     * True only when the countdown reached zero and submitted by itself; the manual path clears
     * it, and submitExamRecord uses it to choose the mock success branch.
     */
    public boolean timeUp;
    /**
     * The message code for a countdown tick; cancelling by this code stops the timer.
     */
    public final int tickMessageId = 100;
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == tickMessageId) {
                // Submission happens on the tick that sees exactly zero, and the decrement below
                // then makes the value -1.
                if (remainTime == 0) {
                    timeUp = true;
                    submitAnswers();
                }
                remainTime--;
            }
            // With remainTime 1 the ticks run 1 to 0, then submit and 0 to -1, then one more tick
            // -1 to -2, after which nothing is rescheduled.
            if (remainTime >= -1){
                timerHandler.sendEmptyMessageDelayed(tickMessageId, 1000);
            }
        }
    };

    @Override
    public void initView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        addDefineText = (TextView) findViewById(R.id.addDefine);
        rightImage = (ImageView) findViewById(R.id.right_img);
        titleText = (TextView) findViewById(R.id.title_answer_card);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        submitText = (TextView) findViewById(R.id.submit_pager);

        // The submit text and the close icon are set here, so they don't depend on how the layout
        // declares them.
        submitText.setText(getString(R.string.exercise_check_question_2));
        rightLayout.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.icon_close);

    }

    /**
     * The loading dialog opens before the request is built, and both callbacks dismiss it.
     */
    public void submitAnswers() {
        showLoadingDialog();
        SubmitAnwerRquestBean rquestBean = new SubmitAnwerRquestBean();
        rquestBean.setExam_id(AppConfig.getExamId());
        rquestBean.setOrgin(origin);
        rquestBean.setChannel(AppConfig.getChannel());
        rquestBean.setBehaviour(1);
        rquestBean.setOrgin_id(originId);
        //做题记录id
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            rquestBean.setRecord_id(recordSubId);
        } else {
            rquestBean.setRecord_id(recordId);
        }
        rquestBean.setUser_id(AppConfig.getUserId());

        rquestBean.setQuestions(questions);
        JsonElement root = JsonUtils.toJsonTree(rquestBean);
        // The request is sent only if the bean could be serialized to a JSON tree.
        if (root == null) {
            return;
        }
        String postData = root.toString();
        Call<String> answerCall;
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            answerCall = getPelvavexApi().submitMockAnswers(postData, AppConfig.getChannel());
        } else {
            answerCall = getPelvavexApi().submitPaperAnswers(postData, AppConfig.getChannel());
        }
        // Mock exams and papers post the same JSON body to different endpoints, chosen by the same
        // origin test as the record id.
        callEnqueue(answerCall, new JsonResponseHandler() {
            @Override
            public void onFailed(int error, String errorMsg) {
                super.onFailed(error, errorMsg);
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils5.show(errorMsg);
                }
            }

            @Override
            public void onSuccess(Call<String> rawCall, int status, String msg, String data) {
                dismissLoadingDialog();
                // Only status 0 moves on to the report submission; any other status shows the
                // server message and stops the chain.
                if (status == 0) {
                    submitExamRecord();
                } else {
                    ToastUtils5.show(msg);
                }
            }
        });
    }

    /**
     * 提交报告
     */
    public void submitExamRecord() {
        // Runs only after submitAnswers got status 0, and shows its own loading dialog for the
        // second request.
        showLoadingDialog();
        Call<String> recordCall;
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            recordCall = getPelvavexApi().submitMockReport(AppConfig.getUserId(), mockSubjectId, mockId,
                    AppConfig.getChannel(), userScoreAppCalculated, mockUnitId);
        } else {
            // The class-code flag is 1 when PracticeRecordStore has a non-empty class code,
            // otherwise 0.
            recordCall = getPelvavexApi().submitPaperReport(origin, paperId, recordId, AppConfig.getUserId(), "0",
                    AppConfig.getChannel(), PracticeRecordStore.getInstance().getSessionTitle(), 1, !TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 1 : 0, PracticeRecordStore.getInstance().getExtraInfo(),PracticeRecordStore.getInstance().getPracticeId(),PracticeRecordStore.getInstance().getSubjectName());
        }
        callEnqueue(recordCall, new JsonResponseHandler() {
            @Override
            public void onFailed(int error, String errorMsg) {
                super.onFailed(error, errorMsg);
                // Unlike the answer submission, the error text is shown even when it is empty.
                ToastUtils5.show(errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> rawCall, int status, String msg, String data) {
                dismissLoadingDialog();
                if (status == 0) {
                    // The ShenLun state is reset on every successful report, before routing by
                    // origin; origins other than paper and mock do nothing further.
                    PageLauncher.resetShenLunState();
                    if (origin == PaperOrigin.PAPER.getValue()) {
                        PageLauncher.openPaperReport(mActivity, originId, "试卷", AppConfig.getExamId());
                        ActivityRegistry.registerPaperActivities();
                    } else if (origin == PaperOrigin.MOCK_EXAM.getValue()) {

                        // An automatic time-up submission reopens the submit dialog, while a
                        // manual one shows the score-later toast and leaves the page.
                        if (timeUp) {
                            showMockSubmitDialog();
                        } else {
                            ToastUtils5.show(mActivity.getString(R.string.exercise_score_later_publish));
                            // Mock exams started from the mock index only register the official
                            // activities; any other entry posts FormZxFininshPaper and opens the
                            // main page at index 0.
                            if (fromMockIndex) {
                               ActivityRegistry.registerOfficialActivities();
                            } else {
                                EventBus.getDefault().post(new FormZxFininshPaper());
                                PageLauncher.openTikuMain(0);
                            }
                        }

                    }
                } else {
                    ToastUtils5.show(msg);
                }
            }
        });
    }

    private void showCannotAnswerDialog() {
        showCustomDialog(getString(R.string.exercise_submit_paper_cannot_answer),"",getString(R.string.exercise_str_cancel),getString(R.string.exercise_submit_paper), new CustomDialogInterface() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                // Clearing timeUp and removing pending ticks first keeps the countdown from
                // starting a second submission while this one runs, and makes the mock success
                // path take the manual branch.
                timeUp = false;
                timerHandler.removeMessages(tickMessageId);
                submitAnswers();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it is not left showing after the activity is destroyed.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        // Removing every callback and message stops the countdown, so no tick can call
        // submitAnswers after destruction.
        timerHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            // The wall-clock time and remainTime are saved as a pair for onResume.
            pauseTime = System.currentTimeMillis();
            savedRemainTime = remainTime;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (pauseTime != -1) {
                this.resumeTime = System.currentTimeMillis();
                // The elapsed time is truncated to whole seconds; for example 300 saved and a 12.7
                // s pause give 288, which replaces whatever the ticks counted meanwhile.
                long delta = (resumeTime - pauseTime) / 1000;
                computedRemainTime = savedRemainTime - delta;
                remainTime = computedRemainTime;
                // A negative result is clamped to 0 only if no automatic submit has happened, so
                // the next tick submits; after a time-up the value stays negative and the ticking
                // stops.
                if (remainTime < 0 && !timeUp) {
                    remainTime = 0;
                }
            }
        }
    }

    /**
     * Passing true closes the card without posting the WriteAnswerEvent in finish.
     */
    public void closeWithFlag(boolean isSubmittingShenlun) {
        this.finishing = isSubmittingShenlun;
        finish();
    }


}
