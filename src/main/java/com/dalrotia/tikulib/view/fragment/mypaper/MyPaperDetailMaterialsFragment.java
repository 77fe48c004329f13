/*
 * A material-type question screen: a layout with material text above the shared choice list, using
 * the header, footer and answer flow inherited from the base fragment. newInstance stores the
 * question and position under the keys that the base initData reads. initDefaultView renders the
 * material and its caption once, and the text-size override also covers the two material views.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.UIUtils;

public class MyPaperDetailMaterialsFragment extends BaseMyPaperExerciseFragment {
    @BindView(R2.id.tv_material)
    public TextView tvMaterial;
    @BindView(R2.id.tv_materialoption)
    public TextView tvMaterialoption;

    @BindView(R2.id.split)
    public SplitView split;
    @BindView(R2.id.handler)
    public ImageButton handler;
    @Override
    public int getLayout() {
        return R.layout.fragment_mypaper_material_analysis;
    }

    /**
     * The bundle keys here must match those read in the base initData, or the question cannot be
     * loaded.
     */
    public static Fragment newInstance(MyPaperNoLevelListDataDetail paperNoLevelListData, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mypaper_exercise_detial", paperNoLevelListData);
        bundle.putInt("position", position);
        Fragment fragment = new MyPaperDetailMaterialsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initDefaultView(boolean isPosition) {

        // Material is rendered only on the first build; font-size events pass false and only
        // resize it.
        if(isPosition){
            //材料
            RichTextUtil.load(mContext, dataDetail.getMaterial_content(), tvMaterial);
            //材料下的试题
            tvMaterialoption.setText(getText(R.string.material_analysis_exercise));
        }

        // The base initData has already called initTextSize just before this, so on first build
        // sizes are applied twice.
        initTextSize();
    }


    @Override
    public void initTextSize() {
        // Base views are sized first, then the two material views.
        super.initTextSize();
        int fontSize = UIUtils.getDefaultFontSize();
        tvMaterial.setTextSize(fontSize);
        tvMaterialoption.setTextSize(fontSize);
    }

    @Override
    public boolean isMaterial() {
        return true;
    }
}
