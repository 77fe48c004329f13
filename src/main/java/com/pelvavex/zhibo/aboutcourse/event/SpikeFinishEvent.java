package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when a course's flash sale count-down reaches its end.
 */
public class SpikeFinishEvent {
}
