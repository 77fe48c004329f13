/*
 * Drives a paper answer report screen made of a view pager of per-record report fragments, a
 * header list of summary cards, a list of per-block answer sheets, a download entry and buttons
 * that open question analysis. loadReport binds the first page once while needsReload is set, and
 * onPageChanged rebinds later pages from the report held by the current fragment. Both paths set
 * the shared paperReport, pendingIndex and recordId fields before bindReportBlocks rebuilds blocks
 * and reports and pushes them into the two adapters. Those adapters must already exist, so binding
 * relies on createHeaderView and createBlockAdapter having run first.
 */
package com.dalrotia.practice.activity.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.PaperScoreReportCardAdapter;
import com.dalrotia.practice.adapter.report.PaperReportBlockAdapter;
import com.dalrotia.practice.adapter.report.PaperReportHeaderAdapter;
import com.dalrotia.practice.bean.AnswerAnalysis;
import com.dalrotia.practice.bean.ManualCorrectBean;
import com.dalrotia.practice.bean.PaperReportAnswer;
import com.dalrotia.practice.bean.PaperReportBlock;
import com.dalrotia.practice.bean.PaperReportResponse;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReport;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.fragment.PaperScoreReportFragment;
import com.ui.libui.emptyview.EEmptyViewConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ListUtils4;
import unnamed.DisplayUtils;
import unnamed.DownloadEvent;
import unnamed.FileUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.ViewVisibilityUtils;

public class PaperReportActivity extends BasePaperReportActivity {
    // 评论入口
    public RelativeLayout commentLayout;

    /**
     * Header list adapter backed by blocks: the synthesized overview card followed by the server
     * blocks whose id is non-zero.
     */
    public PaperReportHeaderAdapter headerAdapter;

    /**
     * Block list adapter backed by reports, one answer-sheet entry per server block.
     */
    public PaperReportBlockAdapter blockAdapter;

    /**
     * Rebuilt on each bind; when a report has blocks, index 0 is always the synthesized overview
     * item.
     */
    public List<PaperReportBlock> blocks = new ArrayList<>();

    /**
     * One ScoreReport per server block in server order, including blocks with id 0, which the
     * header list leaves out.
     */
    public ArrayList<ScoreReport> reports = new ArrayList<>();

    /**
     * Copy of the report's CDN download url taken in downloadInit; loadRecordIds checks this copy
     * but posts the url read again from paperReport.
     */
    public String downloadUrl;
    /**
     * A single reused object that buildShenLunArgument fills and updateCorrectEntry hands to the
     * download view; its fields are overwritten, never reset.
     */
    public OldExamListItemBean examListItem = new OldExamListItemBean();

    // 人工批改状态
    public int correctStatus;

    @Override
    @NonNull
    public BaseQuickAdapter createBlockAdapter() {
        // The adapter shares the reports list, so clearing and refilling reports in
        // bindReportBlocks changes what this adapter sees.
        blockAdapter = new PaperReportBlockAdapter(R.layout.exercise_report_block_item, reports, recordId);
        // A tap on a block opens analysis from the tapped position; paper pattern 2 opens the scan
        // analysis, any other pattern the full analysis. Taps do nothing until a report is bound.
        blockAdapter.setListener(scanAnalysisStartPosition -> {
            if (paperReport == null) return;
            if (paperReport.getPaper_pattern() == 2) {
                openQuestionAnalysis(true, false, scanAnalysisStartPosition);
            } else {
                openQuestionAnalysis(false, false, scanAnalysisStartPosition);
            }
        });
        return blockAdapter;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The three bottom buttons differ only in flags: wrong-only analysis, all questions, and
        // scan analysis, each starting at position 0.
        tvErrorAnalysis.setOnClickListener(view -> openQuestionAnalysis(false, true, 0));
        tvAllAnalysis.setOnClickListener(view -> openQuestionAnalysis(false, false, 0));
        tvScanAnalysis.setOnClickListener(view -> openQuestionAnalysis(true, false, 0));
    }

