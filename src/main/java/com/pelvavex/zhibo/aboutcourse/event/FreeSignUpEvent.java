package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user signs up for a course for free; flashSale is true during a flash sale.
 */
public class FreeSignUpEvent {
    public boolean flashSale;

    public FreeSignUpEvent(boolean flashSale) {
        this.flashSale = flashSale;
    }

    public boolean isFlashSale() {
        return flashSale;
    }
}
