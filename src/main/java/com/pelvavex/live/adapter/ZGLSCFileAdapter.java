/*
 * Adapter for a list of live file beans that inflates the small-class member row layout; binding
 * reads the item but sets no views.
 */
package com.pelvavex.live.adapter;

import android.content.Context;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLLiveFileBean;

import java.util.List;

import unnamed.ViewHolder2;

/**
 * 文件列表
 */

public class ZGLSCFileAdapter
        extends BaseRecyclerViewAdapter<ZGLLiveFileBean>
{
    public ZGLSCFileAdapter(Context context)
    {
        super(context);
    }

    public ZGLSCFileAdapter(Context context, List<ZGLLiveFileBean> list)
    {
        super(context, list);
    }

    @Override public int onCreateViewLayoutID(int viewType)
    {
        return R.layout.zgl_item_smallclass_member;
    }

    @Override public void bindItemViewHolder(ViewHolder2 holder, int position)
    {
        ZGLLiveFileBean schoolBean = getItem(position);
    }
}
