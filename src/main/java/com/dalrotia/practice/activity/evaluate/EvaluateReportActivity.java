/*
 * Loads the evaluation report for the current user and the stored practice record. It then fills
 * the header card, the per-block answer list and the state of the wrong-answer analysis button. A
 * successful parse is kept in report, which the click handlers later read to open the rank screen,
 * the compare-target picker, the wrong-answer analysis or the full analysis. The picker is started
 * for result with request code 1001. Its returned position_id is kept in positionId, decides
 * whether the next request uses DEFAULT_TYPE or COMPARE_TYPE, and is forwarded to the rank screen.
 */
package com.dalrotia.practice.activity.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.EvaluateChooseCompareTargetActivity;
import com.dalrotia.practice.adapter.ExaminationReportAdapter;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReport;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.evaluate.EvaluateReportResponse;
import com.ui.libui.emptyview.EEmptyViewConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.ExerciseUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.TimeFormatUtils2;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class EvaluateReportActivity extends BaseEvaluateReportActivity {
    // 数据请求类型
    public static final int DEFAULT_TYPE = 0;
    /**
     * Passed as the last argument of the report request; chosen from isSamePosition on each reload
     * and retry.
     */
    public static final int COMPARE_TYPE = 1;

    /**
     * Null until the first successful parse, and replaced by each later one; the analysis handlers
     * return early while it is null.
     */
    public EvaluateReportResponse report;
    /**
     * Sent to the compare-target picker as "from_tag".
     */
    public final String tag = EvaluateReportActivity.class.getSimpleName();

    // 是否是同岗位测评
    public boolean isSamePosition = false;
    // 岗位id
    public String positionId = "";

    /**
     * 获取报告信息
     *
     * @param type 0：默认报告 1：同岗位测评报告
     */
    private void loadReport(int type) {

        showLoadingDialog();
        callEnqueue(
                getPelvavexApi().getEvaluateReport(AppConfig.getUserId(),
                        PracticeRecordStore.getInstance().getPackageName(),
                        PracticeRecordStore.getInstance().getSsoToken(),
                        type),
                new JsonResponseHandler() {

                    @Override
                    public void onSuccess(Call<String> call, int responseCode, String describe, String data) {
                        dismissLoadingDialog();
                        if (responseCode == 0 && !TextUtils.isEmpty(data)) {
                            report = JsonUtils.fromJson(data, EvaluateReportResponse.class);
                            // Only a non-null parse hides the error view and fills the screen. The
                            // three calls below read the report field, so it must be assigned
                            // before them. A null parse or a nonzero code only shows a toast and
                            // leaves the screen as it was.
                            if (report != null) {
                                emptyView.setVisibility(View.GONE);
                                evaluateReportCard.setHeadData(report);
                                displayReportList();
                                refreshErrorAnalysis();
                            } else {
                                ToastUtils3.showToast(describe);
                            }
                        } else {
                            ToastUtils3.showToast(describe);
                        }
                    }

                    @Override
                    public void onFailed(int responseCode, String errorMsg) {
                        super.onFailed(responseCode, errorMsg);
                        dismissLoadingDialog();
                        // A failed request shows the error view with the failure code and a retry
                        // button.
                        showError(responseCode);
                    }

                }
        );
    }

    @Override
    public void initData() {
        loadReport(DEFAULT_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 matches the request code used in openCompareTarget; a cancelled picker changes
        // nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                // With no result intent, positionId keeps its previous value. An absent extra sets
                // it to null, which TextUtils.isEmpty treats as empty, so the default report is
                // requested.
                positionId = data.getStringExtra("position_id");
            }

            isSamePosition = !TextUtils.isEmpty(positionId);
            loadReport(isSamePosition ? COMPARE_TYPE : DEFAULT_TYPE);
        }

    }

    @OnClick({R2.id.rank_ll, R2.id.tv_rank, R2.id.compare_target, R2.id.tv_error_analysis, R2.id.tv_all_analysis})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rank_ll || id == R.id.tv_rank) {
            //查看排行
            openSubjectRank();
        } else if (id == R.id.compare_target) {
            //'选择目标'同岗位测评
            openCompareTarget();
        } else if (id == R.id.tv_error_analysis) {
            //错题解析
            openErrorAnalysis();
        } else if (id == R.id.tv_all_analysis) {
            //全部解析
            openAllAnalysis();
        }
    }

    /**
     * 选择目标
     */
    private void openCompareTarget() {
        Intent clickIntent = new Intent(this, EvaluateChooseCompareTargetActivity.class);
        // The practice name is sent as "examine_id", and the exam id is added only when the report
        // carries exam info.
        clickIntent.putExtra("examine_id", PracticeRecordStore.getInstance().getPracticeName());
        if (report != null && report.getExaminfo() != null) {
            clickIntent.putExtra("exam_id", report.getExaminfo().getId());
        }
        clickIntent.putExtra("from_tag", tag);
        clickIntent.putExtra("is_same_position", isSamePosition);

        startActivityForResult(clickIntent, 1001);
    }

    /**
     * 排行
     */
    private void openSubjectRank() {
        Intent intent = new Intent(this, EvaluateSubjectRankActivity.class);
        intent.putExtra("examine_id", PracticeRecordStore.getInstance().getPracticeName());
        // positionId is empty until a target has been picked, and is sent as it is.
        intent.putExtra("examine_paper_id", PracticeRecordStore.getInstance().getSsoToken());
        intent.putExtra("position_id", positionId);
        startActivity(intent);
    }

    /**
     * 错题解析
     */
    private void openErrorAnalysis() {
        if (report == null) {
            return;
        }

        // Nothing opens unless there is at least one wrong item and a non-empty full list, because
        // both the numbering and the question count come from the full list.
        if (report.getWrong_id() == null || report.getWrong_id().size() == 0) {
            // 没有错题
            return;
        }

        if (ListUtils4.isEmpty(report.getAll_id())) {
            return;
        }

        // Numbers the wrong items by their place in the full list before they are handed to the
        // analysis page.
        markQuestionNumbers(report);

        QuestionAnalysisArgument errorAnalysisArgument = new QuestionAnalysisArgument();
        errorAnalysisArgument.setItems(report.getWrong_id());
        errorAnalysisArgument.setOrigin(PaperOrigin.EVALUATE.getValue());
        errorAnalysisArgument.setBeginPosition(0);
        errorAnalysisArgument.setQuweiMock(false);
        errorAnalysisArgument.setEvaluate(true);
        // The count is the full list size, not the number of wrong items: with 20 questions and 3
        // wrong, it is 20.
        errorAnalysisArgument.setQuestionCount(report.getAll_id().size());
        PageLauncher.openErrorAnalysis(this, errorAnalysisArgument);
    }

    /**
     * 全部解析
     */
    private void openAllAnalysis() {
        if (report == null) {
            return;
        }

        // Pattern 2 papers go to a separate parse screen, keyed by the stored exam id and package
        // name and starting at position 0. Other patterns use the shared analysis page over every
        // question.
        if (report.getPaper_pattern() == 2) {

            Bundle bundle = new Bundle();
            bundle.putString("paper_id", PracticeRecordStore.getInstance().getExamId());
            bundle.putString("record_id", PracticeRecordStore.getInstance().getPackageName());
            bundle.putInt("position", 0);

            toNextActivity(mActivity, EstimateParseActivity.class, bundle);

        } else {

            // 测评 所有的题都可以解析
            if (ListUtils4.isEmpty(report.getAll_id())) {
                return;
            }

            // Numbers follow list positions, so a null entry at index 1 is skipped but the item at
            // index 2 still gets 3.
            for (int i = 0; i < report.getAll_id().size(); i++) {
                ScoreReportWrongItem item = report.getAll_id().get(i);
                if (item != null) {
                    item.setQuestion_number(i + 1);
                }
            }

            QuestionAnalysisArgument errorAnalysisArgument = new QuestionAnalysisArgument();
            errorAnalysisArgument.setItems(report.getAll_id());
            errorAnalysisArgument.setOrigin(PaperOrigin.EVALUATE.getValue());
            errorAnalysisArgument.setBeginPosition(0);
            errorAnalysisArgument.setQuweiMock(false);
            errorAnalysisArgument.setEvaluate(true);
            errorAnalysisArgument.setQuestionCount(report.getAll_id().size());
            PageLauncher.openErrorAnalysis(this, errorAnalysisArgument);
        }
    }

    /**
     * 更新错题解析状态
     */
    private void refreshErrorAnalysis() {
        if (report == null) {
            return;
        }

        // Pattern 2 hides the button. With no wrong items it is greyed and disabled, so a tap no
        // longer reaches openErrorAnalysis.
        if (report.getPaper_pattern() == 2) {
            tvErrorAnalysis.setVisibility(View.GONE);
        }

        if (report.getWrong_id() == null || report.getWrong_id().size() == 0) {
            tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
            tvErrorAnalysis.setEnabled(false);
        }
    }

    /**
     * 展示错误view
     */
    private void showError(int responseCode) {
        // Only the error view is shown here; retry reloads with the type implied by the current
        // isSamePosition.
        emptyView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(responseCode)
                .setRetryClickListener(view -> loadReport(isSamePosition ? COMPARE_TYPE : DEFAULT_TYPE));
        emptyView.setConfig(builder.build());
    }

    /**
     * 构造列表数据
     */
    private ArrayList<ScoreReport> buildScoreReports(EvaluateReportResponse report) {
        int paperPattern = report.getPaper_pattern();
        // For pattern 2, each block becomes one answer entry numbered from "1", copying the user
        // score only when it is non-empty. The report's own list is then cleared and refilled with
        // a single block holding those answers. The loop below therefore builds exactly one
        // ScoreReport, and later reads of report.getList() see the merged block.
        if (paperPattern == 2) {
            //该类型试卷统一将数据作为一个模块去加载
            ArrayList<PaperReportBlock> reportBlocks = report.getList();
            ArrayList<PaperReportAnswer> paperReportAnswers = new ArrayList<>();
            for (int i = 0; i < reportBlocks.size(); i++) {
                PaperReportBlock block = reportBlocks.get(i);
                PaperReportAnswer paperReportAnswer = new PaperReportAnswer();
                paperReportAnswer.setIs_signed(block.getIs_signed());
                if (!TextUtils.isEmpty(block.getUser_score())) {
                    paperReportAnswer.setUser_score(block.getUser_score());
                }
                paperReportAnswer.setQuestion_number(String.valueOf(i + 1));
                paperReportAnswers.add(paperReportAnswer);
            }
            PaperReportBlock paperReportBlock = new PaperReportBlock();
            paperReportBlock.setPaperReportAnswers(paperReportAnswers);
            reportBlocks.clear();
            reportBlocks.add(paperReportBlock);
            report.setList(reportBlocks);
        }
        ArrayList<ScoreReport> scoreReportList = new ArrayList<>();
        final ArrayList<PaperReportBlock> list = report.getList();
        for (int i = 0; i < list.size(); i++) {
            ScoreReport scoreReport = new ScoreReport();
            scoreReport.title = list.get(i).getBlock_name_tiny();
            scoreReport.subTitle = list.get(i).getBlock_name();
            scoreReport.correctRate = getString(R.string.exercise_correct_rate_text, list.get(i).getCorrect_num(), list.get(i).getTotal());
            // Duration is in seconds and is converted to milliseconds for formatting: 90 becomes
            // 90000 ms.
            scoreReport.costTime = getString(R.string.exercise_cost_time, TimeFormatUtils2.formatDuration(TimeUnit.SECONDS.toMillis(list.get(i).getDuration())));

            scoreReport.answerAnalyses = ExerciseUtils.buildAnswerStatuses(list.get(i).getPaperReportAnswers());
            scoreReportList.add(scoreReport);
        }
        return scoreReportList;
    }

    /**
     * 答题卡的显示
     */
    private void displayReportList() {
        ArrayList<ScoreReport> scoreReportList = buildScoreReports(report);
        if (scoreReportList == null) {
            return;
        }
        // A new adapter and layout manager are set on every load, so a reload replaces the whole
        // list.
        RecyclerView.Adapter adapter = new ExaminationReportAdapter(this, scoreReportList);
        rcyEvaluateReport.setLayoutManager(new LinearLayoutManager(mActivity));
        rcyEvaluateReport.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // 错题按其在全部题目中的位置编号
    private void markQuestionNumbers(EvaluateReportResponse report) {
        // For each question at index r in the full list with a non-empty id, every wrong item with
        // an equal id gets number r + 1. For example, full ids [a, b, c] with wrong [c] give c the
        // number 3. Null entries are skipped, and wrong items with no match keep whatever number
        // they had.
        for (int rangeIndex = 0; rangeIndex < report.getAll_id().size(); rangeIndex++) {
            ScoreReportWrongItem potentialQuestion = report.getAll_id().get(rangeIndex);
            if (potentialQuestion == null || TextUtils.isEmpty(potentialQuestion.getQuestion_id())) {
                continue;
            }

            for (int allIndex = 0; allIndex < report.getWrong_id().size(); allIndex++) {
                ScoreReportWrongItem targetQuestion = report.getWrong_id().get(allIndex);

                if (targetQuestion == null) {
                    continue;
                }

                if (potentialQuestion.getQuestion_id().equals(targetQuestion.getQuestion_id())) {
                    targetQuestion.setQuestion_number(rangeIndex + 1);
                }
            }

        }
    }
}
