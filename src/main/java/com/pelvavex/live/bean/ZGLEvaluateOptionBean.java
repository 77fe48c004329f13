/*
 * Holder for one evaluation option's text, set once through the constructor.
 */
package com.pelvavex.live.bean;

public class ZGLEvaluateOptionBean {
    public String evaluateValue;

    public ZGLEvaluateOptionBean(String evaluateValue) {
        this.evaluateValue = evaluateValue;
    }
}
