/*
 * Carries one boolean pay status fixed at construction and read through isPayStatus.
 */
package com.dalrotia.tikulib.events.youke;

public class PayStatusEvent {
    public boolean payStatus;

    public PayStatusEvent(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isPayStatus() {
        return payStatus;
    }
}
