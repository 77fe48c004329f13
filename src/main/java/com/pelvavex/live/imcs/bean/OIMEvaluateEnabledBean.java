/*
 * Holder for one reply count, which is 0 until it is set.
 */
package com.pelvavex.live.imcs.bean;

public class OIMEvaluateEnabledBean {
    public int reply_count;

    public int getReply_count() {
        return this.reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }
}
