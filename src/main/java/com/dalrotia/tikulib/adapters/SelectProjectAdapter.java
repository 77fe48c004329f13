/*
 * Lists subjects with their question counts. The subject whose id matches mCurrentSubjectId is
 * colored in the main color, and the rest in grey tones. The setter does not notify the adapter,
 * so colors change only when rows are rebound.
 */
package com.dalrotia.tikulib.adapters;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.SelectProjectBean;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.List;

/**
 * 描   述： 选择科目列表的adapter
 */

public class SelectProjectAdapter extends BaseQuickAdapter<SelectProjectBean, BaseViewHolder>{

    public String mCurrentSubjectId = "";

    /**
     * The value must not be null, because convert calls equals on it.
     */
    public void setmCurrentSubjectId(String mCurrentSubjectId){
        this.mCurrentSubjectId = mCurrentSubjectId;
    }

    public SelectProjectAdapter(int layoutResId, @Nullable List<SelectProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectProjectBean item) {
        String subjectId = item.getSubject_id();
        TextView textView = helper.itemView.findViewById(R.id.tv_project_name);
        TextView numberTextView = helper.itemView.findViewById(R.id.tv_project_number);
        String subjectName = item.getSubject_name();
        int number = item.getNum();
        // A null subject id never matches, so that row gets the unselected colors.
        if(mCurrentSubjectId.equals(subjectId)){
            textView.setTextColor(UIUtils.getColor(R.color.tikusdk_color_main));
            numberTextView.setTextColor(UIUtils.getColor(R.color.tikusdk_color_main));
        }else{
            textView.setTextColor(UIUtils.getColor(R.color.c2a2e3d));
            numberTextView.setTextColor(UIUtils.getColor(R.color.common_c7d829a));
        }
        textView.setText(subjectName);
        // Appends the unit 道 to the count, so 12 is shown as "12道".
        numberTextView.setText(number+"道");
    }
}
