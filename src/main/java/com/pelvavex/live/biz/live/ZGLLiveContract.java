/*
 * Declares the two sides of the live room screen. The presenter requests room state, room info, a
 * video URL for an ip with a retry count, the stream, student state and playback info. The view
 * receives each result through a matching show method.
 */
package com.pelvavex.live.biz.live;

import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;

import java.util.Map;

import unnamed.BaseView;

/**
 * 直播信息接口
 */

public interface ZGLLiveContract {
    interface View extends BaseView {
        void showRoomStatus(ZGLRoomStateBean bean);

        void showRoomInfo(ZGLRoomInfoBean bean);

        /**
         * The URL arrives together with a username and password for the view to use.
         */
        void showVideoUrl(String url, String username, String password);

        void showVideoUrlError();  // 线路错误

        void showStreamNo();

        void showStreamYes();

        void showPlaybackInfo(ZGLPlaybackBean bean);
    }

    interface Presenter {
        void getRoomState();

        void getRoomInfo();

        void getVideoUrl(String ip, int retryCount);

        void getRoomStream(String sign);

        void getStuState(String params, boolean isReplay);

        void getPlaybackInfo(Map<String, String> map, String params);
    }
}
