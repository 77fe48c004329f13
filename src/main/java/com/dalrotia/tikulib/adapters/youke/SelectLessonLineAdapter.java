/*
 * Shows lesson entries by name and colours one as selected: by matching coding against
 * mCurrentOpenLessonBean when that is set, or else by the entry's type equalling SELECT.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.OpenLessonBean;

import java.util.List;

public class SelectLessonLineAdapter extends BaseQuickAdapter<OpenLessonBean,BaseViewHolder> {
    public SelectLessonLineAdapter(int layoutResId, @Nullable List<OpenLessonBean> data) {
        super(layoutResId, data);
    }
    public OpenLessonBean mCurrentOpenLessonBean ;

    public void setmCurrentOpenLessonBean(OpenLessonBean mCurrentOpenLessonBean) {
        this.mCurrentOpenLessonBean = mCurrentOpenLessonBean;
    }

    /**
     * Static, so every instance shares it; with no current bean, entries whose type is -1 are the
     * ones coloured as selected.
     */
    public static int SELECT = -1;

    @Override
    public void convert(BaseViewHolder helper, final OpenLessonBean item) {
        // A blank name leaves the text view as it was rather than clearing it.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_select_lesson_name, item.getName());
        }

        if (mCurrentOpenLessonBean==null){
            if (item.getType() == SELECT){
                helper.setTextColor(R.id.tv_select_lesson_name, mContext.getResources().getColor(R.color.tikusdk_color_main));
            }else {
                helper.setTextColor(R.id.tv_select_lesson_name, mContext.getResources().getColor(R.color.c333333));
            }
        }else {
            // TextUtils.equals treats two null codings as a match, so entries without a coding are
            // highlighted when the current bean has none.
            if (TextUtils.equals(mCurrentOpenLessonBean.getCoding(), item.getCoding())){
                helper.setTextColor(R.id.tv_select_lesson_name, mContext.getResources().getColor(R.color.tikusdk_color_main));
            }else {
                helper.setTextColor(R.id.tv_select_lesson_name, mContext.getResources().getColor(R.color.c333333));
            }
        }


    }

}
