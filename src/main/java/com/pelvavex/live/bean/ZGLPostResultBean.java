/*
 * Post result holding the message id issued by the server, which getMsgId returns as is.
 */
package com.pelvavex.live.bean;

public class ZGLPostResultBean {
    public String msg_id;

    public String getMsgId() {
        return msg_id;
    }
}
