/*
 * Chooses the analysis page for each question. Form 4 questions use AnalysisAdapter's page; every
 * other form gets an exercise-book fragment picked by material_num_type. Before the fragment is
 * built, the question number and record id of the wrong item at the same position are copied into
 * the detail. The details, wrongItems, paperId, examType, pageType and sourceTag fields come from
 * AnalysisAdapter.
 */
package com.dalrotia.practice.adapter.analysis;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.fragment.analysis.WorkBookAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.WorkBookMaterialsAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.WorkBookMultiMaterialObjectAnalysisFragment;

import java.util.List;

/**
 * 练习册解析adapter：客观题用练习册的解析页，主观题与 AnalysisAdapter 相同
 */
public class WorkBookAnalysisAdapter extends AnalysisAdapter {

    public WorkBookAnalysisAdapter(FragmentManager fm, List<EMyPaperNoLevelListDataDetail> details, int origin, boolean manualCorrect, String paySpuId, List<ScoreReportWrongItem> wrongItems, String paperId, int correctStatus, boolean teacherCorrect, String workId, WorkConfigBean workConfig) {
        super(fm, details, origin, manualCorrect, paySpuId, wrongItems, paperId, correctStatus, teacherCorrect, workId, workConfig);
    }

    @Override
    public Fragment getItem(int position) {
        // Requires details to hold an entry at position; the pager only asks for positions below
        // the count.
        EMyPaperNoLevelListDataDetail detail = details.get(position);
        // Subjective questions (form 4) take the shared pages.
        if (detail.getForm() == 4) {
            return super.getItem(position);
        }
        // Wrong items are matched by index: with 3 wrong items, position 5 skips the copy, and so
        // does a null entry, leaving the detail unchanged.
        if (wrongItems != null && wrongItems.size() > position && wrongItems.get(position) != null) {
            // Writes into the shared detail object, so later readers of this detail see the copied
            // number and record id.
            detail.setNative_question_number(wrongItems.get(position).getQuestion_number());
            detail.setRecordId(wrongItems.get(position).getRecord_id());
        }
        // paperId holds the work id, examType the correct status and pageType the origin (see the
        // constructor order).
        switch (detail.getMaterial_num_type()) {
            case 1:
                return WorkBookMaterialsAnalysisFragment.newInstance(detail, position, paperId, examType, pageType, sourceTag);
            case 2:
                return WorkBookMultiMaterialObjectAnalysisFragment.newInstance(detail, position, paperId, examType, pageType, sourceTag);
            // Type 0 and any value other than 1 or 2 take the plain exercise-book analysis page.
            default:
                return WorkBookAnalysisFragment.newInstance(detail, position, paperId, examType, pageType, sourceTag);
        }
    }
}
