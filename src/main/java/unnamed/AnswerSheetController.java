/*
 * Drives the answer sheet on behalf of a WriteAnswerSheetActivity, using that activity's public
 * fields as shared state. loadPaperData fetches the paper, stores the parsed response and timing
 * values on the activity, builds the question views and may show the mock exam hint. submitAnswers
 * posts the collected answers and, on a zero result, chains into submitMockPaperRecord, which
 * posts the paper record; with no answers it goes straight to that second call. Each request shows
 * the activity's loading dialog before it is sent, and the callbacks dismiss it. Comparing
 * activity.origin with PaperOrigin.MOCK_EXAM picks the endpoint and identifiers at each step.
 */
package unnamed;

import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.AnswerCardForOfficial;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.SubmitAnwerRquestBean;
import com.dalrotia.practice.bean.ZxAnswerResponseBean;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import retrofit2.Call;

public class AnswerSheetController {
    /**
     * Host activity whose fields hold the paper, its ids and the timer values; the anonymous
     * callbacks reach it through getActivity.
     */
    public WriteAnswerSheetActivity activity;

    public AnswerSheetController(WriteAnswerSheetActivity activity) {
        this.activity = activity;
    }

    /**
     * 模考提示文案
     */
    public void showMockExamHint() {
        // The hint is skipped for a corp type of 15 and for every origin other than mock exam.
        if (activity.zxingCorpType == 15) {
            return;
        }
        if (activity.origin != PaperOrigin.MOCK_EXAM.getValue()) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            // Both button labels use the same string and both click handlers are empty, so
            // pressing the single button shown by showOkButtonOnly triggers nothing further here.
            activity.showCustomDialog(activity.getString(R.string.exercise_answer_sheet_hint), activity.getString(R.string.exercise_answer_sheet_hint2), activity.getString(R.string.exercise_tv_guide_know), activity.getString(R.string.exercise_tv_guide_know), new CustomDialogInterface() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {

                }
            }).showOkButtonOnly();
        }
    }

    /**
     * 提交答案.
     */
    public void submitAnswers() {
        // The same conversion feeds the questions extra in openAnswerCard.
        ArrayList<AnswerAnalysis> as = (ArrayList<AnswerAnalysis>) AnswerUtils.toAnswerAnalysis(activity.paperResponse);

        if (activity.paperResponse == null) {
            return;
        }

        // A null or empty answer list skips the answer request and goes directly to recording the
        // paper.
        if (as == null || as.size() == 0) {
            submitMockPaperRecord();
            return;
        }

        activity.showLoadingDialog();

        SubmitAnwerRquestBean bean = new SubmitAnwerRquestBean();
        bean.setExam_id(AppConfig.getExamId());
        bean.setOrgin(activity.origin);
        bean.setOrgin_id(activity.paperId);
        bean.setChannel(AppConfig.getChannel());
        // Behaviour is fixed at 1 for every submission from this controller.
        bean.setBehaviour(1);

        // Mock exams submit under the record sub id and other origins under the main record id;
        // openAnswerCard passes both ids onward.
        if (activity.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            bean.setRecord_id(activity.paperResponse.getRecord_sub_id());
        } else {
            bean.setRecord_id(activity.paperResponse.getRecord_id());
        }

        bean.setUser_id(AppConfig.getUserId());
        bean.setQuestions(as);

        // The bean is turned into a JSON tree and sent as a string body; a null tree ends the
        // submission and no request is sent.
        JsonElement element = JsonUtils.toJsonTree(bean);

        if (element == null) {
            return;
        }

        String jsonBody = element.toString();

        Call call;

        // Mock answers go to submitCardRecord and all others to doExercise, both with the app
        // channel.
        if (activity.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            call = activity.getPelvavexApi().submitCardRecord(jsonBody, AppConfig.getChannel());
        } else {
            call = activity.getPelvavexApi().doExercise(jsonBody, AppConfig.getChannel());
        }

        // Only a zero result continues to submitMockPaperRecord, so the paper record is posted
        // only after its answers were accepted; a failure or non-zero result just dismisses the
        // loading dialog.
        activity.callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                getActivity(AnswerSheetController.this).dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int result, String msg, String data) {
                getActivity(AnswerSheetController.this).dismissLoadingDialog();
                if (result == 0) {
                    submitMockPaperRecord();
                }
            }
        });
    }

    /**
     * 提交答题记录
     */
    public void submitMockPaperRecord() {
        // Posts the finished paper: mock exams send the score summed from the response, other
        // origins send the ids plus session details read from PracticeRecordStore.
        activity.showLoadingDialog();

        if (activity.paperResponse == null) {
            return;
        }

        Call call;

        // The mock call carries AnswerUtils.sumScore of the response with the mock subject, mock
        // and unit ids.
        if (activity.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            call = activity.getPelvavexApi().submitMockPaper(AppConfig.getUserId(), activity.mockSubjectId, activity.mockId, AppConfig.getChannel(), AnswerUtils.sumScore(activity.paperResponse), activity.mockUnitId);
        } else {
            // The integer after the session title is fixed at 1, and the next flag is 1 only when
            // PracticeRecordStore holds a non-empty coding; an empty or null coding sends 0.
            call = activity.getPelvavexApi().submitPaper(activity.origin, activity.paperId, activity.paperResponse.getRecord_id(), AppConfig.getUserId(), "0", AppConfig.getChannel(), PracticeRecordStore.getInstance().getSessionTitle(), 1, !TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 1 : 0, PracticeRecordStore.getInstance().getExtraInfo(), PracticeRecordStore.getInstance().getMenuId(), PracticeRecordStore.getInstance().getSubjectName());
        }

        activity.callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                getActivity(AnswerSheetController.this).dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int result, String msg, String data) {
                getActivity(AnswerSheetController.this).dismissLoadingDialog();
                // Result 0 on a mock exam calls PageLauncher.resetShenLunState and then shows the
                // submit dialog; result 0 for any other origin only dismisses the loading dialog.
                if (result == 0) {
                    if (getActivity(AnswerSheetController.this).origin == PaperOrigin.MOCK_EXAM.getValue()) {
                        PageLauncher.resetShenLunState();
                        if (getActivity(AnswerSheetController.this) == null) {
                            return;
                        }
                        getActivity(AnswerSheetController.this).showSubmitDialog();
                    }
                } else {
                    // A non-zero result shows the server message as a toast unless the message is
                    // empty.
                    if (!TextUtils.isEmpty(msg)) ToastUtils3.showToast(msg);
                }
            }
        });
    }

    /**
     * Static accessor that the anonymous response handlers use to reach the host activity.
     */
    public static WriteAnswerSheetActivity getActivity(AnswerSheetController answerSheetController) {
        return answerSheetController.activity;
    }

    /**
     * 加载试卷.
     */
    public void loadPaperData() {
        // Fetches the paper by QR lookup: mock exams use getQuestionInfoByQR with the mock subject
        // id, other origins getPaperQuestionsByQR; both pass a trailing 0.
        activity.showLoadingDialog();

        Call call;

        if (activity.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            call = activity.getPelvavexApi().getQuestionInfoByQR(activity.paperId, activity.mockSubjectId, AppConfig.getUserId(), 0);
        } else {
            call = activity.getPelvavexApi().getPaperQuestionsByQR(activity.paperId, AppConfig.getUserId(), 0);
        }

        activity.callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                // Unlike the other failure handlers here, this one calls the base handler first,
                // then toasts any message and shows the activity's error state for the code.
                super.onFailed(code, msg);
                getActivity(AnswerSheetController.this).dismissLoadingDialog();
                if (!TextUtils.isEmpty(msg)) ToastUtils3.showToast(msg);
                getActivity(AnswerSheetController.this).showError(code);
            }

            @Override
            public void onSuccess(Call<String> call, int result, String msg, String data) {
                getActivity(AnswerSheetController.this).dismissLoadingDialog();

                // The scroll view is shown and the error view hidden on every successful reply,
                // before the result code is checked.
                getActivity(AnswerSheetController.this).answerCardScrollView.setVisibility(View.VISIBLE);
                getActivity(AnswerSheetController.this).errorView.setVisibility(View.GONE);

                if (result == 0) {
                    if (!TextUtils.isEmpty(data)) {
                        // A null parse result stops processing with nothing built.
                        getActivity(AnswerSheetController.this).paperResponse = JsonUtils.fromJson(data, ZxAnswerResponseBean.class);
                        if (getActivity(AnswerSheetController.this).paperResponse == null) {
                            return;
                        }

                        getActivity(AnswerSheetController.this).answerCardScrollView.setVisibility(View.VISIBLE);

                        String paper_name;

                        // When AppConfig.getOrigin() is 1 the title comes from the response: mock
                        // titles join the three title parts with no separator, and other papers
                        // use the paper name; any other config origin uses the name kept in
                        // PracticeRecordStore.
                        if (AppConfig.getOrigin() == 1) {
                            if (getActivity(AnswerSheetController.this).origin == PaperOrigin.MOCK_EXAM.getValue()) {
                                paper_name = getActivity(AnswerSheetController.this).paperResponse.getMock_title() +
                                        getActivity(AnswerSheetController.this).paperResponse.getMock_sub_title() +
                                        getActivity(AnswerSheetController.this).paperResponse.getMock_subject_title();
                            } else {
                                paper_name = getActivity(AnswerSheetController.this).paperResponse.getPaper_name();
                            }
                        } else {
                            paper_name = PracticeRecordStore.getInstance().getPaperName();
                        }

                        String id = getActivity(AnswerSheetController.this).paperResponse.getRecord_id();

                        // Timing fields are copied onto the activity first because the
                        // remaining-time branches below read them back from there.
                        getActivity(AnswerSheetController.this).sessionStartMillis = getActivity(AnswerSheetController.this).paperResponse.getBegin_time();
                        getActivity(AnswerSheetController.this).sessionEndMillis = getActivity(AnswerSheetController.this).paperResponse.getEnd_time();
                        getActivity(AnswerSheetController.this).pauseBaseMillis = getActivity(AnswerSheetController.this).paperResponse.getConsumetime();
                        // Mock type selects the countdown rule below; values other than 0 and 1
                        // leave remainingSeconds unchanged.
                        getActivity(AnswerSheetController.this).cursorPosition = getActivity(AnswerSheetController.this).paperResponse.getMock_type();

                        getActivity(AnswerSheetController.this).resumeBaseMillis = getActivity(AnswerSheetController.this).paperResponse.getTime_interval();

                        long duration = getActivity(AnswerSheetController.this).paperResponse.getDuration();

                        long join_time = getActivity(AnswerSheetController.this).paperResponse.getJoin_time();//加入模考的时间

                        // A join time earlier than the begin time is raised to the begin time.
                        if (join_time < getActivity(AnswerSheetController.this).sessionStartMillis) {
                            join_time = getActivity(AnswerSheetController.this).sessionStartMillis;
                        }
                        // Type 1 counts from the full duration: remaining is duration * 60 minus
                        // the consumed time, floored at 0; duration 120 and consumed 1800 give
                        // 7200 - 1800 = 5400.
                        if (getActivity(AnswerSheetController.this).cursorPosition == 1) {
                            getActivity(AnswerSheetController.this).remainingSeconds = duration * 60;
                            if (getActivity(AnswerSheetController.this).remainingSeconds >= getActivity(AnswerSheetController.this).pauseBaseMillis) {
                                getActivity(AnswerSheetController.this).remainingSeconds = getActivity(AnswerSheetController.this).remainingSeconds - getActivity(AnswerSheetController.this).pauseBaseMillis;
                            } else {
                                getActivity(AnswerSheetController.this).remainingSeconds = 0;
                            }

                        } else if (getActivity(AnswerSheetController.this).cursorPosition == 0) {
                            // Type 0 uses a fixed window: the end becomes the earlier of end_time
                            // and join_time + duration * 60, and remaining is that end minus
                            // time_interval, floored at 0; begin 1000, join 900 (raised to 1000),
                            // duration 90 and end 7000 give an end of 6400, and time_interval 2000
                            // leaves 4400.
                            long tempTimeEnd = join_time + duration * 60;
                            if (tempTimeEnd <= getActivity(AnswerSheetController.this).sessionEndMillis) {
                                getActivity(AnswerSheetController.this).sessionEndMillis = tempTimeEnd;
                            }
                            if (getActivity(AnswerSheetController.this).sessionEndMillis >= getActivity(AnswerSheetController.this).resumeBaseMillis) {
                                getActivity(AnswerSheetController.this).remainingSeconds = getActivity(AnswerSheetController.this).sessionEndMillis - getActivity(AnswerSheetController.this).resumeBaseMillis;
                            } else {
                                getActivity(AnswerSheetController.this).remainingSeconds = 0;
                            }
                        }

                        // The record id from the response is stored through setPackageName.
                        PracticeRecordStore.getInstance().setPackageName(id);

                        // A null or empty name sets the title view to an empty string.
                        if (!TextUtils.isEmpty(paper_name)) {
                            getActivity(AnswerSheetController.this).paperNameView.setText(paper_name);
                        } else {
                            getActivity(AnswerSheetController.this).paperNameView.setText("");
                        }

                        // The timer handler gets message 100 only for mock exams that have a
                        // handler and a corp type other than 15.
                        if (getActivity(AnswerSheetController.this).origin == PaperOrigin.MOCK_EXAM.getValue() && getActivity(AnswerSheetController.this).timerHandler != null && getActivity(AnswerSheetController.this).zxingCorpType != 15) {
                            getActivity(AnswerSheetController.this).timerHandler.sendEmptyMessage(100);
                        }

                        getActivity(AnswerSheetController.this).questionList = getActivity(AnswerSheetController.this).paperResponse.getList();
                        // A missing or empty question list returns before any views are built, so
                        // the mock hint is not shown either.
                        if (getActivity(AnswerSheetController.this).questionList == null || getActivity(AnswerSheetController.this).questionList.size() == 0) {
                            return;
                        }

                        // Questions are loaded, then paged, then the adapters are initialised, in
                        // that order, before the hint dialog.
                        getActivity(AnswerSheetController.this).loadQuestions((ArrayList) getActivity(AnswerSheetController.this).questionList);
                        getActivity(AnswerSheetController.this).buildPagedQuestions();

                        getActivity(AnswerSheetController.this).initAdapters();

                        showMockExamHint();
                    }
                } else {
                    // A non-zero result shows the error state with code 1.
                    getActivity(AnswerSheetController.this).showError(1);
                }
            }
        });
    }

    /**
     * Opens AnswerCardForOfficial with the paper's state. It needs a non-empty paper id and a
     * loaded response, and otherwise only shows a network error toast; CurrentPage is sent as
     * "number" and isJump as "my_boolean".
     */
    public void openAnswerCard(final int CurrentPage, boolean isJump) {
        if (TextUtils.isEmpty(activity.paperId) || activity.paperResponse == null) {
            ToastUtils3.showToast(activity.getString(R.string.exercise_tv_error_net));
            return;
        }

        ArrayList<AnswerAnalysis> as = (ArrayList<AnswerAnalysis>) AnswerUtils.toAnswerAnalysis(activity.paperResponse);

        Intent intent = new Intent(activity, AnswerCardForOfficial.class);
        intent.putExtra("from", 2);
        intent.putExtra("zxing_corp_type", activity.zxingCorpType);
        intent.putExtra("paper_id", activity.paperId);
        intent.putExtra("from_mock_index", activity.fromMockIndex);
        intent.putExtra("origin", activity.origin);
        intent.putExtra("number", CurrentPage);
        if (activity.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            // The mock title is rebuilt from the three response parts, while other origins reuse
            // the trimmed text that loadPaperData put in paperNameView.
            intent.putExtra("pager_title", activity.paperResponse.getMock_title() + activity.paperResponse.getMock_sub_title() + activity.paperResponse.getMock_subject_title());

        } else {
            intent.putExtra("pager_title", activity.paperNameView.getText().toString().trim());
        }
        intent.putExtra("my_boolean", isJump);
        // remainingSeconds and pauseBaseMillis are the values set in loadPaperData, sent as
        // remain_time and consume_time.
        intent.putExtra("remain_time", activity.remainingSeconds);
        intent.putExtra("consume_time", activity.pauseBaseMillis);
        intent.putExtra("origin_id", activity.paperId);
        intent.putExtra("record_id", activity.paperResponse.getRecord_id());
        intent.putExtra("record_sub_id", activity.paperResponse.getRecord_sub_id());
        intent.putExtra("mock_subject_id", activity.mockSubjectId);
        intent.putExtra("mock_id", activity.mockId);
        intent.putExtra("mock_unit_id", activity.mockUnitId);

        // The answer list uses the same conversion as submitAnswers.
        intent.putExtra("questions", as);

        if (activity.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            // Only mock exams carry the score summed on the app side.
            intent.putExtra("user_score_app_calculated", AnswerUtils.sumScore(activity.paperResponse));
        }

        // The transition override below is applied because it comes directly after startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);

    }
}
