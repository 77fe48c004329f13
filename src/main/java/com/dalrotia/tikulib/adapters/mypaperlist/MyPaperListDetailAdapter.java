/*
 * Binds the options of a single-choice or multiple-choice question in one of two modes, switched
 * by isSubmit. Before submission a row shows only whether the option is chosen. After submission
 * it combines the option's correctness with whether it was chosen, marking a chosen right option,
 * a chosen wrong option, an unchosen right option and the rest. Callers switch mode through
 * setSubmit, and the rows redraw only when they are bound again.
 */
package com.dalrotia.tikulib.adapters.mypaperlist;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperDataChoices;
import com.dalrotia.tikulib.utils.RichTextUtil;
import com.dalrotia.tikulib.utils.Sputils;

import java.util.List;

/**
 * <p/>
 * 我的试卷==》单选多选题的适配器
 */

public class MyPaperListDetailAdapter extends BaseQuickAdapter<MyPaperDataChoices, BaseViewHolder> {
    /**
     * The flag is read on every bind, so changing it has no visible effect until rows are bound
     * again.
     */
    public boolean isSubmit;

    public void setSubmit(boolean is) {
        this.isSubmit = is;
    }

    public MyPaperListDetailAdapter(int layoutResId, @Nullable List<MyPaperDataChoices> data) {
        super(layoutResId, data);
        // Stable ids stay off, since the rows supply no id of their own.
        setHasStableIds(false);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPaperDataChoices itemData) {
        TextView tvSelect = helper.getView(R.id.tv_mypaper_exercise_select);
        tvSelect.setText(itemData.getChoiceName());
        // Only the literal <p> and </p> tags are removed before the rich-text load, and other
        // markup is passed through unchanged.
        String content = itemData.getChoice().replace("<p>", "").replace("</p>", "");

        TextView textView = (TextView) helper.getView(R.id.tv_mypaper_exercise_describle);
        RichTextUtil.load(mContext,content,textView);

        // This registers the description view for the adapter's child-click callback, so a tap on
        // the option text reaches the item-child listener that the caller sets.
        helper.addOnClickListener(R.id.tv_mypaper_exercise_describle);
        // The stored size is halved with a right shift, which drops any odd remainder, so 45 gives
        // 22. Both the letter and the description use this size.
        float timesFloat = Sputils.getInt("font", FontSizeEnum.MIDDLE.size_px) >> 1;
        tvSelect.setTextSize(timesFloat);
        textView.setTextSize(timesFloat);

        if (isSubmit) {
            //是否正确
            if (itemData.getIs_correct() == 1) {
                if (itemData.isChoosed()) {
                    //“对”
                    tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_right);
                    // For a chosen option the letter is blanked, so only the right or wrong mark
                    // shows. Unchosen options keep their letter.
                    tvSelect.setText("");

                } else {
                    //显示绿色
                    tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_selected);
                    //字体白色
                    tvSelect.setTextColor(mContext.getResources().getColor(R.color.common_white));
                }
            } else {
                if (itemData.isChoosed()) {
                    //“错”
                    tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_wrong);
                    tvSelect.setText("");
                } else {
                    tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_normal);
                    //字体黑色
                    tvSelect.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
                }
            }
        } else {
            //是否选中
            if (itemData.isChoosed()) {
                //选中则显示绿色
                tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_selected);
                //字体白色
                tvSelect.setTextColor(mContext.getResources().getColor(R.color.common_white));
            } else {
                //没选中则显示普通状态
                tvSelect.setBackgroundResource(R.mipmap.icon_mypaper_normal);
                //字体黑色
                tvSelect.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
            }
        }
    }
}
