/*
 * Holds one question or follow-up row of a detail page. getItemType returns 0, which separates it
 * from the type 1 reply rows.
 */
package com.dalrotia.onlinesdk.qa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 详情页里学员的提问或追问（行类型 0）：user_ask 是编辑器内容的 JSON，isDel 为可删除的追问
 */
public class AskDataAsk implements MultiItemEntity {
    public String user_ask;
    public String user_ask_time_f;
    public boolean isDel;

    @Override
    public int getItemType() {
        return 0;
    }
}
