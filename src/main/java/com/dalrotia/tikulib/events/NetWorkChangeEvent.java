/*
 * Carries one int netWorkType, which is zero until setNetWorkType is called because there is no
 * constructor.
 */
package com.dalrotia.tikulib.events;

public class NetWorkChangeEvent {
    public int netWorkType;

    public int getNetWorkType() {
        return netWorkType;
    }

    public void setNetWorkType(int netWorkType) {
        this.netWorkType = netWorkType;
    }
}
