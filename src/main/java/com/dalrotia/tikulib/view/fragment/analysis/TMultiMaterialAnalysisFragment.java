/*
 * Shows the analysis of a subjective question that has several materials. It reuses the base
 * subjective screen and, after the base setup, fills tv_material_content with every material in
 * order, each under a numbered heading. The combined text goes through StringLabelFixUtils.getStem
 * and is rendered by RichTextUtil.
 */
package com.dalrotia.tikulib.view.fragment.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.beans.analysis.AnalysisMaterilaContents;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.StringLabelFixUtils;

import java.util.List;

/**
 * 主观多材料题的解析：题目上方依次显示各则材料。
 */
public class TMultiMaterialAnalysisFragment extends TBaseSubjectiveFragment {

    /**
     * Packs the question detail, as a Serializable, and its position into the fragment arguments
     * under the keys 'subjective' and 'position', the same keys the other analysis fragments use.
     */
    public static Fragment newInstance(MyPaperNoLevelListDataDetail detail, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", detail);
        bundle.putInt("position", position);
        Fragment fragment = new TMultiMaterialAnalysisFragment();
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
        StringBuilder materials = new StringBuilder();
        List<AnalysisMaterilaContents> contents = subjectiveData.getMaterial_multi_contents();
        // A null material list leaves the builder empty. Two materials give: heading 1, <br/>,
        // content 1, <br/>, heading 2, <br/>, content 2, <br/>. The headings come from
        // R.string.material_index with numbers starting at 1.
        for (int i = 0; contents != null && i < contents.size(); i++) {
            materials.append(getString(R.string.material_index, i + 1)).append("<br/>").append(contents.get(i).getContent()).append("<br/>");
        }
        // getView is non-null only once the layout is inflated, so this must run after the view
        // exists.
        TextView tvMaterialContent = getView().findViewById(R.id.tv_material_content);
        tvMaterialContent.setVisibility(View.VISIBLE);
        RichTextUtil.load(mContext, StringLabelFixUtils.getStem(materials.toString()), tvMaterialContent);
    }
}
