package com.dalrotia.onlinesdk.old.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.UniqLiveLog;

import java.util.List;

/**
 * 弹窗列表adapter
 */
public class PopupListAdapter extends BaseQuickAdapter<UniqLiveLog, BaseViewHolder> {
    public PopupListAdapter(int layoutResId, @Nullable List<UniqLiveLog> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UniqLiveLog item) {
        // Text is set to the course name when it is non-empty; otherwise the view is cleared.
        if (!TextUtils.isEmpty(item.getCourseName()))
            helper.setText(R.id.tv_popup_text,item.getCourseName());
        else
            helper.setText(R.id.tv_popup_text, "");
    }
}
