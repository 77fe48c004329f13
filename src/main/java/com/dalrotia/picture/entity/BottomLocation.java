package com.dalrotia.picture.entity;

import java.io.Serializable;

/**
 * One corner of a sticker on the answer picture, in picture pixels.
 */
public class BottomLocation implements Serializable {

    public float x;
    public float y;

    public BottomLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
