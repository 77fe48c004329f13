/*
 * Device state wrapper for one small-class member, identified by client id. Two wrappers are equal
 * only when both hold equipment and the string form of this client id equals the other's client
 * id. A wrapper with null equipment hashes to 0.
 */
package com.pelvavex.live.bean;

/**
 * 小班课设备状态，按 clientid 区分
 */
public class ZGLSCEquipGetBean {
    public ZGLSmallClassEquipPostBean equipment;

    public ZGLSCEquipGetBean(ZGLSmallClassEquipPostBean equipment) {
        this.equipment = equipment;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ZGLSCEquipGetBean)) {
            return false;
        }
        ZGLSCEquipGetBean o = (ZGLSCEquipGetBean) obj;
        return equipment != null && o.equipment != null && String.valueOf(equipment.getClientid()).equals(o.equipment.getClientid());
    }

    @Override
    public int hashCode() {
        return equipment == null ? 0 : String.valueOf(equipment.getClientid()).hashCode();
    }
}
