// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, a customised copy), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Adds the speed and line labels, the loading view and the mobile-data (Wi-Fi) prompt. */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public interface OnWifiDialogClickListener {
        void onWifiDialogClick(VideoTransmitBean videoTransmitBean);
    }

    protected TextView mPlayRoute;
    protected TextView mPlaySpeed;
    protected View mLoadingProgressBar;
    protected View mThumbImageViewLayout;
    protected OnWifiDialogClickListener mOnWifiDialogClickListener;
    protected BroadcastReceiver mNetWorkReceiver;
    protected boolean mNetWorkListening;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mPlayRoute = findOrAdd("play_route", new TextView(context));
        mPlaySpeed = findOrAdd("play_speed", new TextView(context));
        mLoadingProgressBar = findOrAdd("loading", new ProgressBar(context));
        mThumbImageViewLayout = findOrAdd("thumb", new RelativeLayout(context));
        mLoadingProgressBar.setVisibility(GONE);
    }

    public View getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mLoadingProgressBar.setVisibility(state == CURRENT_STATE_PREPAREING ? VISIBLE : GONE);
    }

    public void showLoadingDialog() {
        mLoadingProgressBar.setVisibility(VISIBLE);
    }

    public void setOnWifiDialogClickListener(OnWifiDialogClickListener listener) {
        mOnWifiDialogClickListener = listener;
    }

    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("当前为非WiFi网络，继续播放将消耗手机流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    if (mCurrentState == CURRENT_STATE_PAUSE) {
                        onVideoResume();
                    } else {
                        startPlayLogic();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The prompt for a video not yet opened: agreeing marks the bean as allowed on mobile data and hands
     * it to the OnWifiDialogClickListener. tag is shown as the video's size.
     */
    public void showWifiDialog(boolean cancelable, String tag, VideoTransmitBean bean) {
        new AlertDialog.Builder(getContext())
                .setCancelable(cancelable)
                .setMessage("当前为非WiFi网络，继续播放将消耗手机流量" + (tag == null ? "" : "（" + tag + "）"))
                .setPositiveButton("继续播放", (dialog, which) -> {
                    bean.setSure4G(true);
                    if (mOnWifiDialogClickListener != null) {
                        mOnWifiDialogClickListener.onWifiDialogClick(bean);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Prepares a receiver that pauses online play when Wi-Fi is lost and the prompt is wanted. */
    public void createNetWorkState() {
        mNetWorkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mNeedShowWifiTip && !GSYVideoManager.instance().isPlayLocal()
                        && !NetworkUtils.isWifiConnected(context) && mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                    showWifiDialog();
                }
            }
        };
    }

    public void listenerNetWorkState() {
        if (mNetWorkReceiver != null && !mNetWorkListening) {
            getContext().registerReceiver(mNetWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mNetWorkListening = true;
        }
    }

    @Override
    public void release() {
        super.release();
        if (mNetWorkListening) {
            getContext().unregisterReceiver(mNetWorkReceiver);
            mNetWorkListening = false;
        }
    }
}
