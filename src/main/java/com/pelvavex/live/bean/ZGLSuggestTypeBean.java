/*
 * Feedback type entry; isInputMode is true only when input equals 1.
 */
package com.pelvavex.live.bean;

/**
 * 反馈类型
 */
public class ZGLSuggestTypeBean {
    public String name;
    public int input;//1:自行输入

    public boolean isInputMode() {
        return input == 1;
    }
}
