/*
 * Binds each collection folder to a row, showing the folder's name and its question count
 * formatted into a string resource.
 */
package com.dalrotia.tikulib.adapters.mycollect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mycollect.MyCollectFoldeDetailBean;

import java.util.List;

public class MyCollectListAapter extends BaseQuickAdapter<MyCollectFoldeDetailBean, BaseViewHolder> {

    public MyCollectListAapter(int layoutId, @Nullable List<MyCollectFoldeDetailBean> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helperView, MyCollectFoldeDetailBean itemData) {
        helperView.setText(R.id.tv_collect_folder_name, itemData.getName());
        // The count is joined to an empty string before it is passed as the format argument, so
        // the resource's placeholder receives text rather than a number.
        helperView.setText(R.id.tv_collect_num, mContext.getResources().getString(R.string.collect_favorite_num,""+itemData.getQuestion_count()));
    }
}
