/*
 * Serializable holder for one diligence metric: a title, its unit, the user's own value and a
 * value to compare it against.
 */
package com.dalrotia.tikulib.beans;

import java.io.Serializable;

/**
 * 勤奋度数据：本人数值与对比数值
 */
public class DiligentDataBean implements Serializable {

    public String title;
    public String unit;
    public float value;
    /**
     * The comparison figure shown against value; it stays 0 until set.
     */
    public float contrast;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
