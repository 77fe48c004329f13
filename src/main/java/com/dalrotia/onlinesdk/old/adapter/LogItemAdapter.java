/*
 * Binds review log entries into rows of item name and explanation; StudySituationStickyAdapter
 * creates one per live-log card to list that log's review items.
 */
package com.dalrotia.onlinesdk.old.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.old.bean.CNLogItem;

import java.util.List;

public class LogItemAdapter extends BaseQuickAdapter<CNLogItem,BaseViewHolder> {
    public LogItemAdapter(int layoutResId, @Nullable List<CNLogItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CNLogItem item) {

        // Both fields are shown as they are, without the markup replacement that
        // SimpleLessonAdapter applies.
        helper.setText(R.id.tv_astronaut_name, item.getItem_name());
        helper.setText(R.id.tv_astronaut, item.getExplaination());
    }
}
