package com.dalrotia.picture.jcode.widget;

import android.graphics.Path;

import com.dalrotia.picture.constant.DoodlePen;
import com.dalrotia.picture.constant.DoodleTypes;

import java.io.Serializable;

/**
 * One stroke drawn on a page, with the tool that drew it (pen or label), its colour, width, pen
 * type and, for a label, its number.
 */
public class IMGPath implements Serializable {

    public transient Path path;
    public DoodleTypes mode;
    public int color;
    public float width;
    public DoodlePen penType;
    public int labelIndex;

    public IMGPath(Path path, DoodleTypes mode) {
        this.path = path;
        this.mode = mode;
    }

    public IMGPath(Path path, DoodleTypes mode, int color, float width, DoodlePen penType, int labelIndex) {
        this(path, mode);
        this.color = color;
        this.width = width;
        this.penType = penType;
        this.labelIndex = labelIndex;
    }

    public DoodleTypes getMode() {
        return mode;
    }
}
