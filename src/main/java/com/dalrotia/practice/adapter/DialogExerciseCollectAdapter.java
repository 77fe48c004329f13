/*
 * Binds each CollectFoldeBean to a row inflated from item_dialog_exercise_collect. The only data
 * shown is the bean's name in tv_name, and the list itself is managed by BaseQuickAdapter.
 */
package com.dalrotia.practice.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.CollectFoldeBean;

/**
 * 选择收藏夹的收藏夹列表
 */
public class DialogExerciseCollectAdapter extends BaseQuickAdapter<CollectFoldeBean, BaseViewHolder> {

    public DialogExerciseCollectAdapter() {
        super(R.layout.item_dialog_exercise_collect);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectFoldeBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