    @Override
    @NonNull
    public View createHeaderView() {
        View headView = View.inflate(mActivity, R.layout.exercise_report_list_head, null);
        RecyclerView recyclerView = headView.findViewById(R.id.report_card_head_view);
        // The header adapter shares the blocks list built in bindReportBlocks.
        headerAdapter = new PaperReportHeaderAdapter(R.layout.exercise_report_head_objective, blocks, false);
        commentLayout = headView.findViewById(R.id.rl_to_comment);
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCommentDialog();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAdapter);
        // Turning nested scrolling off keeps the header list from scrolling on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        return headView;
    }

    private void refreshDownloadView() {
        // With no report or no download url the view is made INVISIBLE, which still reserves its
        // space, instead of GONE.
        if (paperReport == null || TextUtils.isEmpty(paperReport.getCdn_download_url())) {
            eDownLoadView.setVisibility(View.INVISIBLE);
        } else {
            ViewVisibilityUtils.updateVisibilityDefault(eDownLoadView);
        }
    }

    private void downloadInit() {
        // Needs a non-null paperReport; it is only called from loadReport after that field is set.
        // examListItem is always filled, but the download view is wired only when a url exists.
        downloadUrl = paperReport.getCdn_download_url();
        buildShenLunArgument();
        if (!TextUtils.isEmpty(downloadUrl)) {
            updateCorrectEntry();
        }
    }

    public void buildShenLunArgument() {
        // The exam id is parsed with Integer.valueOf, so the stored id must be numeric text; when
        // it is empty the item keeps its previous paper id.
        if (!TextUtils.isEmpty(PracticeRecordStore.getInstance().getExamId())) {
            examListItem.setPaper_id(Integer.valueOf(PracticeRecordStore.getInstance().getExamId()));
        }
        examListItem.setDownload_url(downloadUrl);
        if (!TextUtils.isEmpty(PracticeRecordStore.getInstance().getExamId())) {
            examListItem.setPaper_id(Integer.valueOf(PracticeRecordStore.getInstance().getExamId()));
        }
        examListItem.setPdf_size(FileUtils.formatFileSize(paperReport.getPdf_size()));
        // Origin 1 takes the name from the report title; every other origin takes the paper name
        // from PracticeRecordStore.
        if (AppConfig.getOrigin() == 1) {
            examListItem.setApp_name(paperReport.getTitle());
        } else {
            examListItem.setApp_name(PracticeRecordStore.getInstance().getPaperName());
        }
        examListItem.setDifficulty(paperReport.getDifficulty());
        // pendingIndex mirrors the current report's paper_pattern, so this records the paper
        // pattern.
        examListItem.setPaper_pattern(pendingIndex);
    }

    public void updateCorrectEntry() {
        eDownLoadView.setOldExamListItemBean(examListItem);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        // The download view's other-channel callback does no download here; it goes to
        // loadRecordIds, which posts an event.
        eDownLoadView.setOtherChannelDownLoad(() -> {
            loadRecordIds();
        });
    }

    public void loadRecordIds() {
        // Posts a DownloadEvent on the default EventBus for a subscriber to act on; with no report
        // or no url it shows the cannot-download toast instead.
        if (paperReport != null) {
            if (!TextUtils.isEmpty(downloadUrl)) {
                DownloadEvent downloadEvent = new DownloadEvent();
                downloadEvent.setPdfSize(paperReport.getPdf_size());
                downloadEvent.setDownloadUrl(paperReport.getCdn_download_url());
                if (AppConfig.getOrigin() == 1) {
                    downloadEvent.setAppName(paperReport.getTitle());
                } else {
                    downloadEvent.setAppName(PracticeRecordStore.getInstance().getPaperName());
                }
                downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // An empty stored version maps to -1; any other version must parse as an integer,
                // for example "3" gives 3.
                downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                EventBus.getDefault().post(downloadEvent);
            } else {
                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        } else {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }
    }

    public void showDownloadDialog() {
        // Used when the current page has no report: shows the empty view with error code 1 and a
        // back button that finishes the activity.
        emptyView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setBackVisible(true)
                .setBackClick(view -> finish())
                .setErrorCode(1);
        emptyView.setConfig(builder.build());
    }

    @Override
    @NonNull
    public PagerAdapter createPagerAdapter(List<String> questionIds) {
        // One page per id in questionIds; originId, teacherCorrect and paperIsTask are passed
        // through to the pages.
        return new PaperScoreReportCardAdapter(getSupportFragmentManager(), questionIds, originId, teacherCorrect, paperIsTask);
    }

    @Override
    public void onPageChanged(int position) {
        // Page changes take their data from the fragment on that page, not from a reload, so a
        // fragment whose report has not arrived yet leads to the empty view.
        PaperScoreReportCardAdapter adapter = (PaperScoreReportCardAdapter) idViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        PaperScoreReportFragment fragment = (PaperScoreReportFragment) adapter.getItem(position);
        if (fragment == null) {
            return;
        }

        // The shared paperReport is replaced even when the fragment's report is null, so code that
        // runs later sees that null.
        paperReport = fragment.report;
        if (paperReport != null) {
            pendingIndex = paperReport.getPaper_pattern();
        }

        // recordId follows the page position only when the position is inside the id list. With 3
        // ids, position 2 picks the third id; position 3 keeps the previous recordId.
        if (reportRecordIds != null && !ListUtils4.isEmpty(reportRecordIds.getList()) && position < reportRecordIds.getList().size()) {
            recordId = reportRecordIds.getList().get(position);
        }

        // Page changes refresh the buttons through updateDetailButtons; they do not run
        // updateReportLayout or the download setup that loadReport runs.
        if (paperReport != null) {
            //答题报告
            bindReportBlocks();
            //解析按钮
            updateDetailButtons();
        } else {
            showDownloadDialog();
        }
    }

    /**
     * Gives each wrong item the 1-based position of the item with the same question id in the all
     * list. With all = [a, b, c] and wrong = [c], c gets 3. Entries of the all list with a null or
     * empty id are skipped, and wrong items with no match keep their previous number.
     */
    private void markQuestionNumbers(PaperReportResponse report) {
        for (int i = 0; i < report.getAll_id().size(); i++) {
            ScoreReportWrongItem all = report.getAll_id().get(i);
            if (all == null || TextUtils.isEmpty(all.getQuestion_id())) {
                continue;
            }

            for (int j = 0; j < report.getWrong_id().size(); j++) {
                ScoreReportWrongItem wrong = report.getWrong_id().get(j);
                if (wrong == null) {
                    continue;
                }

                if (all.getQuestion_id().equals(wrong.getQuestion_id())) {
                    wrong.setQuestion_number(i + 1);
                }
            }
        }
    }

    /**
     * 解析
     *
     * @param scanAnalysis       是否查看扫描解析
     * @param errorAnalysis      是否查看错题解析true/false
     * @param scanAnalysisStartPosition 解析开始的position
     */
    private void openQuestionAnalysis(boolean scanAnalysis, boolean errorAnalysis, int scanAnalysisStartPosition) {
        // The click event is logged before any check, so it is counted even when no analysis page
        // opens.
        clickEvent(getString(R.string.old_paper_report_wrong_analysis));
        PaperScoreReportCardAdapter adapter = (PaperScoreReportCardAdapter) idViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        // Reads the report from the current pager fragment rather than the shared paperReport
        // field.
        PaperScoreReportFragment fragment = (PaperScoreReportFragment) adapter.getItem(idViewPager.getCurrentItem());
        if (fragment == null) {
            return;
        }

        PaperReportResponse report = fragment.report;
        if (report == null) {
            return;
        }

        QuestionAnalysisArgument arguments;
        if (errorAnalysis) {
            // Wrong-only analysis needs both lists, because each wrong question's number is its
            // position in the all list.
            if (ListUtils4.isEmpty(report.getWrong_id()) || ListUtils4.isEmpty(report.getAll_id())) {
                return;
            }

            markQuestionNumbers(report);
            arguments = new QuestionAnalysisArgument();
            arguments.setItems(report.getWrong_id());
        } else {
            if (ListUtils4.isEmpty(report.getAll_id())) {
                return;
            }

            // Numbers come from list position, so a null entry still uses up its number: with [x,
            // null, y], y gets 3.
            for (int i = 0; i < report.getAll_id().size(); i++) {
                ScoreReportWrongItem item = report.getAll_id().get(i);
                if (item == null) {
                    continue;
                }

                item.setQuestion_number(i + 1);
            }

            arguments = new QuestionAnalysisArgument();
            arguments.setItems(report.getAll_id());
        }

        // The count is always the size of the all list, even for wrong-only analysis; for example
        // 20 questions with 3 wrong gives 3 items and a count of 20.
        if (!ListUtils4.isEmpty(report.getAll_id())) {
            arguments.setQuestionCount(report.getAll_id().size());
        }

        //解析需要的参数
        arguments.setOrigin(PaperOrigin.PAPER.getValue());
        arguments.setBeginPosition(scanAnalysisStartPosition);
        arguments.setQuweiMock(false);

        CorrectPurchaseStatusResponseBean status = correctPurchaseStatus;
        // Enabled types are copied only when the list is non-empty, while sold count and SPU id
        // are copied whenever a purchase status exists.
        if (status != null && !ListUtils4.isEmpty(status.getEnabled_type())) {
            arguments.setEnabled_type(correctPurchaseStatus.getEnabled_type());
        }
        if (correctPurchaseStatus != null) {
            arguments.setSold_num(correctPurchaseStatus.getSold_num());
            arguments.setPay_goods_spu_id(correctPurchaseStatus.getSpu_id());
        }
        arguments.setRecordSubId(recordId);
        arguments.setPaperId(originId);
        arguments.setNativeExamId(examId);
        arguments.setWorkId(workId);
        arguments.setCorrectStatus(correctStatus);
        arguments.setPaperCorrect(teacherCorrect);
        PageLauncher.openErrorAnalysis(mActivity, arguments);
    }

    /****************************************初始化数据***************************************/

    private void bindReportBlocks() {
        // When this list is null or empty, blocks and reports are not cleared, so both adapters
        // keep the previous data; the manual correction and comment sections below still run.
        List<PaperReportBlock> report = paperReport.getPaperReportBlocks();
        if (!ListUtils4.isEmpty(report)) {
            blocks.clear();
            reports.clear();

            // The overview card uses full_question_num for its total and total_question_num for
            // its objective total.
            PaperReportBlock item = new PaperReportBlock();
            item.setBlock_name("试卷概况");
            item.setEnabled_score(paperReport.getEnabled_score());
            item.setQuestion_pattern(pendingIndex);
            item.setDuration(paperReport.getDuration());
            item.setScore(paperReport.getScore());
            item.setTotal(paperReport.getFull_question_num());
            item.setCorrect_num(paperReport.getCorrect_num());
            item.setAvg_correct_rate(paperReport.getAvg_correct_rate());
            item.setObjective_total(paperReport.getTotal_question_num());
            item.setFull_score(paperReport.getFull_score());

            blocks.add(item);

            int size = report.size();
            for (int i = 0; i < size; i++) {
                PaperReportBlock block = report.get(i);
                ScoreReport scoreReport = new ScoreReport();
                scoreReport.title = block.getBlock_name_tiny();
                scoreReport.subTitle = block.getBlock_name();
                scoreReport.showComment = block.showComment();
                scoreReport.paperBlockId = block.getBlock_id();

                scoreReport.answerAnalyses = convertAnswers(block.getPaperReportAnswers());
                reports.add(scoreReport);

                // Blocks with id 0 still get an answer sheet in reports but no card in the header
                // list.
                if (block.getBlock_id() != 0) {
                    blocks.add(block);
                }
            }

            blockAdapter.setSourceId(recordId);
            blockAdapter.setNewData(reports);

            // Computed after blocks is filled, so the overview card's own type and rate take part
            // in the check.
            boolean showAllCorrect = checkAvgCorrectRate();
            headerAdapter.setShowAllCorrect(showAllCorrect);
            headerAdapter.setScoreGap(paperReport.getAvg_correct_rate());
            headerAdapter.setRateType(paperReport.getPaper_pattern());
            headerAdapter.setNewData(blocks);

            // Purchase status is requested only when the report has blocks.
            loadPurchaseStatus();
        }
        ManualCorrectBean manual_correct = paperReport.getManual_correct();
        if (manual_correct != null) {
            correctStatus = manual_correct.getStatus();
            // The correcting hint shows only when teacher correction is on, the status is 0 and
            // the message is non-empty; every other case hides it.
            if (teacherCorrect && correctStatus == 0) {
                if (!TextUtils.isEmpty(manual_correct.getMessage())) {
                    teacherCorrecting.setVisibility(View.VISIBLE);
                    teacherCorrecting.setText(manual_correct.getMessage());
                } else {
                    teacherCorrecting.setVisibility(View.GONE);
                }
            } else {
                teacherCorrecting.setVisibility(View.GONE);
            }
        }
        // The comment entry needs both the report's global comment flag and a non-empty block
        // list.
        if (paperReport.showGlobalComment() && !ListUtils4.isEmpty(report)) {
            commentLayout.setVisibility(View.VISIBLE);
            shapeComment.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
            shapeComment.setVisibility(View.GONE);
        }
    }

    private ArrayList<AnswerAnalysis> convertAnswers(ArrayList<PaperReportAnswer> answer) {
        // Returns null, not an empty list, for null or empty input, so ScoreReport.answerAnalyses
        // can be null.
        if (answer == null || answer.size() == 0) {
            return null;
        }

        ArrayList<AnswerAnalysis> arrayList = new ArrayList<>();
        int size = answer.size();
        for (int i = 0; i < size; i++) {
            AnswerAnalysis item = new AnswerAnalysis();
            PaperReportAnswer sheetItem = answer.get(i);
            // Copies five fields per answer and keeps the server order.
            item.setForm(sheetItem.getForm());
            item.setQuestionNumber(sheetItem.getQuestion_number());
            item.setAnswered(sheetItem.getAnswered());
            item.setIs_correct(sheetItem.getIs_correct());
            item.setIsSigned(sheetItem.getIs_signed());

            arrayList.add(item);
        }
        return arrayList;
    }


    /**
     * 类型为1或3的块平均正确率都大于0时返回true
     */
    private boolean checkAvgCorrectRate() {
        // Blocks of any other type are ignored, and with no type 1 or 3 block the result is true.
        // Rates of 0.5 and 0 on two type 1 blocks give false.
        for (PaperReportBlock item : blocks) {
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                if (item.getAvg_correct_rate() <= 0) {
                    return false;
                }
            }
        }

        return true;
    }


    private void updateReportLayout() {
        // Pattern 2 shows only the scan button and hides the bottom bar; with teacher correction
        // the scan layout comes from updateScanAnalysisButton.
        if (pendingIndex == 2) {
            tvScanAnalysis.setVisibility(View.VISIBLE);
            llReportBottom.setVisibility(View.GONE);
            if (teacherCorrect) {
                updateScanAnalysisButton();
            } else {
                // An enabled score of exactly 0.0 shrinks the pager to 131dp; any other value
                // gives 226dp.
                if (paperReport.getEnabled_score() == 0.0) {
                    ivReportBg.setBackgroundResource(R.mipmap.ic_report_bg);
                    tvScanAnalysis.setText(getString(R.string.exercise_see_detail));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idViewPager.getLayoutParams();
                    layoutParams.height = DisplayUtils.dpToPx(131f);
                    idViewPager.setLayoutParams(layoutParams);
                } else {
                    ivReportBg.setBackgroundResource(R.mipmap.ic_report_bg);
                    tvScanAnalysis.setText(getString(R.string.exercise_see_detail));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idViewPager.getLayoutParams();
                    layoutParams.height = DisplayUtils.dpToPx(226f);
                    idViewPager.setLayoutParams(layoutParams);
                }
            }
        } else {
            // Other patterns show the bottom bar, hide the scan button and use the 226dp pager
            // height.
            ivReportBg.setBackgroundResource(R.mipmap.ic_report_bg);
            llReportBottom.setVisibility(View.VISIBLE);

            tvScanAnalysis.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idViewPager.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(226f);
            idViewPager.setLayoutParams(layoutParams);

            // With no wrong questions the wrong-only button is greyed out and disabled, so
            // openQuestionAnalysis is never reached with an empty wrong list from it.
            if (ListUtils4.isEmpty(paperReport.getWrong_id())) {
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                tvErrorAnalysis.setEnabled(false);
            } else {
                tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                tvErrorAnalysis.setEnabled(true);
            }
        }
    }

    public void loadReport(PaperReportResponse paperReport, int position) {
        // Acts only for position 0 while needsReload is true and then clears the flag, so repeat
        // calls do nothing; later pages are bound through onPageChanged.
        if (position == 0 && needsReload) {
            this.paperReport = paperReport;
            // paperReport and pendingIndex must be set before bindReportBlocks, because the
            // overview card and the layout read pendingIndex.
            pendingIndex = paperReport.getPaper_pattern();
            if (reportRecordIds != null && !ListUtils4.isEmpty(reportRecordIds.getList()) && reportRecordIds.getList().size() > 0) {
                // The first record id belongs to the first page.
                recordId = reportRecordIds.getList().get(0);
            }
            needsReload = false;

            bindReportBlocks();
            // Layout follows binding, and download setup comes last, after refreshDownloadView has
            // decided the download view's visibility.
            updateReportLayout();
            refreshDownloadView();
            downloadInit();
        }
    }

    /**
     * 更新答题报告界面按钮
     */
    private void updateDetailButtons() {
        // Task papers always get the scan button and a 226dp pager, whatever the pattern, and
        // refresh the correcting hint with the same rules as bindReportBlocks.
        if (paperIsTask) {
            tvScanAnalysis.setVisibility(View.VISIBLE);
            llReportBottom.setVisibility(View.GONE);
            ivReportBg.setBackgroundResource(R.mipmap.ic_report_bg);
            tvScanAnalysis.setText(getString(R.string.exercise_see_detail));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idViewPager.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(226f);
            idViewPager.setLayoutParams(layoutParams);
            ManualCorrectBean manual_correct = paperReport.getManual_correct();
            if (manual_correct != null) {
                correctStatus = manual_correct.getStatus();
                if (teacherCorrect && correctStatus == 0) {
                    if (!TextUtils.isEmpty(manual_correct.getMessage())) {
                        teacherCorrecting.setVisibility(View.VISIBLE);
                        teacherCorrecting.setText(manual_correct.getMessage());
                    } else {
                        teacherCorrecting.setVisibility(View.GONE);
                    }
                } else {
                    teacherCorrecting.setVisibility(View.GONE);
                }
            }
        } else {
            // For pattern 2 without teacher correction nothing is changed here, so the scan button
            // keeps the state set for an earlier page.
            if (pendingIndex == 2) {
                if (teacherCorrect) {
                    updateScanAnalysisButton();
                }
            } else {
                // Same greying rule as updateReportLayout for reports with no wrong questions.
                if (ListUtils4.isEmpty(paperReport.getWrong_id())) {
                    tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_ccccccc));
                    tvErrorAnalysis.setEnabled(false);
                } else {
                    tvErrorAnalysis.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
                    tvErrorAnalysis.setEnabled(true);
                }
            }
        }
    }

    private void updateScanAnalysisButton() {
        tvScanAnalysis.setVisibility(View.VISIBLE);
        llReportBottom.setVisibility(View.GONE);
        ManualCorrectBean manual_correct = paperReport.getManual_correct();
        // Status 0 gives a 131dp pager; a null manual_correct or any other status takes the 226dp
        // branch.
        if (manual_correct != null && manual_correct.getStatus() == 0) {
            tvScanAnalysis.setText(R.string.exercise_see_detail);
            ivReportBg.setBackgroundResource(R.mipmap.ic_report_bg);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idViewPager.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(131f);
            idViewPager.setLayoutParams(layoutParams);
        } else {
            ivReportBg.setBackgroundResource(R.mipmap.ic_report_bg);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) idViewPager.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(226f);
            idViewPager.setLayoutParams(layoutParams);
            if (showPartId == 1) {
                tvScanAnalysis.setText(R.string.exercise_see_detail);
            } else if (showPartId == 2) {
                tvScanAnalysis.setText(R.string.exercise_see_detail);
            } else {
                tvScanAnalysis.setText(R.string.exercise_see_detail);
            }
        }
    }

}
