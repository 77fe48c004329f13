package com.pelvavex.live.biz.live.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;
import java.lang.ref.WeakReference;

/**
 * 直播，回放界面
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View
        , ZGLAnnounceContract.View, ZGLFileContract.View {



    public ZGLPlayerLandView mPlayerLandView;
    public ZGLPlayerBackChatView mPlayerBackChatView;

    public ZGLWbTitleView mWbTitleRightView;


    public String mVideoUrl;
    public String mVideoKey;
    public String mIntentPwd;
    public ZGLEnumVideoType mLiveType;
    public String mRoomTitle;
    /**
     * 保存未加密前的m3u8文件路径
     */
    public String mUnencryptedM3u8Path;

    public boolean mCallStatusIsSelf = false;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }





    @Override
    public boolean setLoadAlways() {
        return false;
    }

    public class HeadsetReceiver extends BroadcastReceiver {

        private HeadsetReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Playback has no call audio to route, so headset changes are ignored outside a live
            // session.
            if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_HEADSET_PLUG:
                    // A state of 1 means plugged in and 0 means unplugged. A missing extra
                    // defaults to 0 and is treated as unplugged; any other value leaves the route
                    // unchanged.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        ZGLCallAudioManager.getInstance().changeToHeadsetMode(getActivity(), mCallStatusIsSelf);
                    } else if (state == 0) {
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                    }
                    break;
            }
        }
    }

    /**
     * 蓝牙广播监听，用于连接或断开的自动切换
     */
    public class BluetoothConnectionReceiver extends BroadcastReceiver {

        private BluetoothConnectionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Bluetooth routing only applies to live rooms. Playback and any other type ignore
            // these broadcasts.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                    // The values 2 and 0 are the platform's connected and disconnected codes.
                    // Connecting and disconnecting states fall through, and a missing extra (-1)
                    // is ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                    if (state == 2) {
                        ZGLCallAudioManager.getInstance().changeToBluetooth(getActivity(), mCallStatusIsSelf);
                    }
                    if (state == 0) {
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                    }
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // The values 10 and 13 are the adapter's off and turning-off states. Audio
                    // goes back to the speaker as soon as shutdown begins.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    if (state == 10 || state == 13) {
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                    }
                }
            }
        }
    }

















    private void showPlaybackInfo(ZGLPlaybackBean bean, boolean isUnencrypted) {
        dismissLoading();
        String roomName = bean.room_name;
        mRoomTitle = roomName;
        if (mPlayerBackChatView != null) {
            mPlayerBackChatView.setRoomTitle(roomName);
            mPlayerBackChatView.getPlayBackChatFragment().setRoomCode(mIntentPwd);
            mPlayerBackChatView.getPlayBackChatPublicFragment().setRoomCode(mIntentPwd);
        }
        // Unlike mPlayerBackChatView, these two views are not null-checked, so they must already
        // exist when playback info arrives.
        mWbTitleRightView.setRoomName(bean.room_name);
        mPlayerLandView.setRoomTitle(bean.room_name);




        // mVideoUrl must be set before toInitPlayer runs. The unencrypted flag selects the saved
        // local m3u8 path instead of the bean's URL.
        mVideoUrl = isUnencrypted ? mUnencryptedM3u8Path : bean.getLocalUrl();
        toInitPlayer(mVideoKey);
        toggleRoomMode(bean.teaching_model);
    }


    private void postEventPullBlock() {

    }

    private void postEventPullStart() {



    }

    public void postEventPullStop() {







    }










    /**
     * Holds the fragment weakly so a pending thread does not keep it alive. If the fragment has
     * been collected, run does nothing.
     */
    public static class PlaybackThread extends Thread {
        public WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public PlaybackThread(final ZGLPlayerPortraitFragment pNewPlayVideoFragment) {
            mThreadActivityRef = new WeakReference<>(pNewPlayVideoFragment);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            final ZGLPlayerPortraitFragment activity = mThreadActivityRef.get();
            if (activity != null) {
                activity.getPlaybackDataCountDown();
            }
        }
    }

    /**
     * Same weak-reference rule as PlaybackThread: toPlayLive is only called while the fragment is
     * still reachable.
     */
    public static class ToPlayThread extends Thread {
        public WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public ToPlayThread(final ZGLPlayerPortraitFragment pNewPlayVideoFragment) {
            mThreadActivityRef = new WeakReference<>(pNewPlayVideoFragment);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            final ZGLPlayerPortraitFragment activity = mThreadActivityRef.get();
            if (activity != null) {
                activity.toPlayLive();
            }
        }
    }





    @Override
    public void showRoomInfo(ZGLRoomInfoBean bean) {

    }

    @Override
    public void showRoomStatus(ZGLRoomStateBean msg) {

    }



    public void showNewAnnounce() {

    }

    @Override
    public void answerCurYes() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestNetOff() {

    }


}
