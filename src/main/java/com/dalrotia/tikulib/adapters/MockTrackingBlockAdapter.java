/*
 * Lists the knowledge points of wrong answers as a short name and a correct/total ratio, e.g. 3
 * correct of 5 shows "3/5". Names longer than two characters are cut by subString.
 */
package com.dalrotia.tikulib.adapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.MockTrackingBlocksBean;

import java.util.List;

/**
 * 模考跟踪错题知识点适配器
 */
public class MockTrackingBlockAdapter extends BaseQuickAdapter<MockTrackingBlocksBean, MockTrackingBlockAdapter.BlockHolder> {

    public MockTrackingBlockAdapter(int layoutResId, @Nullable List<MockTrackingBlocksBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BlockHolder blockHolder, MockTrackingBlocksBean mockTrackingBlocksBean) {
        blockHolder.setText(R.id.tv_block_name, subString(mockTrackingBlocksBean.getName()));
        blockHolder.setText(R.id.tv_block_ratio, mockTrackingBlocksBean.getCorrect_num() + "/" + mockTrackingBlocksBean.getTotal_num());
    }

    /**
     * 截取字符串，防止知识点名称过长
     * 直接取前两位 后跟...
     */
    private String subString(String str) {
        // Null or empty names give an empty string; names of two characters or fewer stay
        // unchanged; longer ones keep two characters, e.g. "函数图像" becomes "函数...".
        String ellSymbol = "...";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int length = 2;
        if (str.length() > length) {
            return str.substring(0, length) + ellSymbol;
        }
        return str;
    }

    public class BlockHolder extends BaseViewHolder {

        public BlockHolder(View view) {
            super(view);
        }
    }
}
