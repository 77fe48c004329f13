/*
 * Outgoing message request, built by the OIMMsgBuilder factories. The constructor assigns a fresh
 * random UUID as tid, the local message id. It reads the current side from ZGLIMConstants.IS_AGENT
 * and places the current user and the peer into agent_id and customer_id accordingly. getMsg_from
 * and getMsg_to then derive sender and receiver from is_agent, so changing is_agent later swaps
 * the reported direction without moving the ids.
 */
package com.pelvavex.live.imcs.bean;

import com.pelvavex.live.imcs.util.ZGLIMConstants;

import java.io.Serializable;
import java.util.UUID;

public class OIMMsgSendInfo implements Serializable {

    /**
     * The constructor does not set this; only setCustomer_ids fills it, and toString prints it
     * under msg_to_ids.
     */
    public String[] customer_ids;

    public int msg_type;

    public int type;

    public OIMMsgContent msg;

    public String ext;

    public String tid;

    //群组ID
    public String group_id;

    public String agent_id;

    public boolean is_agent;

    public String customer_id;

    public String getAgent_id() {
        return agent_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String[] getCustomer_ids() {
        return customer_ids;
    }

    public String getExt() {
        return ext;
    }

    public String getLocalMsgId() {
        return tid;
    }

    public OIMMsgContent getMsg() {
        return msg;
    }

    /**
     * With is_agent true, USER_ID "u1" and userId "c9", agent_id is u1 and customer_id is c9, so
     * the sender is u1 and the receiver is c9. With is_agent false both the ids and the direction
     * flip, so the sender is again u1.
     */
    public String getMsg_from() {
        return is_agent ? agent_id : customer_id;
    }

    public String getMsg_to() {
        return is_agent ? customer_id : agent_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getTid() {
        return tid;
    }

    public int getType() {
        return type;
    }

    public String getgroup_id() {
        // String.valueOf turns a null group_id into the text "null" rather than returning null.
        return String.valueOf(group_id);
    }

    public boolean isIs_agent() {
        return is_agent;
    }


    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_ids(String[] customer_ids) {
        this.customer_ids = customer_ids;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIs_agent(boolean is_agent) {
        this.is_agent = is_agent;
    }

    public void setLocalMsgId(String tid) {
        this.tid = tid;
    }

    public void setMsg(OIMMsgContent msg) {
        this.msg = msg;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setgroup_id(String group_id) {
        this.group_id = group_id;
    }

    public OIMMsgSendInfo(int type, String userId,String groupId, int msgType, OIMMsgContent msg, String ext) {
        this.type = type;
        this.msg_type=msgType;
        this.msg = msg;
        // Each construction produces a new random tid, so two builder calls with identical
        // arguments still get different local ids.
        this.tid = UUID.randomUUID().toString();
        this.ext = ext;
        this.is_agent = ZGLIMConstants.IS_AGENT;
        group_id=groupId;
        // 当前用户按身份落到 agent 或 customer 一侧
        if (is_agent) {
            agent_id = ZGLIMConstants.USER_ID;
            customer_id = userId;
        } else {
            agent_id = userId;
            customer_id = ZGLIMConstants.USER_ID;
        }
    }

    @Override
    public String toString() {
        return "OIMMsgSendInfo{" +
                "msg_to_ids='" + customer_ids + '\'' +
                ", msg_type=" + msg_type +
                ", type=" + type +
                ", msg=" + msg +
                ", ext='" + ext + '\'' +
                ", tid='" + tid + '\'' +
                ", group_id='" + group_id + '\'' +
                ", agentId='" + agent_id + '\'' +
                ", isAgent=" + is_agent +
                ", clientId='" + customer_id + '\'' +
                '}';
    }
}
