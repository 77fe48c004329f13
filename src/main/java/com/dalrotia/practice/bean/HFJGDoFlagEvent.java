/*
 * Event carrying one position, given at construction.
 */
package com.dalrotia.practice.bean;

public class HFJGDoFlagEvent {

    public int whichPostion;

    public HFJGDoFlagEvent(int whichPostion) {
        this.whichPostion = whichPostion;
    }
}
