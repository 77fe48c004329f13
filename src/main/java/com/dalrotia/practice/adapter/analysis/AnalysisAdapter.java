/*
 * Builds one analysis page per question detail for a fragment pager. Before a page is made, the
 * question number and record id from wrongItems at the same index are written onto the detail. The
 * detail's form and material_num_type then pick the fragment class, and subjective questions (form
 * 4) are further split by AppConfig.getOrigin(), each side taking a different set of arguments.
 * Any combination not matched falls back to AnalysisFragment. Because getItemPosition returns
 * POSITION_NONE, each data-set change rebuilds all pages and re-runs the merge.
 */
package com.dalrotia.practice.adapter.analysis;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.fragment.analysis.AnalysisFragment;
import com.dalrotia.practice.fragment.analysis.ExerciseMultiMaterialAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.ExerciseSingleSubjectiveMaterialAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.ExerciseSubjectiveNoMaterialMaterialAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.MaterialsAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.MultiMaterialAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.MultiMaterialObjectAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.SingleSubjectiveMaterialAnalysisFragment;
import com.dalrotia.practice.fragment.analysis.SubjectiveNoMaterialMaterialAnalysisFragment;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.AppConfig;

/**
 *
 * describe：解析adapter
 */
public class AnalysisAdapter extends FragmentStatePagerAdapter {

    /**
     * The reference is final, but the constructor stores the caller's list without copying, so
     * changes the caller makes to it show up on the next rebuild.
     */
    public final List<EMyPaperNoLevelListDataDetail> details;
    /**
     * Reaches only the origin-1 subjective fragments, together with showAnswer.
     */
    public String answerData;
    /**
     * Read in parallel with details by index. It may be null or shorter than details.
     */
    public List<ScoreReportWrongItem> wrongItems;
    public String materialTitle;
    public int examType;
    public boolean retry;
    public String paperId;
    /**
     * Like retry, this reaches only the subjective fragments used when the origin is not 1.
     */
    public WorkConfigBean workConfig;
    public int pageType = 0;

    //试卷解析是否显示
    public boolean showAnswer;
    /**
     * The constructor does not assign this field, so it reaches every fragment as whatever the
     * caller set on it before pages were created, or null.
     */
    public String sourceTag;

    public AnalysisAdapter(FragmentManager fm, List<EMyPaperNoLevelListDataDetail> listEntityBundles, int pageType, boolean showAnswer, String answerData, List<ScoreReportWrongItem> wrongItems, String materialTitle, int examType, boolean retry, String paperId, WorkConfigBean workConfig) {
        super(fm);
        this.details = listEntityBundles;
        this.materialTitle = materialTitle;
        this.showAnswer = showAnswer;
        this.pageType = pageType;
        this.answerData = answerData;
        this.wrongItems = wrongItems;
        this.examType = examType;
        this.retry = retry;
        this.paperId = paperId;
        this.workConfig = workConfig;
    }

    @Override
    public int getCount() {
        // A null details list gives zero pages, so getItem is never called with it.
        return details == null ? 0 : details.size();
    }

    @Override
    public Fragment getItem(int position) {
        EMyPaperNoLevelListDataDetail detail = details.get(position);
        // Merges only when wrongItems has a non-null entry at this index. With 5 details and 3
        // wrong items, pages 0 to 2 take the number and record id, and pages 3 and 4 keep their
        // own. The detail bean is changed in place on every page creation.
        if (!CollectionUtils.isEmpty(wrongItems) && wrongItems.size() > position && wrongItems.get(position) != null) {
            detail.setNative_question_number(wrongItems.get(position).getQuestion_number());
            detail.setRecordId(wrongItems.get(position).getRecord_id());
        }
        int form = detail.getForm();
        int material_num_type = detail.getMaterial_num_type();
        String material_content = detail.getMaterial_content();

        // Forms 1, 2, 3, 5, 7 and 8 share three fragment classes, chosen by material_num_type 0, 1
        // or 2.
        switch (form) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
                if (material_num_type == 0) {
                    return AnalysisFragment.newInstance(detail, position, paperId, examType, pageType,sourceTag);
                } else if (1 == material_num_type) {
                    return MaterialsAnalysisFragment.newInstance(detail, position, paperId, examType, pageType,sourceTag);
                } else if (2 == material_num_type) {
                    return MultiMaterialObjectAnalysisFragment.newInstance(detail, position, paperId, examType, pageType,sourceTag);
                }
                // A material_num_type outside 0 to 2 leaves the switch and reaches the fallback at
                // the bottom.
                break;
            //题目类型 主观题
            case 4:
                if (material_num_type == 0) {
                    // Origin 1 passes showAnswer and answerData. Other origins pass examType,
                    // retry and workConfig instead.
                    if (1 == AppConfig.getOrigin()) {
                        return SubjectiveNoMaterialMaterialAnalysisFragment.newInstance(detail, position, showAnswer, pageType, answerData, paperId,sourceTag);
                    } else {
                        return ExerciseSubjectiveNoMaterialMaterialAnalysisFragment.newInstance(detail, position, examType, retry, paperId, workConfig, pageType, sourceTag);
                    }

                } else if (1 == material_num_type) {
                    if (1 == AppConfig.getOrigin()) {
                        // Only this branch receives materialTitle.
                        return SingleSubjectiveMaterialAnalysisFragment.newInstance(detail, position, showAnswer, pageType, answerData, materialTitle, paperId,sourceTag);
                    } else {
                        return ExerciseSingleSubjectiveMaterialAnalysisFragment.newInstance(detail, position, examType, retry, paperId, workConfig, pageType, sourceTag);
                    }
                } else if (2 == material_num_type) {
                    if (1 == AppConfig.getOrigin()) {
                        return MultiMaterialAnalysisFragment.newInstance(detail, position, pageType, showAnswer, answerData, paperId,sourceTag);
                    } else {
                        return ExerciseMultiMaterialAnalysisFragment.newInstance(detail, position, examType, retry, paperId, workConfig, pageType, sourceTag);
                    }
                }
                break;
        }
        // Used for forms not listed, such as 6, and for any unmatched material_num_type.
        return AnalysisFragment.newInstance(detail, position, paperId, examType, pageType,sourceTag);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop every existing fragment on notifyDataSetChanged and call getItem
        // again for each page.
        return POSITION_NONE;
    }

}
