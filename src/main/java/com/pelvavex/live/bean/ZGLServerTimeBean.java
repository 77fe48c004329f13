/*
 * Server time in seconds; getTimeMills scales it up, so 90 becomes 90000 milliseconds.
 */
package com.pelvavex.live.bean;

public class ZGLServerTimeBean {
    public long time;//秒

    public long getTimeMills() {
        return time * 1000;
    }
}
