/*
 * Carries a single extend_xiaoyu string in a public field and getter/setter, without parsing or
 * checks.
 */
package com.dalrotia.tikulib.learningpackage.beans.living;

public class EnterLivingRoomArg {
    public String extend_xiaoyu;

    public String getExtend_xiaoyu() {
        return extend_xiaoyu;
    }

    public void setExtend_xiaoyu(String extend_xiaoyu) {
        this.extend_xiaoyu = extend_xiaoyu;
    }
}
