/*
 * Mutable holder for a group id, a customer id and an accid, filled by the constructor and
 * reachable through public fields as well as getters and setters.
 */
package com.pelvavex.live.imcs.bean;

public class MsgReadMark {
    public String group_id;
    public String customer_id;
    public String accid;

    /**
     * Arguments are stored as given, and null is accepted for each one.
     */
    public MsgReadMark(String group_id,String customer_id, String accid) {
        this.group_id=group_id;
        this.customer_id = customer_id;
        this.accid = accid;
    }

    public String getAccid() {
        return this.accid;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

}
