package com.pelvavex.zhibo.aboutcourse.enums;

/**
 * Where a course detail page was opened from: a bundle (AGGE), a "load more" list, or elsewhere.
 */
public enum CourseFrom {
    AGGE, LOADMORE, OTHERS
}
