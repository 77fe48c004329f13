/*
 * Binds evaluation exam cards for a BaseQuickAdapter list. Each card shows the exam's scores and
 * rank, one row per subject whose status picks the visible label, and a report section that
 * appears only when every subject row has status 4 and the item allows a report. Tapping a subject
 * row routes on its status and paper pattern. Start and continue go to a position-choosing dialog
 * or straight to a pre-exam screen, while reported subjects write ids into the PracticeRecordStore
 * singleton and then open the report activity. The host sets pageDesc, userJobInfo and the
 * compare-target listener on the adapter, and these fields are read only when a tap happens.
 */
package com.dalrotia.tikulib.adapters.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.evaluate.EvaluateReportActivity;
import com.dalrotia.practice.activity.evaluate.ProposalEvaluateStartActivity;
import com.dalrotia.practice.activity.evaluate.chooseposition.EvaluateChoosePositionActivity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.evaluate.EstimateResponse;
import com.dalrotia.tikulib.beans.evaluate.EvaluateExam;
import com.dalrotia.tikulib.beans.evaluate.Subject;
import com.dalrotia.tikulib.beans.evaluate.UserJobInfo;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.activity.NormalWebActivity;
import com.dalrotia.tikulib.view.activity.evaluate.MixedEvaluateNotesBeforeActivity;
import com.dalrotia.tikulib.view.activity.evaluate.XingceEvaluateNotesBeforeActivity;
import com.dalrotia.tikulib.view.widget.evaluate.ChoosePositionDialog;
import com.dalrotia.tikulib.view.widget.mockExam.ScoreView;

import java.util.List;

import unnamed.PracticeRecordStore;

public class EvaluateExamAdapter extends BaseQuickAdapter<EvaluateExam, BaseViewHolder> {

    /**
     * Holds the adapter position of the card whose subject row was tapped last; it stays -1 until
     * the first tap and is set before routing starts.
     */
    public int whichItemClick = -1;
    /**
     * Passed on as the "from_where" extra for the objective and mixed screens, as "from" for the
     * subjective screen, and to setNwnExamId for reports; it is null unless setPageDesc was
     * called.
     */
    public String pageDesc;//页面desc

    /**
     * Used only to pre-fill the position dialog; it may be null, and each use checks for that
     * first.
     */
    public UserJobInfo userJobInfo;
    /**
     * Fired when the compare-target label is tapped; while it is null those taps do nothing.
     */
    public ChangeComparTargetListener changeComparTargetListener;

