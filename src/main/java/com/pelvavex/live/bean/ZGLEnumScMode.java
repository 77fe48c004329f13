/*
 * Small-class mode enum plus a factory that turns the server's integer mode code into a constant;
 * ZGLScModeHttpBean.getModeEnum uses it.
 */
package com.pelvavex.live.bean;

/**
 * 小班课模式
 */
public enum ZGLEnumScMode {
    NORMAL, LEAD, LEADLESS;

    /**
     * 0:普通模式 1:领读模式 2:无领模式
     */
    public static ZGLEnumScMode getMode(int mode) {
        // Any code other than 1 or 2, such as 0, 5 or -1, falls through to NORMAL.
        if (mode == 1) {
            return LEAD;
        } else if (mode == 2) {
            return LEADLESS;
        }
        return NORMAL;
    }
}
