/*
 * Shows each question-and-answer entry of a question in Android's built-in two-line list row, so
 * the adapter needs no layout of its own.
 */
package com.dalrotia.homework.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.bean.HomeWorkAsKItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 一道题下的问答，每条一行：“名字：内容”，下一行时间
 */
public final class HomeWorkAskItemAdapter extends BaseQuickAdapter<HomeWorkAsKItemBean, BaseViewHolder> {

    public HomeWorkAskItemAdapter(@NotNull List<HomeWorkAsKItemBean> data) {
        super(android.R.layout.simple_list_item_2, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull HomeWorkAsKItemBean item) {
        // A null name or content prints as the text null, so a null name with content hello shows
        // null：hello.
        helper.setText(android.R.id.text1, item.getName() + "：" + item.getContent());
        helper.setText(android.R.id.text2, item.getCreate_at());
    }
}
