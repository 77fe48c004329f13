/*
 * Serializable x, y point with public fields, plain getters and setters.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

public class TopRightBean implements Serializable {

    public float x;

    public float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
