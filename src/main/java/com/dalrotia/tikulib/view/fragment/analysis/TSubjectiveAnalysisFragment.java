/*
 * Shows the analysis of a subjective question without material. It only supplies the layout and
 * the arguments, and the content comes from TBaseSubjectiveFragment.
 */
package com.dalrotia.tikulib.view.fragment.analysis;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;

/**
 * 主观题（无材料）的解析：题干、得分、参考答案、解析、知识点和笔记，由 TBaseSubjectiveFragment 填写。
 */
public class TSubjectiveAnalysisFragment extends TBaseSubjectiveFragment {

    /**
     * Stores the detail as a Serializable under 'subjective' and the position under 'position'.
     */
    public static Fragment newInstance(MyPaperNoLevelListDataDetail detail, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", detail);
        bundle.putInt("position", position);
        Fragment fragment = new TSubjectiveAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_t_subjective_analysis;
    }
}
