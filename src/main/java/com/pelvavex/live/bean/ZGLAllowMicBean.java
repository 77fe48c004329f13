/*
 * Maps allow_mic; isAllowMic treats only the value 1 as allowed.
 */
package com.pelvavex.live.bean;

/**
 * 小班课：是否允许学生开麦
 */
public class ZGLAllowMicBean {
    public int allow_mic;

    public boolean isAllowMic() {
        return allow_mic == 1;
    }
}
