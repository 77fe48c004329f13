package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user asks to exchange the course for coins.
 */
public class ExchangeCourseEvent {
}
