/*
 * Gesture scroll kinds, each mapped to an indicator icon resource; getDrawableRes returns -1 for
 * the kind that shows text instead of an icon.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.R;

/**
 * 手势滑动类型
 */
public enum ZGLEnumScrollType {
    SEEKBAR, VOLUME, BRIGHT;

    /**
     * -1 时显示文字
     */
    public static int getDrawableRes(ZGLEnumScrollType type) {
        // VOLUME comes from mipmap resources and BRIGHT from drawables; SEEKBAR and a null
        // argument both reach -1.
        if (type == VOLUME) {
            return R.mipmap.zgl_ic_scrolltype_volume;
        } else if (type == BRIGHT) {
            return R.drawable.zgl_ic_scrolltype_bright;
        }
        return -1;
    }
}
