/*
 * Carries a sold count and an enabled-type string; after the no-argument constructor, sold_num is
 * 0 and enabled_type is null until the setters fill them.
 */
package com.dalrotia.practice.event;

public class BuyCorrectAfterRefreshMockAnalysisEvent {
    public int sold_num;
    public String enabled_type;

    public BuyCorrectAfterRefreshMockAnalysisEvent() {
    }

    public String getEnabled_type() {
        return enabled_type;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setEnabled_type(String enabled_type) {
        this.enabled_type = enabled_type;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }
}
