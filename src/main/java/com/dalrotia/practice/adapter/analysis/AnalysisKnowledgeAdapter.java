/*
 * Fills each knowledge-point row with a path of up to three level names joined by a string
 * resource, and with a correct-rate label. The label takes the skin colour, and it is shown only
 * when the origin is 1 and a first-level name exists. Font sizes come from FontSizes and the
 * stored font preference.
 */
package com.dalrotia.practice.adapter.analysis;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.practice.bean.analysis.EMyPaperErrorAnalysisData;
import com.dalrotia.view.widget.IconfontView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.PreferenceStore;
import unnamed.AppConfig;

/**
 * 错题解析知识点adapter
 */

public class AnalysisKnowledgeAdapter extends BaseQuickAdapter<EMyPaperErrorAnalysisData,BaseViewHolder> {

    public AnalysisKnowledgeAdapter(int layoutResId, @Nullable List<EMyPaperErrorAnalysisData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EMyPaperErrorAnalysisData item) {
        // The skin main colour and white are handed to the label's setTextAndStrokeColors, so the
        // label follows the current skin on each bind.
        int color = mContext.getResources().getColor(AppConfig.getSkinMainColor());

        int fontSize = FontSizes.getHalfMiddleFontSize();
        // The label size is a third of the stored "font" value, or of MIDDLE.size_px when nothing
        // is stored. This is integer division: a stored 48 gives 16, and 50 gives 16.
        int fontSizeS = PreferenceStore.getInt("font", FontSizeEnum.MIDDLE.size_px) / 3;
        IconfontView nameTv = (IconfontView) helper.itemView.findViewById(R.id.tv_thrid_name);
        ShapeTextView abilityTv = (ShapeTextView) helper.itemView.findViewById(R.id.tv_first_ability);
        abilityTv.setTextAndStrokeColors(color,Color.WHITE,color);

        // The name text is two units smaller than the half-middle size.
        nameTv.setTextSize(fontSize-2);

        abilityTv.setTextSize(fontSizeS);
        String first_name = item.getFirst_name();
        String second_name = item.getSecond_name();
        String third_name = item.getThird_name();
        String symbol = DisplayUtils.getStringValue(R.string.exercise_main_page_adsorb_right);
        // The path is built only when first_name is present. Otherwise the name is cleared and the
        // label hidden.
        if (!TextUtils.isEmpty(first_name)) {
            StringBuilder sb = new StringBuilder();
            if (1 == AppConfig.getOrigin()) {
                abilityTv.setVisibility(View.VISIBLE);
            } else {
                abilityTv.setVisibility(View.GONE);
            }
            // The separator follows each of the first two names. Names A, B, C give A+sep+B+sep+C.
            // A alone gives A+sep. When second_name is empty, third_name is ignored even if
            // present.
            sb.append(first_name).append(symbol);
            if (!TextUtils.isEmpty(second_name)) {
                sb.append(second_name).append(symbol);
                if (!TextUtils.isEmpty(third_name))
                    sb.append(third_name);
                nameTv.setText(sb.toString());
            } else {
                nameTv.setText(sb.toString());
            }
        } else {
            nameTv.setText("");
            abilityTv.setVisibility(View.GONE);
        }
        // Integer percentage that truncates: 7 correct of 9 gives 700/9 = 77. A zero total gives 0
        // instead of dividing by zero. Any result of 0, including 1 correct of 200, shows the
        // default string.
        int correctRate = item.getTotal_count() == 0 ? 0 : item.getCorrect_count() * 100 / item.getTotal_count();
        if (correctRate == 0) {
            abilityTv.setText(mContext.getString(R.string.exercise_main_power_rate_default));
        } else {
            abilityTv.setText(mContext.getString(R.string.exercise_main_power_rate, correctRate + ""));
        }
    }

}
