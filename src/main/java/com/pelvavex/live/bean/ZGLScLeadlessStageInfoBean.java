/*
 * Leadless-mode stage seat keyed by user id. Equality and hash use uidWrapper alone, so the same
 * user at window 0 and at window 2 counts as one entry. A null uidWrapper never equals anything.
 */
package com.pelvavex.live.bean;

/**
 * 无领模式上台信息，按 uid 区分
 */
public class ZGLScLeadlessStageInfoBean {
    public String uidWrapper;
    public int wndindex;

    public ZGLScLeadlessStageInfoBean(String uidWrapper, int wndindex) {
        this.uidWrapper = uidWrapper;
        this.wndindex = wndindex;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZGLScLeadlessStageInfoBean && uidWrapper != null && uidWrapper.equals(((ZGLScLeadlessStageInfoBean) obj).uidWrapper);
    }

    @Override
    public int hashCode() {
        return uidWrapper == null ? 0 : uidWrapper.hashCode();
    }
}
