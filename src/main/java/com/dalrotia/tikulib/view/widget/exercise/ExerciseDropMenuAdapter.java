/*
 * List adapter for the second-level category menu of the exercise shelf. Each row shows the
 * category name, and the row matching selectPosition is tinted with the main color.
 */
package com.dalrotia.tikulib.view.widget.exercise;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeShelfLevel;

import java.util.List;

/**
 * 练习册书架的二级分类下拉菜单；选中项用主题色
 */
public class ExerciseDropMenuAdapter extends BaseQuickAdapter<PracticeShelfLevel, BaseViewHolder> {

    /**
     * -1 matches no row. Changing the value does not refresh rows; the caller must notify the
     * adapter.
     */
    public int selectPosition = -1;

    public ExerciseDropMenuAdapter(int layoutResId, @Nullable List<PracticeShelfLevel> data) {
        super(layoutResId, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeShelfLevel item) {
        // Header rows are subtracted, so selectPosition counts data rows only.
        boolean selected = helper.getAdapterPosition() - getHeaderLayoutCount() == selectPosition;
        helper.setText(R.id.tv_text, item.getName())
                .setTextColor(R.id.tv_text, mContext.getResources().getColor(selected ? R.color.tikusdk_color_main : R.color.color_333333));
    }
}
