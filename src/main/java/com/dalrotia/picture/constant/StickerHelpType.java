package com.dalrotia.picture.constant;

/**
 * Which handles a sticker shows: left only, left and right, or top and bottom.
 */
public enum StickerHelpType {
    TYPE_LEFT, TYPE_LEFT_RIGHT, TYPE_TOP_BOTTOM;
}
