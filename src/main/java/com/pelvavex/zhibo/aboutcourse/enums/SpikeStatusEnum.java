package com.pelvavex.zhibo.aboutcourse.enums;

/**
 * State of a course's flash sale: not started, running, about to end, or over.
 */
public enum SpikeStatusEnum {
    BEFORE_BEING, BEING, BEFORE_END, END
}
