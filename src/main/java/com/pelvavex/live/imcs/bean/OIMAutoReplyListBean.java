/*
 * Pairs a list of auto-reply entries with a separate default-reply string; the list reference is
 * stored as passed, so later changes to the caller's list show through here.
 */
package com.pelvavex.live.imcs.bean;

import java.util.List;

public class OIMAutoReplyListBean {
    public String auto_reply_default;
    public List<OIMAutoReplyBean> list;

    public OIMAutoReplyListBean(String auto_reply_default, List<OIMAutoReplyBean> list) {
        this.auto_reply_default = auto_reply_default;
        this.list = list;
    }

    public String getAuto_reply_default() {
        return this.auto_reply_default;
    }

    public List<OIMAutoReplyBean> getList() {
        return this.list;
    }

    public void setAuto_reply_default(String auto_reply_default) {
        this.auto_reply_default = auto_reply_default;
    }

    public void setList(List<OIMAutoReplyBean> list) {
        this.list = list;
    }
}
