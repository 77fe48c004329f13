package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Tells the course page whether a popup is showing over it.
 */
public class PopupEvent {
    public boolean popup;

    public PopupEvent(boolean popup) {
        this.popup = popup;
    }

    public boolean isPopup() {
        return popup;
    }
}
