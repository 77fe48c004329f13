package com.dalrotia.picture.constant;

/**
 * 形状: the shape a shape sticker draws.
 */
public enum DoodleShapeType {
    TYPE_LINE, TYPE_ARROW;
}
