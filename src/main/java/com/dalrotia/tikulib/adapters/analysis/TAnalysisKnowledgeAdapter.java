/*
 * Fills one row per knowledge point with a path of up to three level names and a mastery
 * percentage, both sized from the user's font setting. convert builds the path text in
 * tv_thrid_name and writes either the rate or a default message into tv_first_ability.
 */
package com.dalrotia.tikulib.adapters.analysis;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperErrorAnalysisData;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.view.widget.IconfontView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

public class TAnalysisKnowledgeAdapter extends BaseQuickAdapter<MyPaperErrorAnalysisData, BaseViewHolder> {
    public TAnalysisKnowledgeAdapter(
            int layoutResId,
            @Nullable List<MyPaperErrorAnalysisData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPaperErrorAnalysisData item) {
        int fontSize = UIUtils.getDefaultFontSize();
        // A third of the stored "font" value, falling back to FontSizeEnum.MIDDLE's pixel size,
        // using integer division: a stored 50 gives 16.
        int sm_fontSize = Sputils.getInt("font", FontSizeEnum.MIDDLE.size_px) / 3;

        IconfontView tv_thrid_name = helper.itemView.findViewById(R.id.tv_thrid_name);
        ShapeTextView tv_first_ability = helper.itemView.findViewById(R.id.tv_first_ability);

        // The path is drawn two units smaller than the default font size.
        tv_thrid_name.setTextSize(fontSize - 2);
        tv_first_ability.setTextSize(sm_fontSize);

        String first_name = item.getFirst_name();
        String second_name = item.getSecond_name();
        String third_name = item.getThird_name();
        String rightArrow = UIUtils.getString(R.string.main_page_adsorb_right);
        // Every level but the third is followed by the right-arrow string, so first and second
        // alone give first, arrow, second, arrow, with a trailing arrow, and a first level alone
        // gives first, arrow. The second-level check comes before the third, so a third name
        // without a second is never shown.
        if (!TextUtils.isEmpty(first_name)) {
            StringBuilder sb = new StringBuilder();
            tv_first_ability.setVisibility(View.VISIBLE);
            sb.append(first_name).append(rightArrow);
            if (!TextUtils.isEmpty(second_name)) {
                sb.append(second_name).append(rightArrow);
                // 存在三级
                if (!TextUtils.isEmpty(third_name)) {

                    sb.append(third_name);
                }
                tv_thrid_name.setText(sb.toString());
            } else {
                // 只存在一级
                tv_thrid_name.setText(sb.toString());
            }
        } else {
            // Without a first-level name the path is cleared and the rate view is hidden, though
            // its text is still set below.
            tv_thrid_name.setText("");
            tv_first_ability.setVisibility(View.GONE);
        }
        //计算并赋值掌握情况，这里的乘100是转化为百分制
        int correct_count = item.getCorrect_count();
        int total_Count = item.getTotal_count();
        // Integer percentage, rounded down and guarded against a zero total: 7 of 9 correct gives
        // 700 / 9 = 77, and a total of 0 gives 0.
        int correct_Rate = total_Count == 0 ? 0 : correct_count * 100 / total_Count;
        // A rate of 0, from no correct answers or from no questions, shows the default string
        // instead of a number.
        if (correct_Rate == 0) {
            helper.setText(R.id.tv_first_ability, mContext.getString(R.string.main_power_rate_default));
        } else {
            String data = "" + correct_Rate;
            helper.setText(R.id.tv_first_ability, mContext.getString(R.string.main_power_rate, data));
        }
    }
}
