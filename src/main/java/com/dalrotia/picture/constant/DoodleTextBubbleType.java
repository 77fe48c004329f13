package com.dalrotia.picture.constant;

/**
 * 气泡样式 of a text sticker.
 */
public enum DoodleTextBubbleType {
    TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4;
}
