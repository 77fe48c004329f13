package com.dalrotia.helpers;

/**
 * The four question font sizes the reader offers; size_px is the stored value (twice the text size
 * in sp the screens set).
 */
public enum FontSizeEnum {
    SMALL(28), MIDDLE(32), BIG(36), SUPER_BIG(40);

    public final int size_px;

    FontSizeEnum(int size_px) {
        this.size_px = size_px;
    }
}
