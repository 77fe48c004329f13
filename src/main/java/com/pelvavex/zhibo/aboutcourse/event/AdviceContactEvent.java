package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user asks to contact an adviser about the course.
 */
public class AdviceContactEvent {
}
