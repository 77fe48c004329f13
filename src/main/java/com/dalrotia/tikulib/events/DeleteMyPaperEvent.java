/*
 * Wraps one int pagerType set by the constructor; it has no setter, though the field is public.
 */
package com.dalrotia.tikulib.events;

public class DeleteMyPaperEvent {

    public int pagerType;

    public DeleteMyPaperEvent(int pagerType) {
        this.pagerType = pagerType;
    }

    public int getPagerType() {
        return pagerType;
    }
}
