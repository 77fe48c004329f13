/*
 * Stream presence flag; hasStream is true only when has_stream equals 1.
 */
package com.pelvavex.live.bean;

public class ZGLRoomStreamBean {
    public int has_stream;

    public boolean hasStream() {
        return has_stream == 1;
    }
}
