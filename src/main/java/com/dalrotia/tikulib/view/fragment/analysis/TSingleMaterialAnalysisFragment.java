/*
 * Shows the analysis of a subjective question with one material. After the base setup it makes
 * tv_material_content visible and renders getMaterial_content through StringLabelFixUtils.getStem
 * and RichTextUtil. The arguments use the same 'subjective' and 'position' keys as the other
 * analysis fragments.
 */
package com.dalrotia.tikulib.view.fragment.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.StringLabelFixUtils;

/**
 * 主观单材料题的解析：题目上方显示材料。
 */
public class TSingleMaterialAnalysisFragment extends TBaseSubjectiveFragment {

    public static Fragment newInstance(MyPaperNoLevelListDataDetail detail, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", detail);
        bundle.putInt("position", position);
        Fragment fragment = new TSingleMaterialAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_t_subjective_analysis;
    }

    @Override
    public void initData() {
        super.initData();
        // The material view stays hidden in the shared layout until this step makes it visible.
        TextView tvMaterialContent = getView().findViewById(R.id.tv_material_content);
        tvMaterialContent.setVisibility(View.VISIBLE);
        RichTextUtil.load(mContext, StringLabelFixUtils.getStem(subjectiveData.getMaterial_content()), tvMaterialContent);
    }
}
