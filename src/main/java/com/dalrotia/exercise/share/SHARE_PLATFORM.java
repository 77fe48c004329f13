/*
 * Names the places a share can go, SAVE_LOCAL among them.
 */
package com.dalrotia.exercise.share;

/**
 * 分享平台
 */
public enum SHARE_PLATFORM {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA,
    SAVE_LOCAL
}
