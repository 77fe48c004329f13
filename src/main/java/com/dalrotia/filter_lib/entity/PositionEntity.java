/*
 * Public fields filled by the tab strip. The helpers use only the outer bounds: mLeft 100 and
 * mRight 180 give width 80 and centre 140.
 */
package com.dalrotia.filter_lib.entity;

/**
 * 一个标签在标签栏里的位置：整个标签的边界（mLeft…mBottom）和其中文字的边界（mContent*），单位像素。
 */
public class PositionEntity {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
