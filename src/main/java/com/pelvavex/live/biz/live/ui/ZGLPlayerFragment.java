/*
 * Hosts a ZGVideoView inside the zgl_fragment_player layout and wires it to a new ZGLPlayerManager
 * when BaseFragment calls init. Other code reaches the player through getPlayerManager and marks
 * the fragment floating through setFloating.
 */
package com.pelvavex.live.biz.live.ui;

import android.view.View;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLPlayerManager;

import tv.zgtv.ZGVideoView;

//直播播放页
public class ZGLPlayerFragment extends BaseFragment {
    public boolean mIsFloating = false;
    public ZGVideoView mVideoView;
    public ZGLPlayerManager mPlayerManager;

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    public ZGLPlayerManager getPlayerManager() {
        return mPlayerManager;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_player;
    }

    @Override
    public void init(View view) {
        mVideoView = view.findViewById(R.id.video_view);
        // Must follow findViewById, since the manager is initialised with mVideoView; before init
        // runs, getPlayerManager returns null.
        initPlayerFragment();
    }

    public void initPlayerFragment() {
        mPlayerManager = new ZGLPlayerManager();
        mPlayerManager.init(mVideoView);
    }

    public void setFloating(boolean floating) {
        mIsFloating = floating;
    }
}