    public EvaluateExamAdapter(int layoutResId, @Nullable List<EvaluateExam> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EvaluateExam item) {
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView desc = holder.itemView.findViewById(R.id.desc);
        LinearLayout scoreReportContainer = holder.itemView.findViewById(R.id.score_report_container);
        TextView averageScore = holder.itemView.findViewById(R.id.average_score);
        TextView maxScore = holder.itemView.findViewById(R.id.max_score);
        TextView defeatRate = holder.itemView.findViewById(R.id.defeat_rate);
        LinearLayout rankLl = holder.itemView.findViewById(R.id.rank_ll);
        TextView rank = holder.itemView.findViewById(R.id.rank);
        ScoreView score = holder.itemView.findViewById(R.id.score);
        TextView totalScore = holder.itemView.findViewById(R.id.totalScore);
        LinearLayout subjectContainer = holder.itemView.findViewById(R.id.subjectContainer);
        LinearLayout compareTargetContainer = holder.itemView.findViewById(R.id.compare_target_container);
        ImageView compareTargetContainerBottomLine = holder.itemView.findViewById(R.id.compare_target_container_bottom_line);
        TextView compareTarget = holder.itemView.findViewById(R.id.compare_target);
        TextView parseCourseBtn = holder.itemView.findViewById(R.id.parse_course_btn);

        title.setText(item.getName());
        // A null or empty description hides the view; otherwise the view and text are passed to
        // RichTextUtil, the only place the text is set here.
        if (!TextUtils.isEmpty(item.getDesc())) {
            desc.setVisibility(View.VISIBLE);
            RichTextUtil.handleUrlSpanClickEvent(desc, item.getDesc());
        } else {
            desc.setVisibility(View.GONE);
        }
        averageScore.setText(NumberUtil.saveOnePositionAfterPointRound(item.getAverage()));
        maxScore.setText(NumberUtil.saveOnePositionAfterPointRound(item.getMax()));
        defeatRate.setText(item.getDefeat());
        // The rank tap sends the exam id and a position id that is empty unless the card compares
        // against the same position (see createPositionIdStr).
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtil.toEvaluateRank(item.getExamineId(), createPositionIdStr(item));
            }
        });
        rank.setText(String.valueOf(item.getRank()));

        score.setText(NumberUtil.saveOnePositionAfterPointRound(item.getScore()));
        totalScore.setText("/" + item.getTotalScore());

        // Recycled holders still hold the previous item's subject rows, so without this clear the
        // rows would pile up on each bind.
        subjectContainer.removeAllViews();
        // Stays true only while every subject already has a report
        boolean allSubjectsReported = true;
        for (Subject subject : item.getSubjects()) {
            // Inflated with a null parent, so the row root's layout attributes are not applied
            // before it is added to the container.
            View v = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.layout_evaluate_card_subject, null);
            TextView subjectName = v.findViewById(R.id.subject_name);
            TextView canNotEvaluate = v.findViewById(R.id.can_not_evaluate);
            TextView beginEvaluate = v.findViewById(R.id.begin_evaluate);
            TextView continueEvaluate = v.findViewById(R.id.continue_evaluate);
            LinearLayout scoreReport = v.findViewById(R.id.score_report);
            TextView subjectScore = v.findViewById(R.id.subject_score);
            TextView subjectTotalScore = v.findViewById(R.id.subject_total_score);

            subjectName.setText(subject.getName());
            // For statuses 1 to 4 exactly one of the four views is visible (cannot evaluate,
            // begin, continue, score report); any other status hides all four and still counts as
            // not reported.
            canNotEvaluate.setVisibility(subject.getStatus() == 1 ? View.VISIBLE : View.GONE);
            beginEvaluate.setVisibility(subject.getStatus() == 2 ? View.VISIBLE : View.GONE);
            continueEvaluate.setVisibility(subject.getStatus() == 3 ? View.VISIBLE : View.GONE);
            scoreReport.setVisibility(subject.getStatus() == 4 ? View.VISIBLE : View.GONE);
            if (subject.getStatus() != 4) {
                allSubjectsReported = false;
            }
            // The subject score is filled for every status but can only be seen inside
            // scoreReport, which shows for status 4 alone.
            subjectScore.setText(NumberUtil.saveOnePositionAfterPointRound(subject.getSubjectScore()));
            subjectTotalScore.setText("/" + subject.getSubjectTotalScore());

            // The listener captures this holder and subject; it records the card's current adapter
            // position before routing the tap.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    whichItemClick = holder.getAdapterPosition();
                    onSubjectItemClick(v.getContext(), item.getPosition(), subject);
                }
            });
            subjectContainer.addView(v);
        }

        // Only the last row's divider is toggled. Example: three subjects all at status 4 with
        // isShowReport true show that divider plus the compare-target and score-report blocks, and
        // one subject at status 3 hides all of them.
        if (subjectContainer.getChildCount() >= 1) {
            View devideLine = subjectContainer.getChildAt(subjectContainer.getChildCount() - 1).findViewById(R.id.devide_line);
            devideLine.setVisibility(allSubjectsReported && item.isShowReport() ? View.VISIBLE : View.GONE);
        }

        compareTargetContainer.setVisibility(allSubjectsReported && item.isShowReport() ? View.VISIBLE : View.GONE);
        compareTargetContainerBottomLine.setVisibility(allSubjectsReported && item.isShowReport() ? View.VISIBLE : View.GONE);
        scoreReportContainer.setVisibility(allSubjectsReported && item.isShowReport() ? View.VISIBLE : View.GONE);

        // A same-position comparison shows a fixed string; otherwise the area name is shown, or an
        // empty string when there is no area info.
        if (item.isSamePositionCompare()) {
            compareTarget.setText(R.string.as_job_info_student);
        } else {
            compareTarget.setText(createCompareTargetStr(item));
            compareTarget.requestLayout();
        }
        // The whole item goes to the host's listener, which decides how the comparison target
        // changes.
        compareTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeComparTargetListener != null) {
                    changeComparTargetListener.onChangeCompareTarget(item);
                }
            }
        });

        // Visibility follows hasExplain but the enabled state follows explainUrl, so a visible
        // button with an empty URL is gray, disabled and shows the disabled text, and its click
        // listener does not fire.
        parseCourseBtn.setVisibility(item.isHasExplain() ? View.VISIBLE : View.GONE);
        parseCourseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onParseCourseBtnClick(holder.itemView.getContext(), item.getExplainUrl());
            }
        });
        if (TextUtils.isEmpty(item.getExplainUrl())) {
            parseCourseBtn.setEnabled(false);
            parseCourseBtn.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_bg_mock_exam_score_report_gray));
            parseCourseBtn.setText(R.string.evaluate_parse_course_disabled);
        } else {
            parseCourseBtn.setEnabled(true);
            parseCourseBtn.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_bg_mock_exam_score_report_gradient_btn));
            parseCourseBtn.setText(R.string.evaluate_click_watch_famous_teacher_lesson);
        }
    }

    /**
     * Returns "" unless the card uses same-position comparison and has a position, in which case
     * it returns that position's id.
     */
    private String createPositionIdStr(EvaluateExam item) {
        String positionId = "";
        if (item.isSamePositionCompare() && item.getPosition() != null) {
            positionId = item.getPosition().getId();
        }
        return positionId;
    }

    /**
     * Returns "" when area info is missing or its name is empty. Otherwise every 考试 in the name
     * becomes 考生, so a name ending in 考试 comes back ending in 考生.
     */
    private String createCompareTargetStr(EvaluateExam item) {
        String compareTargetStr = "";
        EstimateResponse.ExamInfo areaInfo = item.getAreaInfo();
        if (areaInfo == null || TextUtils.isEmpty(areaInfo.getName())) {
            compareTargetStr = "";
            return compareTargetStr;
        }
        compareTargetStr = areaInfo.getName();
        if (!TextUtils.isEmpty(compareTargetStr) && compareTargetStr.contains("考试")) {
            compareTargetStr = compareTargetStr.replace("考试", "考生");
        }
        return compareTargetStr;
    }

    /**
     * Status 1 does nothing. Statuses 2 and 3 run the same dialog-or-navigate check for paper
     * patterns 1 to 3, and status 4 picks a report method by pattern. A pattern outside 1 to 3
     * does nothing in every status. For statuses 2 and 3, position must be non-null because
     * shouldShowSetPositionDialog reads its name.
     */
    private void onSubjectItemClick(Context context, EstimateResponse.Position position, Subject subject) {
        switch (subject.getStatus()) {
            case 1:
                break;
            case 2:
                //开始评估
                switch (subject.getPaper_pattern()) {
                    case 1:
                        //1-客观
                        if (shouldShowSetPositionDialog(context, position, subject)) {
                            showSetPositionDialog(context, position, subject);
                        } else {
                            toNotesBeforeAty(context, position, subject);
                        }
                        break;
                    case 2:
                        //2-主观
                        if (shouldShowSetPositionDialog(context, position, subject)) {
                            showSetPositionDialog(context, position, subject);
                        } else {
                            toNotesBeforeAty(context, position, subject);
                        }
                        break;
                    case 3:
                        //3-主客观
                        if (shouldShowSetPositionDialog(context, position, subject)) {
                            showSetPositionDialog(context, position, subject);
                        } else {
                            toNotesBeforeAty(context, position, subject);
                        }
                        break;
                }
                break;
            case 3:
                //继续评估
                switch (subject.getPaper_pattern()) {
                    case 1:
                        if (shouldShowSetPositionDialog(context, position, subject)) {
                            showSetPositionDialog(context, position, subject);
                        } else {
                            toNotesBeforeAty(context, position, subject);
                        }
                        //1-客观
                        break;
                    case 2:
                        if (shouldShowSetPositionDialog(context, position, subject)) {
                            showSetPositionDialog(context, position, subject);
                        } else {
                            toNotesBeforeAty(context, position, subject);
                        }
                        //2-主观
                        break;
                    case 3:
                        if (shouldShowSetPositionDialog(context, position, subject)) {
                            showSetPositionDialog(context, position, subject);
                        } else {
                            toNotesBeforeAty(context, position, subject);
                        }
                        //3-主客观
                        break;
                }
                break;
            case 4:
                //查看报告
                switch (subject.getPaper_pattern()) {
                    case 1:
                        //1-客观
                        keGuanReport(context, position, subject);
                        break;
                    case 2:
                        //2-主观
                        zhuGuanReport(context, position, subject);
                        break;
                    case 3:
                        //3-主客观
                        mixedReport(context, position, subject);
                        break;
                }
                break;
        }
    }

    /**
     * True only when the exam has a position list, the user has not skipped the dialog for this
     * exam, and no position name is set. The skip key is the constant plus login user id, "_" and
     * examine id, so a skip applies per user per exam; for example user 42 and exam 7 give the
     * constant followed by "42_7".
     */
    private boolean shouldShowSetPositionDialog(Context context, EstimateResponse.Position position, Subject subject) {
        boolean examHavePositionList = subject.isExamHavePositionList();
        boolean choosePositionSkipped = Sputils.getBoolean(SpConstants.EVALUATE_CHOOSE_POSITION_SKIP + LoginUtils.getLoginUserId() + "_" + subject.getExamine_id(), false);
        boolean noPositionChosen = TextUtils.isEmpty(position.getPosition_name());
        return examHavePositionList && !choosePositionSkipped && noPositionChosen;
    }

    /**
     * The department and position ids are pre-filled one at a time when each is present. The
     * default name is set only when the office, department and position names are all non-empty,
     * in the form office/department/position(jobCode), for example "A/B/C(123)".
     */
    private void showSetPositionDialog(final Context context, final EstimateResponse.Position position, final Subject subject) {
        final ChoosePositionDialog dialog = new ChoosePositionDialog(context);
        dialog.setSubject(subject);
        if (userJobInfo != null && !TextUtils.isEmpty(userJobInfo.getDepartment_id())) {
            dialog.setDepartmentId(userJobInfo.getDepartment_id());
        }
        if (userJobInfo != null && !TextUtils.isEmpty(userJobInfo.getPosition_id())) {
            dialog.setPositionId(userJobInfo.getPosition_id());
        }
        if (userJobInfo != null && !TextUtils.isEmpty(userJobInfo.getOffice_name()) && !TextUtils.isEmpty(userJobInfo.getDepartment_name()) && !TextUtils.isEmpty(userJobInfo.getPosition_name())) {
            dialog.setDefaultPositionName(userJobInfo.getOffice_name() + "/" + userJobInfo.getDepartment_name() + "/" + userJobInfo.getPosition_name() + "(" + userJobInfo.getJob_code() + ")");
        }
        // Skipping dismisses the dialog, opens the pre-exam screen and saves the same per-user,
        // per-exam flag that shouldShowSetPositionDialog reads, so later taps on this exam go
        // straight through.
        dialog.setOnSkipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toNotesBeforeAty(context, position, subject);
                Sputils.saveBoolean(SpConstants.EVALUATE_CHOOSE_POSITION_SKIP + LoginUtils.getLoginUserId() + "_" + subject.getExamine_id(), true);
            }
        });
        // Tapping the position name opens the chooser activity and leaves the dialog showing.
        dialog.setOnPositionNameClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePosition(context);
            }
        });
        // Finishing a choice dismisses the dialog and navigates without saving the skip flag; on a
        // later tap the dialog appears again only if the position name is still empty.
        dialog.setPositionChooseListener(new ChoosePositionDialog.PositionChooseListener() {
            @Override
            public void onChooseDone() {
                dialog.dismiss();
                toNotesBeforeAty(context, position, subject);
            }
        });
        dialog.show();
    }

    /**
     * Starts the chooser with a plain startActivity and awaits no result; this adapter continues
     * only when the dialog's onChooseDone fires.
     */
    private void choosePosition(Context context) {
        Intent intent = new Intent(context, EvaluateChoosePositionActivity.class);
        intent.putExtra("exam_id", LoginUtils.getUserExamId());   // the exam the list is of (the exercise module's may be older)
        context.startActivity(intent);
    }

    /**
     * Pattern 1 opens the objective screen, pattern 2 the subjective start screen, and pattern 3
     * or any other value the mixed screen; position is not used.
     */
    private void toNotesBeforeAty(Context context, EstimateResponse.Position position, Subject subject) {
        Intent intent = null;
        if (subject.getPaper_pattern() == 1) {
            //1-客观
            intent = createKeGuanIntent(context, subject);
        } else if (subject.getPaper_pattern() == 2) {
            //2-主观
            intent = createZhuGuanIntent(context, subject);
        } else if (subject.getPaper_pattern() == 3) {
            //3-主客观
            intent = createMixedIntent(context, subject);
        } else {
            //默认主客观
            intent = createMixedIntent(context, subject);
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Besides building the intent, this writes the practice name (examine id) and the exam name
     * (exam name then subject name, for example "A" and "B" give "AB") into the
     * PracticeRecordStore singleton, so the store changes as soon as the intent is built.
     */
    private Intent createMixedIntent(Context context, Subject subject) {
        Intent intent = new Intent(context, MixedEvaluateNotesBeforeActivity.class);
        intent.putExtra("paper_id", subject.getPaperId());
        intent.putExtra("examine_id", subject.getExamine_id());//备考ID
        intent.putExtra("examine_paper_id", subject.getExamine_paper_id());//静态考试标识ID
        intent.putExtra("origin", PaperOrigin.EVALUATE.getValue());
        intent.putExtra("from_where", getPageDesc());
        PracticeRecordStore.getInstance().setPracticeName(subject.getExamine_id());
        PracticeRecordStore.getInstance().setExamName(subject.getExaminName() + subject.getName());

        return intent;
    }

    /*开始评估*/
    private Intent createKeGuanIntent(Context context, Subject subject) {
        // Carries the same extras and store writes as createMixedIntent; only the target activity
        // differs.
        Intent intent = new Intent(context, XingceEvaluateNotesBeforeActivity.class);
        intent.putExtra("paper_id", subject.getPaperId());
        intent.putExtra("examine_id", subject.getExamine_id());//备考ID
        intent.putExtra("examine_paper_id", subject.getExamine_paper_id());//静态考试标识ID
        intent.putExtra("origin", PaperOrigin.EVALUATE.getValue());
        intent.putExtra("from_where", getPageDesc());
        PracticeRecordStore.getInstance().setPracticeName(subject.getExamine_id());
        PracticeRecordStore.getInstance().setExamName(subject.getExaminName() + subject.getName());

        return intent;
    }

    /**
     * Unlike the other two builders, this one uses the extra key "from", sends no origin, and
     * passes the names as extras instead of writing them to PracticeRecordStore.
     */
    private Intent createZhuGuanIntent(Context context, Subject subject) {
        Intent intent = new Intent(context, ProposalEvaluateStartActivity.class);
        intent.putExtra("paper_id", subject.getPaperId());
        intent.putExtra("examine_id", subject.getExamine_id());//备考ID
        intent.putExtra("examine_paper_id", subject.getExamine_paper_id());//静态考试标识ID
        intent.putExtra("subject_name", subject.getName());
        intent.putExtra("examin_name", subject.getExaminName());
        intent.putExtra("from", getPageDesc());
        return intent;
    }

    /**
     * The report intent carries no extras; the report activity gets its ids only through
     * PracticeRecordStore, so every store write must come before startActivity.
     */
    private void mixedReport(Context context, EstimateResponse.Position position, Subject subject) {
        Intent intent = new Intent(context, EvaluateReportActivity.class);
        PracticeRecordStore.getInstance().setPackageName(subject.getRecordId());
        PracticeRecordStore.getInstance().setPracticeName(subject.getExamine_id());
        PracticeRecordStore.getInstance().setExamId(subject.getExamine_paper_id());
        PracticeRecordStore.getInstance().setNwnExamId(getPageDesc());
        context.startActivity(intent);
    }

    /**
     * Same as mixedReport plus setExamIdValue with the paper id, which neither of the other report
     * paths sets.
     */
    private void zhuGuanReport(Context context, EstimateResponse.Position position, Subject subject) {
        Intent intent = new Intent(context, EvaluateReportActivity.class);
        PracticeRecordStore.getInstance().setPackageName(subject.getRecordId());
        PracticeRecordStore.getInstance().setPracticeName(subject.getExamine_id());
        PracticeRecordStore.getInstance().setExamId(subject.getExamine_paper_id());
        PracticeRecordStore.getInstance().setExamIdValue(subject.getPaperId());
        PracticeRecordStore.getInstance().setNwnExamId(getPageDesc());

        context.startActivity(intent);
    }

    /**
     * Does the same store writes as mixedReport; the two differ only in name.
     */
    private void keGuanReport(Context context, EstimateResponse.Position position, Subject subject) {
        Intent intent = new Intent(context, EvaluateReportActivity.class);

        PracticeRecordStore.getInstance().setPackageName(subject.getRecordId());
        PracticeRecordStore.getInstance().setPracticeName(subject.getExamine_id());
        PracticeRecordStore.getInstance().setExamId(subject.getExamine_paper_id());
        PracticeRecordStore.getInstance().setNwnExamId(getPageDesc());


        context.startActivity(intent);
    }

    /**
     * The URL goes under the key "to_web_rul" as spelled; because the button is disabled when the
     * URL is empty, this normally receives a non-empty URL.
     */
    private void onParseCourseBtnClick(Context context, String explainUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("to_web_rul", explainUrl);
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public String getPageDesc() {
        return pageDesc;
    }

    /**
     * Read only at tap time, so setting it any time before the user taps a subject row is enough
     * for it to reach the launched screens.
     */
    public void setPageDesc(String pageDesc) {
        this.pageDesc = pageDesc;
    }

    public UserJobInfo getUserJobInfo() {
        return userJobInfo;
    }

    public void setUserJobInfo(UserJobInfo userJobInfo) {
        this.userJobInfo = userJobInfo;
    }

    public ChangeComparTargetListener getChangeComparTargetListener() {
        return changeComparTargetListener;
    }

    public void setChangeComparTargetListener(ChangeComparTargetListener changeComparTargetListener) {
        this.changeComparTargetListener = changeComparTargetListener;
    }

    /**
     * Lets the host react when the compare-target label on a card is tapped, receiving that card's
     * exam.
     */
    public interface ChangeComparTargetListener {
        void onChangeCompareTarget(EvaluateExam evaluateExam);
    }
}
