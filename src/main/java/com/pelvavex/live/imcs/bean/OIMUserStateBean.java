/*
 * A user's online status code, which OIMUserOnlineStateEnum.convert2Enum can map, and a reply id.
 */
package com.pelvavex.live.imcs.bean;

public class OIMUserStateBean {
    public int online_status;
    public String reply_id;

    public int getOnline_status() {
        return online_status;
    }

    public String getReply_id() {
        return reply_id;
    }
}
