/*
 * Shows a material-analysis question. On top of BaseErrorRecordFragment's setup it sets a fixed
 * title, renders the question's material_content as rich text, and keeps the title and material
 * views at the default font size. The size is applied again after the base class handles a
 * font-size change event.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.UIUtils;

import unnamed.FontSizeSetting;

public class ErrorMaterialExerciseFragment extends BaseErrorRecordFragment {

    @BindView(R2.id.tv_mypaper_exercise_title)
    public TextView tvMypaperExerciseTitle;
    @BindView(R2.id.tv_material)
    public TextView tvMaterial;


    @Override
    public int getLayout() {
        return R.layout.fragment_error_material_exercise;
    }

    @Override
    public void initData() {
        // The base setup runs first, and errorExercise is read only after it.
        super.initData();
        tvMypaperExerciseTitle.setText(getString(R.string.material_analysis_exercise));
        String material_content = errorExercise.getMaterial_content();
        RichTextUtil.load(mContext,material_content,tvMaterial);
        setTextSize();
    }

    @Override
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        super.onFontSizeChangeEvent(event);
        setTextSize();
    }
    @Override
    public void setTextSize() {
        super.setTextSize();
        // The size is read on every call, so each font-size event picks up the current default for
        // both views.
        int fontSize = UIUtils.getDefaultFontSize();
        tvMypaperExerciseTitle.setTextSize(fontSize);
        tvMaterial.setTextSize(fontSize);
    }
}
