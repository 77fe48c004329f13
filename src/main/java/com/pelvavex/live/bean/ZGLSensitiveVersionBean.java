/*
 * Version of the sensitive word list, held as a single string.
 */
package com.pelvavex.live.bean;

public class ZGLSensitiveVersionBean {
    public String version;
}
