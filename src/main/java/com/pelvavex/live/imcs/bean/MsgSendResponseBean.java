/*
 * Fields-only holder for the four string values a send reply carries.
 */
package com.pelvavex.live.imcs.bean;

public class MsgSendResponseBean {
    public String tid;
    public String send_time;
    public String session_id;
    public String msg_id;
}
