package com.pelvavex.course_details.holder;

/**
 * 空的Holder
 */

public class EmptyHolder {
}
