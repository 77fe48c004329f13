/*
 * Reuses ZGLLiveFileFragment with the small-class file layout. It adds a tap handler on view_empty
 * that calls the OnEmptyViewClickListener, if one is set.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.view.View;

import com.pelvavex.live.R;
import com.pelvavex.live.biz.file.ui.ZGLLiveFileFragment;

/**
 * 小班课（普通模式）右侧文件列表；点列表外的空白处收起
 */
public class ZGLSmallClassFileFragment extends ZGLLiveFileFragment {

    public ZGLSmallClassChatFragment.OnEmptyViewClickListener mOnEmptyViewClickListener;

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_file;
    }

    @Override
    public void init(View rootView) {
        // The parent's setup runs first on this layout. The layout must contain view_empty,
        // because the handler is attached to the view that findViewById returns.
        super.init(rootView);
        rootView.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
    }

    public void setOnEmptyViewClickListener(ZGLSmallClassChatFragment.OnEmptyViewClickListener listener) {
        mOnEmptyViewClickListener = listener;
    }
}
