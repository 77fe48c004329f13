/*
 * Serializable holder of one text string, with a getter and a setter.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;

public class AllEvaluateContentBean implements Serializable {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
