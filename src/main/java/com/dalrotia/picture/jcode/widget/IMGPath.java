package com.dalrotia.picture.jcode.widget;

import android.graphics.Path;

import com.dalrotia.picture.constant.DoodleTypes;

import java.io.Serializable;

/**
 * One stroke drawn on a page, with the tool that drew it (pen or label).
 */
public class IMGPath implements Serializable {

    public transient Path path;
    public DoodleTypes mode;

    public IMGPath(Path path, DoodleTypes mode) {
        this.path = path;
        this.mode = mode;
    }

    public DoodleTypes getMode() {
        return mode;
    }
}
