package com.dalrotia.picture.constant;

/**
 * 画笔: the pen or the eraser.
 */
public enum DoodlePen {
    TYPE_PEN_NITE, TYPE_ERASER;
}
