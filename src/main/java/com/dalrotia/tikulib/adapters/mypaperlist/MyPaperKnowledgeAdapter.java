/*
 * Binds a knowledge-point row with two parts: the point's path, built from up to three name levels
 * joined by a separator string resource, and the correct rate as a percentage. Text sizes come
 * from the stored "font" preference divided by three and from a default size. They are applied
 * before the null check, so every row is sized. The rate label's visibility follows the first
 * name, while its text follows the counts, and the two are set in separate steps.
 */
package com.dalrotia.tikulib.adapters.mypaperlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperErrorAnalysisData;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.view.widget.IconfontView;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import unnamed.JsonUtils;

public class MyPaperKnowledgeAdapter extends BaseQuickAdapter<MyPaperErrorAnalysisData, BaseViewHolder> {

    public MyPaperKnowledgeAdapter(int layoutResId, @Nullable List<MyPaperErrorAnalysisData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helperView, MyPaperErrorAnalysisData itemData) {
        int fontSize = Sputils.getInt("font", FontSizeEnum.MIDDLE.size_px);
        // This is integer division by three, so a stored value of 48 gives 16. The result is
        // applied as the rate label's text size.
        fontSize = fontSize / 3;
        int defaultFontSize = UIUtils.getDefaultFontSize();
        TextView thirdName = (IconfontView) helperView.itemView.findViewById(R.id.tv_thrid_name);
        TextView firstAbilityTextView = (ShapeTextView) helperView.itemView.findViewById(R.id.tv_first_ability);

        thirdName.setTextSize(defaultFontSize);
        firstAbilityTextView.setTextSize(fontSize);
        // A null item stops binding here, after the sizes are set but before any text is set.
        if(itemData == null){
            if (!ListUtils.isEmpty(getData())){
                JsonUtils.toJson((Object) getData());
            }
            return;
        }
        String firstname = itemData.getFirst_name();
        String secondName = itemData.getSecond_name();
        String thirdname = itemData.getThird_name();
        //从strings.xml里获取知识点之间的分隔符
        String splitWord = UIUtils.getString(R.string.main_page_adsorb_right);
        // The path starts only from a non-empty first name. A second name is added only if
        // present, and a third only if the second was added. Each level except the third is
        // followed by the separator, so "A" alone gives A plus the separator, and "A", "B", "C"
        // give A, separator, B, separator, C.
        if (!TextUtils.isEmpty(firstname)) {
            StringBuilder builder = new StringBuilder();
            firstAbilityTextView.setVisibility(View.VISIBLE);
            builder.append(firstname).append(splitWord);
            if (!TextUtils.isEmpty(secondName)) {
                builder.append(secondName).append(splitWord);
                if (!TextUtils.isEmpty(thirdname)) {
                    builder.append(thirdname);
                    thirdName.setText(builder.toString());
                } else {
                    thirdName.setText(builder.toString());
                }
            } else {
                thirdName.setText(builder.toString());
            }
        } else {
            // With no first name the path is cleared and the rate label is hidden, though the
            // label's text is still set below.
            thirdName.setText("");
            firstAbilityTextView.setVisibility(View.GONE);
        }

        int totalCount = itemData.getTotal_count();
        int correctCount = itemData.getCorrect_count();
        // The percentage is an integer rounded down, so 7 correct of 9 gives 700 / 9 = 77. A zero
        // total gives 0 instead of dividing by zero.
        int rate = totalCount == 0 ? 0 : correctCount * 100 / totalCount;
        // A rate of 0 shows the default string instead of a number, whether it comes from no
        // answers or from none correct.
        if (rate == 0) {
            helperView.setText(R.id.tv_first_ability,mContext.getString(R.string.main_power_rate_default));
        } else {
            helperView.setText(R.id.tv_first_ability,mContext.getString(R.string.main_power_rate, rate + ""));
        }
    }
}
