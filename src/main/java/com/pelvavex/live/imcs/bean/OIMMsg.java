/*
 * Serializable message wrapper pairing an integer type with a body object; MsgTable's constructor
 * copies both out of it.
 */
package com.pelvavex.live.imcs.bean;

import java.io.Serializable;

public class OIMMsg implements Serializable {
    public static final long serialVersionUID = 1L;
    public int type;
    public OIMMsgBody body;

    public OIMMsg(int type, OIMMsgBody body) {
        this.type = type;
        this.body = body;
    }

    public OIMMsgBody getBody() {
        return this.body;
    }

    public int getType() {
        return this.type;
    }

    public void setBody(OIMMsgBody body) {
        this.body = body;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // For a non-null body both branches print the same text; the check only avoids calling
        // toString on null, which prints body=null instead.
        if (this.body != null) {
            return "MsgParent{type=" + this.type + ", body=" + this.body.toString() + '}';
        } else {
            return "MsgParent{type=" + this.type + ", body=" + this.body + '}';
        }
    }

    public OIMMsg() {
    }
}
