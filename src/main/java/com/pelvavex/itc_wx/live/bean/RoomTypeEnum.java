/*
 * Lists six live-room layouts. Each one fixes PPT and video sizes in pixels from the screen size.
 * The sizes are read once, when the enum class is first initialized, so a later rotation or resize
 * does not update them.
 */
package com.pelvavex.itc_wx.live.bean;

import com.blankj.utilcode.util.ScreenUtils;

public enum  RoomTypeEnum {

    //直播界面的布局类型
    ROOM_PORTRAIT_VIDEO(0,0,ScreenUtils.getScreenWidth(),(int)(ScreenUtils.getScreenWidth()*0.5625)),

    /**
     * 0.5625 is 9/16; on a screen 1080 pixels wide this gives a 1080x607 PPT and a 467x263 video,
     * because the int casts truncate.
     */
    ROOM_PORTRAIT_VIDEO_PPT(ScreenUtils.getScreenWidth(),(int)(ScreenUtils.getScreenWidth()*0.5625), (int)(ScreenUtils.getScreenWidth()*0.4333), (int)(ScreenUtils.getScreenWidth()*0.244)),

    ROOM_PORTRAIT_PPT(ScreenUtils.getScreenWidth(), (int)(ScreenUtils.getScreenWidth()*0.5625), 100, 1),

    /**
     * Landscape layouts pass the screen height as PPT width and the screen width as PPT height.
     */
    ROOM_LAND_VIDEO_PPT(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth(), (int)(ScreenUtils.getScreenWidth()*0.494), (int)(ScreenUtils.getScreenWidth()*0.278)),

    ROOM_LAND_VIDEO(0,0,ScreenUtils.getScreenHeight(),ScreenUtils.getScreenWidth()),

    ROOM_LAND_PPT(ScreenUtils.getScreenHeight(),ScreenUtils.getScreenWidth(),0,0);

    public int pptWidth;

    public int pptHeight;

    public int videoWidth;

    public int videoHeight;

    /**
     * Assignment order differs from parameter order, but each argument lands in its matching
     * field.
     */
    RoomTypeEnum(int pptWidth, int pptHeight, int videoWidth, int videoHeight) {
        this.pptWidth = pptWidth;
        this.pptHeight = pptHeight;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }

    public int getPPtHeight() {
        return pptHeight;
    }

    public int getPPtWidth() {
        return pptWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }
}
