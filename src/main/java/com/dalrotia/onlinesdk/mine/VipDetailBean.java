/*
 * Membership check result: whether to show the membership reminder.
 */
package com.dalrotia.onlinesdk.mine;

/**
 * 会员检查结果：是否需要弹出会员提醒。
 */
public class VipDetailBean {
    public boolean need_alert;

    public boolean isNeedAlert() {
        return need_alert;
    }
}
