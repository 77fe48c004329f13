/*
 * Holds the live room presenter for stream messages; closeActivity drops it, so any later use must
 * handle null.
 */
package com.pelvavex.zhibo.ijkPlayConfigure;

import com.pelvavex.livingroom.presenter.LivingRoomPresenter_P;

/**
 * 直播流里带来的消息，交给直播间 presenter，直到直播间关闭
 */
public class MSG_FromRTMP {
    public LivingRoomPresenter_P presenter;

    public MSG_FromRTMP(LivingRoomPresenter_P presenter) {
        this.presenter = presenter;
    }

    public void closeActivity() {
        presenter = null;
    }
}
