package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user asks to buy the course shown.
 */
public class BuyEvent {
}
