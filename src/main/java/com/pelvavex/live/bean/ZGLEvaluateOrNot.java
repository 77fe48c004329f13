/*
 * Flags from the evaluation check; each getter is true only when its field is exactly 1, so a
 * missing field reads as false.
 */
package com.pelvavex.live.bean;

public class ZGLEvaluateOrNot {
    public int done;//是否已评价
    public int pop;//是否弹出评价

    public boolean isDone() {
        return done == 1;
    }

    public boolean isPop() {
        return pop == 1;
    }
}
