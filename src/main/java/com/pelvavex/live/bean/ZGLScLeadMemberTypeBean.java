/*
 * Row in the lead-mode member list: a type code with an optional member. The one-argument
 * constructor leaves the member null for rows that have none. Rows are equal when the types match
 * and the members are equal or both null; hashCode uses only the type.
 */
package com.pelvavex.live.bean;

/**
 * 领读模式成员列表条目
 */
public class ZGLScLeadMemberTypeBean {
    public int type;
    public ZGLSmallClassMemberBean object;

    public ZGLScLeadMemberTypeBean(int type) {
        this.type = type;
    }

    public ZGLScLeadMemberTypeBean(int type, ZGLSmallClassMemberBean object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ZGLScLeadMemberTypeBean)) {
            return false;
        }
        ZGLScLeadMemberTypeBean o = (ZGLScLeadMemberTypeBean) obj;
        return type == o.type && (object == null ? o.object == null : object.equals(o.object));
    }

    @Override
    public int hashCode() {
        return type;
    }
}
