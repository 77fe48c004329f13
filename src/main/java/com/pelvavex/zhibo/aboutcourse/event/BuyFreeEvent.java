package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user signs up for a free course.
 */
public class BuyFreeEvent {
}
