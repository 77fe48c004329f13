/*
 * Groups the four corner points of a region, top-left, top-right, bottom-left and bottom-right,
 * each held in its own bean type, with plain getters and setters.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * All four corner fields are non-transient, so serializing an instance succeeds only if each
 * non-null corner object is itself Serializable.
 */
public class PictureCoordinatesBean implements Serializable{

    public BottomLeftBean bottom_left;
    public BottomRightBean bottom_right;
    public TopLeftBean top_left;
    public TopRightBean top_right;

    public BottomLeftBean getBottom_left() {
        return bottom_left;
    }

    public BottomRightBean getBottom_right() {
        return bottom_right;
    }

    public TopLeftBean getTop_left() {
        return top_left;
    }

    public TopRightBean getTop_right() {
        return top_right;
    }

    public void setBottom_left(BottomLeftBean bottom_left) {
        this.bottom_left = bottom_left;
    }

    public void setBottom_right(BottomRightBean bottom_right) {
        this.bottom_right = bottom_right;
    }

    public void setTop_left(TopLeftBean top_left) {
        this.top_left = top_left;
    }

    public void setTop_right(TopRightBean top_right) {
        this.top_right = top_right;
    }

}
