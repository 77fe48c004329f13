/*
 * Holder for a single agent id string, readable through the field or the getter.
 */
package com.pelvavex.live.imcs.bean;

public class OIMCurCSerBean {
    public String agent_id;

    public String getAgent_id() {
        return this.agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }
}
