/*
 * Groups four corner points, one per field, giving where a sticker sits; being Serializable, it
 * can travel inside a serialized DoodleStickerData.
 */
package com.dalrotia.picture.entity;

import java.io.Serializable;

/**
 * 坐标: the four corners of a sticker on the answer picture.
 */
public class PointData implements Serializable {

    /**
     * Serializing needs BottomLocation to be Serializable whenever a corner is set.
     */
    public BottomLocation top_left;
    public BottomLocation top_right;
    public BottomLocation bottom_left;
    public BottomLocation bottom_right;

    public BottomLocation getTop_left() {
        return top_left;
    }

    public BottomLocation getTop_right() {
        return top_right;
    }

    public BottomLocation getBottom_left() {
        return bottom_left;
    }

    public BottomLocation getBottom_right() {
        return bottom_right;
    }
}
