package com.dalrotia.onlinesdk.share;

/**
 * The targets the online class's share panel offers.
 */
public enum M_SHARE_PLATFORM {
    SHARE_WEI_XIN,
    SHARE_WEI_XIN_CIRCLE,
    SHARE_SINA,
    SHARE_QQ,
    SHARE_POSTER,
    SHARE_SAVE_IMAGE,
    SHARE_COPY
}
