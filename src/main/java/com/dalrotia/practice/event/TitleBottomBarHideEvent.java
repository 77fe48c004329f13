/*
 * One flag, fixed by the constructor; true means hide the bars.
 */
package com.dalrotia.practice.event;

public class TitleBottomBarHideEvent {

    public boolean hide;

    public TitleBottomBarHideEvent(boolean hide) {
        this.hide = hide;
    }
}
