/*
 * Holds a single praised count, set when the object is built and changed through its setter.
 */
package com.pelvavex.live.bean;

public class ZGLLikeBean {
    public int praised;

    public ZGLLikeBean(int praised) {
        this.praised = praised;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }
}
