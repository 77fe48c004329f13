/*
 * Shows a five-column answer sheet for a practice set and submits it. Submitting keeps only the
 * questions not marked as first answered, posts their answers, and then, on success, posts the
 * paper submission. The loading dialog stays up across both requests. A second success opens the
 * score report and closes this screen with submitted set, so the write-answer event in finish is
 * skipped.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.BookCardAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.SubmitAnwerRquestBean;
import com.dalrotia.practice.bean.WriteAnswerEvent;
import com.dalrotia.practice.widget.ECommonTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.AppConfig;
import unnamed.EventPoster;

/**
 * des : 答题卡
 */
public class BookCardActivity extends EBaseActivity {
    /**
     * Taken from the "questions" intent extra. It must be present, since filterUnanswered copies
     * it with addAll.
     */
    public ArrayList<AnswerAnalysis> questions;
    public ArrayList<AnswerAnalysis> unansweredList = new ArrayList<>();
    public DoBookArgument bookArgument;

    public String practiceId;
    public String recordId;
    public boolean submitted;
    public boolean needWriteEvent;
    /**
     * Defaults to -1 when the extra is absent. Any value of 0 or below suppresses the event in
     * finish.
     */
    public int number;

    @BindView(R2.id.common_title)
    public ECommonTitleBar commonTitle;
    @BindView(R2.id.m_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.submit_pager)
    public TextView submitPager;

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through here, including the title bar close icon. The event is
        // posted only for an unsubmitted sheet when the caller asked for it and passed a positive
        // number, for example number 5 with my_boolean true.
        if (needWriteEvent && number > 0 && !submitted) {
            WriteAnswerEvent event = new WriteAnswerEvent();
            event.setNumber(number);
            EventBus.getDefault().post(event);
        }
        overridePendingTransition(0, R.anim.actionsheet_dialog_out);
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_book_card;
    }

    @Override
    public void initData() {
        number = getIntent().getIntExtra("number", -1);
        needWriteEvent = getIntent().getBooleanExtra("my_boolean", false);
        // The "book_practice_arguments" extra is required, because the next line calls its getters
        // directly.
        questions = (ArrayList<AnswerAnalysis>) getIntent().getSerializableExtra("questions");
        bookArgument = (DoBookArgument) getIntent().getSerializableExtra("book_practice_arguments");
        practiceId = bookArgument.getPractice_id();
        recordId = bookArgument.getRecordId();

        commonTitle = (ECommonTitleBar) findViewById(R.id.common_title);
        commonTitle.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.ICON_IMAGE);
        commonTitle.setMiddleText(getIntent().getStringExtra("pager_title"));
        commonTitle.setLeftIcon(R.mipmap.icon_close, 0);
        commonTitle.hideLeftArrow();

        submitPager.setBackgroundColor(getResources().getColor(AppConfig.getSkinMainColor()));

        BookCardAdapter adapter = new BookCardAdapter(this);

        // A GridLayoutManager with span 5 lays the questions out in rows of five, filled top to
        // bottom.
        LinearLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(questions);

    }

    @Override
    public void initListener() {
        commonTitle.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the filtered list on each tap, so repeated taps never accumulate stale
                // entries.
                filterUnanswered(questions);
                submitAnswers(unansweredList);
            }
        });
    }

    /**
     * Uses the list left by the last filterUnanswered call. The ids are converted to strings in
     * the same order, so the report receives exactly the ids that were submitted.
     */
    public ArrayList<String> getQuestionIds() {
        ArrayList<String> list = new ArrayList<>();
        if (unansweredList == null) {
            return null;
        }
        for (AnswerAnalysis answerAnalysis : unansweredList) {
            list.add(String.valueOf(answerAnalysis.getQuestionId()));
        }
        return list;
    }

    @Override
    public void initView() {
    }

    /**
     * Works on a copy, so questions itself is never changed. For example, three questions where
     * only the second has isFirst_has_answer true leave the first and third.
     */
    public void filterUnanswered(List<AnswerAnalysis> list) {
        unansweredList.clear();
        unansweredList.addAll(list);
        Iterator<AnswerAnalysis> iterator = unansweredList.iterator();
        while (iterator.hasNext()) {
            AnswerAnalysis analysis = iterator.next();
            if (analysis.isFirst_has_answer()) {
                iterator.remove();
            }
        }
    }

    /**
     * Sets the flag before calling finish, because finish reads it to decide whether to post the
     * event. Calling this therefore always closes the screen.
     */
    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        finish();
    }

    /**
     * Combines user, exam and channel from AppConfig with this record's practice and record ids.
     * The origin and behaviour fields are fixed at 0 and 1.
     */
    public String buildSubmitJson(ArrayList<AnswerAnalysis> answers) {
        SubmitAnwerRquestBean json = new SubmitAnwerRquestBean();
        json.setUser_id(AppConfig.getUserId());
        json.setExam_id(AppConfig.getExamId());
        json.setOrgin(0);
        json.setOrgin_id(practiceId);
        json.setRecord_id(recordId);
        json.setChannel(AppConfig.getChannel());
        json.setBehaviour(1);
        json.setQuestions(answers);
        return JsonUtils.toJson(json);
    }

    public void submitAnswers(ArrayList<AnswerAnalysis> questionList) {
        String jsonDosubmitted = buildSubmitJson(questionList);
        showLoadingDialog();
        // A response code of 0 chains into requestSubmit while keeping the loading dialog up. Any
        // other code dismisses it and toasts the result text. Failures also dismiss it after the
        // base handler runs.
        callEnqueue(getPelvavexApi().submitAnswerRecord(jsonDosubmitted, AppConfig.getChannel()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String result, String message) {
                if (code == 0) {
                    requestSubmit();
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(result);
                }
            }
        });
    }

    private void requestSubmit() {
        // The task flag goes to the server as 1 or 0. The other book fields are passed through
        // unchanged from bookArgument.
        callEnqueue(getPelvavexApi().submitPaper(recordId, AppConfig.getChannel(),
                bookArgument.getExerCate(), bookArgument.isTask() ? 1 : 0,
                bookArgument.getWorkId(), bookArgument.getHomework_pkg_id(),
                bookArgument.getBc_id()), new JsonResponseHandler() {
                            @Override
                            public void onFailed(int code, String message) {
                                super.onFailed(code, message);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Call<String> call, int code, String result, String message) {
                                dismissLoadingDialog();
                                if (code == 0) {
                                    // On success, it notifies listeners with position 3, builds
                                    // the stage 1 report argument with the submitted question ids,
                                    // and posts the finish event for the previous practice before
                                    // opening the report.
                                    EventPoster.postPositionEvent(3);
                                    BookScoreReportArgument paramBean = new BookScoreReportArgument();
                                    paramBean.setDoBookArgument(bookArgument);
                                    paramBean.setRecordId(recordId);
                                    paramBean.setQuestionIds(getQuestionIds());
                                    paramBean.setStage(1);
                                    paramBean.setSkipFrom(0);
                                    paramBean.setTask(bookArgument.isTask());
                                    PageLauncher.postFinishPrePracticeEvent();
                                    PageLauncher.openExerciseScoreReport(mActivity, paramBean);
                                    // submitted is set before finishing here, so finish() skips
                                    // the write-answer event.
                                    setSubmitted(true);
                                } else {
                                    ToastUtils3.showToast(result);
                                }
                            }
                        });
    }
}
