package com.dalrotia.picture.jcode.widget;

import android.graphics.Path;

import com.dalrotia.picture.constant.DoodlePen;
import com.dalrotia.picture.constant.DoodleTypes;

/**
 * The stroke being drawn: mode, colour, width, pen type and the path of the finger that started it.
 */
public class IMGPen {

    public Path path = new Path();
    public DoodleTypes mode = DoodleTypes.TYPE_NONE;
    public int color;
    public float width = 10;
    public DoodlePen penType;
    public int identity = Integer.MIN_VALUE;
    private float lastX, lastY;

    public void startPath(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /** Smooths the stroke with a quadratic curve through the midpoint of the last two points. */
    public void lineTo2(float x, float y) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }

    public boolean isPathEmpty() {
        return path.isEmpty();
    }

    public void clear() {
        path.reset();
        identity = Integer.MIN_VALUE;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean matchesIdentity(int identity) {
        return this.identity == identity;
    }

    /** The stroke as a path of its own, keeping the pen's settings and the given label number. */
    public IMGPath copyWithLabelIndex(int labelIndex) {
        return new IMGPath(new Path(path), mode, color, width, penType, labelIndex);
    }

    public Path getPath() {
        return path;
    }

    public DoodleTypes getMode() {
        return mode;
    }

    public void setMode(DoodleTypes mode) {
        this.mode = mode;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public DoodlePen getPenType() {
        return penType;
    }

    public void setPenType(DoodlePen penType) {
        this.penType = penType;
    }
}
