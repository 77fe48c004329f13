/*
 * Holds one illegal word returned by the sensitive word check.
 */
package com.pelvavex.live.bean;

public class ZGLSensitiveWordsInfoBean {
    public String illegalWord;
}
