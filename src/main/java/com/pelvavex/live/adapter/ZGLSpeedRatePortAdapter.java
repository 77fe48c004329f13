/*
 * Lists ZGLSpeedRateBean entries by their description text using zgl_item_speed_rate_port and
 * marks the entry at mCurPosition as selected.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSpeedRateBean;

import java.util.List;

import unnamed.ViewHolder2;

public class ZGLSpeedRatePortAdapter extends BaseRecyclerViewAdapter<ZGLSpeedRateBean> {
    /**
     * Defaults to 0, so the first row shows as selected until setCurPosition is called.
     */
    public int mCurPosition;

    public ZGLSpeedRatePortAdapter(Context context) {
        super(context);
    }

    public ZGLSpeedRatePortAdapter(Context context, List<ZGLSpeedRateBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_speed_rate_port;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int position) {
        TextView tvRateDesc = holder.getTextView(R.id.tv_rate_desc);
        ZGLSpeedRateBean item = getItem(position);
        tvRateDesc.setText(item.speedRateDesc);
        tvRateDesc.setSelected(mCurPosition == position);
    }

    /**
     * Redraws all rows because both the old and the new selected row change state.
     */
    public void setCurPosition(int mCurPosition) {
        this.mCurPosition = mCurPosition;
        this.notifyDataSetChanged();
    }
}
