/*
 * Sign-in status holding only whether it is active.
 */
package com.pelvavex.live.bean;

public class ZGLSignInBean {
    public boolean active;
}
