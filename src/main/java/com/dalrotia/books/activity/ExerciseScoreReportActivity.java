/*
 * Shows the score report for one book practice session: it reads the report argument from the
 * intent, requests the report from the server and fills a five-column grid of per-question results
 * under a header view. The parsed report is held in a field that the header buttons, the grid
 * clicks and the next-step routing all read, and it stays null until a request succeeds. The
 * header's continue button follows a status worked out from the report: it either jumps back to
 * the first unanswered question through a posted event or shows a hint dialog. initData uses
 * emptyView and titleView, so it relies on initView having run first.
 */
package com.dalrotia.books.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.exercise.ExerciseBookObjectiveScoreReportAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.exercisebook.ExerciseBookScoreReport;
import com.dalrotia.practice.widget.exercise.ExerciseScoreReportHeadView;
import com.dalrotia.view.widget.ShapeTextView;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.ExerciseUtils;
import unnamed.JsonResponseHandler;
import unnamed.AppConfig;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.RedoExerciseEvent;

public class ExerciseScoreReportActivity extends EBaseActivity {

    /**
     * Read from the intent with a default of 0, and only passed on to the question analysis
     * screen.
     */
    public int correctStatus;
    public ImageView backButton;
    public ShapeTextView returnButton;
    public TextView titleView;
    public RecyclerView analysisView;
    public EViewErrorView emptyView;
    public ExerciseScoreReportHeadView headView;
    public ExerciseBookObjectiveScoreReportAdapter adapter;
    public BookScoreReportArgument argument;
    public ExerciseBookScoreReport report;
    public boolean isTask;
    public String workId;
    /**
     * Starts empty so that lookups made before a report arrives find no items; parseData replaces
     * it.
     */
    public List<AnswerAnalysis> answerAnalyses = new ArrayList<>();
    /**
     * Stays null until updateBtnStatus runs on a parsed report.
     */
    public BtnStatus btnStatus;
    public int stage;
    /**
     * Sent as the question-id parameter; it is empty when stage is 1.
     */
    public String questionIdsText;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_exercise_new_score_report;
    }

    @Override
    public void initData() {
        // If the extra is missing or has no DoBookArgument, an error view is shown, no request is
        // made and isTask stays false.
        argument = (BookScoreReportArgument) getIntent().getSerializableExtra("exercise_score_report_arg");
        correctStatus = getIntent().getIntExtra("correct_status", 0);
        if (argument == null || argument.getDoBookArgument() == null) {
            showError(3);
        } else {
            //任务班时需要多传的参数
            isTask = argument.getDoBookArgument().isTask();
            workId = argument.getDoBookArgument().getWorkId();
            stage = argument.getStage();
            // Stage 1 sends an empty string, while any other stage sends the argument's question
            // ids joined by ExerciseUtils.
            questionIdsText = stage == 1 ?
                    "" :
                    ExerciseUtils.joinWithComma(argument.getQuestionIds());
            fetchData();
        }
        // This runs on both branches; on the error branch isTask is still false, so the title is
        // left unchanged.
        if (isTask) {
            titleView.setText(getString(R.string.exercise_work_home_string));
        }
    }

    private void fetchData() {
        // The guard is repeated here because the error view's retry button calls this method even
        // when the intent argument was missing.
        if (argument == null || argument.getDoBookArgument() == null) {
            return;
        }
        showLoadingDialog();
        // The practice id and category id are turned into strings by concatenating them with an
        // empty string; the response goes to requestCallback.
        callEnqueue(getPelvavexApi().getBookScoreReport(
                AppConfig.getUserId(),
                argument.getRecordId(),
                argument.getDoBookArgument().getPractice_id() + "",
                questionIdsText,
                argument.getDoBookArgument().getBookCateId() + "",
                argument.getDoBookArgument().getBookCateLevel(),
                stage,
                argument.getTimeMills(),
                argument.getIs_check(),
                AppConfig.getChannel()), requestCallback);
    }

    public void initHeadView() {
        // The header is created before any report exists; parseData attaches it to the adapter and
        // fills it with setData.
        headView = new ExerciseScoreReportHeadView(mActivity);
        headView.setListener(new ExerciseScoreReportHeadView.OnReportClickListener() {
            @Override
            public void onRedoExerciseClick() {
                EventBus.getDefault().post(new RedoExerciseEvent(false, true));
                finish();
            }

            @Override
            public void onGoonExerciseClick() {
                onButtonStatusClick();
            }
        });
    }

    @Override
    public void initListener() {
        // Both the back icon and the return button go through onBackPressedSupport, so each of
        // them also posts the redo event.
        backButton.setOnClickListener(view -> {
            onBackPressedSupport();
        });
        returnButton.setOnClickListener(view -> {
            onBackPressedSupport();
        });
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        analysisView = findViewById(R.id.score_report_analysis_view);
        emptyView = findViewById(R.id.empty_view);
        returnButton = findViewById(R.id.score_report_return_btn);
        initHeadView();
    }

    @Override public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The event is posted after super, so listeners are told even though the screen is already
        // closing.
        EventBus.getDefault().post(new RedoExerciseEvent(true, false));
    }

    /**
     * One shared handler serves the first request and every retry from the error view.
     */
    public JsonResponseHandler requestCallback = new JsonResponseHandler() {
        @Override public void onFailed(int status, String error) {
            super.onFailed(status, error);
            dismissLoadingDialog();
            showError(status);
        }

        @Override public void onSuccess(Call<String> call, int status, String msg, String data) {
            dismissLoadingDialog();
            // The error view is hidden for any response that reaches onSuccess; a non-zero status
            // shows it again through showError.
            emptyView.setVisibility(View.GONE);
            if (status == 0) {
                parseData(data);
            } else {
                showError(3);
            }
        }
    };

    private void parseData(String data) {
        report = JsonUtils.fromJson(data, ExerciseBookScoreReport.class);
        // This must run before the header can be clicked, because onButtonStatusClick switches on
        // btnStatus.
        updateBtnStatus();
        analysisView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        answerAnalyses = ExerciseUtils.buildAnswerStatusesWithScore(report.getList());
        adapter = new ExerciseBookObjectiveScoreReportAdapter(answerAnalyses);
        adapter.addHeaderView(headView);
        analysisView.setAdapter(adapter);
        headView.setData(report);
        // The click position indexes answerAnalyses directly, so the list used here must be the
        // same one given to the adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openQuestionAnalysis(answerAnalyses.get(position));
        });
    }

    private void updateBtnStatus() {
        if (report == null) {
            return;
        }
        // Example: notdone_num 3 gives CONTINUE; notdone_num 0 with next_cate_id 42 and
        // next_if_done 1 gives LOOK_NEXT; notdone_num 0 with next_cate_id 0 gives END.
        if (report.getNotdone_num() > 0) {
            btnStatus = BtnStatus.CONTINUE;//有未做的题
        } else if (report.getNotdone_num() == 0 && report.getNext_cate_id() != 0) {
            //全部做完但有下一个知识点
            if (report.getNext_if_done() == 0) {
                //下一个知识点未做过
                btnStatus = BtnStatus.CONTINUE_NEXT;
            } else if (report.getNext_if_done() == 1) {
                //下一个知识点已做过
                btnStatus = BtnStatus.LOOK_NEXT;
            }
        } else if (report.getNotdone_num() == 0 && report.getNext_cate_id() == 0) {
            //全部做完没有下一个知识点
            btnStatus = BtnStatus.END;
        }
    }

    private void onButtonStatusClick() {
        // Only CONTINUE goes back into the exercise; the three finished states all show the same
        // hint dialog.
        switch (btnStatus) {
            case CONTINUE:
                jumpToUnfinished();
                break;
            case CONTINUE_NEXT:
            case LOOK_NEXT:
            case END:
                showHintDialog();
                break;
        }
    }

    public void jumpToUnfinished() {
        // The loop picks the first item whose status is 0 or 1; if no item matches, index stays
        // -1.
        int index = -1;
        for (int i = 0; i < answerAnalyses.size(); i++) {
            AnswerAnalysis item = answerAnalyses.get(i);
            if (item.getStatus() == 0 || item.getStatus() == 1) {
                index = i;
                break;
            }
        }
        //找到跳转到的题目
        if (index >= 0) {
            // The event carries the index of the target question, and the screen closes so the
            // exercise screen underneath can jump to it.
            EventBus.getDefault().post(new RedoExerciseEvent(true, index));
            finish();
        } else {
            // When no unfinished item is found, the next category or paper is opened instead,
            // based on the report.
            dispatchNextAction(argument.getDoBookArgument());
        }
    }

    private void showHintDialog() {
        // The right button leaves through onBackPressedSupport, which also posts the redo event;
        // the left button only closes the dialog.
        showCustomDialog("", "该知识点已经完成 请选择其他知识点进行练习", "取消", "确认", new CustomDialogInterface() {
            @Override public void leftClick() {
                customDialogClose();
            }

            @Override public void rightClick() {
                onBackPressedSupport();
            }
        });
    }

    /**
     * nextCateQuestionType 0：整个考试完成，1：巩固训练，2：模拟练习
     */
    public void dispatchNextAction(DoBookArgument args) {
        // A value of 0 goes back, 1 opens the next category, and any other value, including 2,
        // opens the next paper.
        int nextCateQuestionType = report.getNext_cate_question_type();
        if (nextCateQuestionType == 0) {
            onBackPressedSupport();
        } else if (nextCateQuestionType == 1) {
            navigateToNextCate(args);
        } else {
            navigateToNextPaper(args);
        }
    }

    private void navigateToNextCate(DoBookArgument args) {//巩固训练
        if (report == null) {
            return;
        }
        // A fresh argument points at next_cate_id and uses the report's type as the category
        // level, while the origin and task fields are copied from the current session.
        DoBookArgument temp = new DoBookArgument();
        temp.setPractice_id(report.getPractice_id());
        temp.setBookCateId(report.getNext_cate_id());
        temp.setBookCateLevel(report.getType());
        temp.setBookCate1Name(report.getSubject_1());
        temp.setBookCate2Name(report.getSubject_2());
        temp.setBookCate3Name(report.getSubject_3());
        temp.setFromWhere(args.getFromWhere());
        temp.setTask(isTask);
        temp.setWorkId(workId);
        PageLauncher.routeToDoBookPractice(ExerciseScoreReportActivity.this, temp);
        finish();
    }

    private void navigateToNextPaper(DoBookArgument args) { //模拟练习
        if (report == null) {
            return;
        }
        DoBookArgument temp = new DoBookArgument();
        temp.setPractice_id(report.getPractice_id());
        temp.setBookCateId(report.getNext_cate_id());
        temp.setBookCateLevel(report.getType());
        temp.setBookCate1Name(report.getSubject_1());
        temp.setBookCate2Name(report.getSubject_2());
        temp.setBookCate3Name(report.getSubject_3());
        temp.setFromWhere(args.getFromWhere());
        temp.setTask(isTask);
        temp.setWorkId(workId);
        DoPaperArgument paperArgument = new DoPaperArgument();
        // Task sessions and non-task sessions open different practice screens; both get an empty
        // DoPaperArgument.
        if (isTask) {
            PageLauncher.openTaskPracticeBook(ExerciseScoreReportActivity.this, temp, paperArgument);
        } else {
            PageLauncher.openZhuGuanEBookPracticeTemp(ExerciseScoreReportActivity.this, temp, paperArgument);
        }
        finish();
    }

    private void showError(int status) {
        emptyView.setVisibility(View.VISIBLE);
        // The retry button calls fetchData, which checks the argument again before making a
        // request.
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder().setErrorCode(status)
                                                                         .setRetryClickListener(new View.OnClickListener() {
                                                                             @Override
                                                                             public void onClick(View view) {
                                                                                 fetchData();
                                                                             }
                                                                         });
        emptyView.setConfig(builder.build());
    }

    public void openQuestionAnalysis(AnswerAnalysis analysis) {
        if (report == null) return;
        String questionNumber = analysis.getQuestionNumber();
        int questionIndex = 0;
        try {
            // Example: question number "7" gives start position 6; a value that cannot be parsed
            // leaves the position at 0, the first question.
            questionIndex = Integer.parseInt(questionNumber) - 1;
        } catch (Exception e) {

        }
        QuestionAnalysisArgument arg = new QuestionAnalysisArgument();
        /** 空数据防闪退 */
        if (CollectionUtils.isEmpty(report.getAll_id())) return;
        // Each non-null item is renumbered from 1 in list order, so the third entry gets
        // question_number 3; this changes the report's own items.
        for (int i = 0; i < report.getAll_id().size(); i++) {
            ScoreReportWrongItem item = report.getAll_id().get(i);
            if (item != null) item.setQuestion_number(i + 1);
        }

        arg.setItems(report.getAll_id());
        arg.setQuestionCount(report.getAll_id().size());
        arg.setOrigin(PaperOrigin.BOOK.getValue());
        arg.setBeginPosition(questionIndex);
        arg.setQuweiMock(false);
        arg.setCorrectStatus(correctStatus);
        arg.setWorkId(workId);
        PageLauncher.openExerciseAnalysis(ExerciseScoreReportActivity.this, arg);
    }

    public enum BtnStatus {
        //有未做的题
        CONTINUE,
        //全部做完，下一个知识点未做
        CONTINUE_NEXT,
        //全部做完，下一个知识点已做过
        LOOK_NEXT,
        //全部做完没有下一个知识点
        END
    }
}
