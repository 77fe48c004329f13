package com.dalrotia.picture.constant;

/**
 * 线型 of a shape sticker.
 */
public enum DoodleShapeStyleType {
    TYPE_FULL_LINE, TYPE_DOTTED_LINE;
}
