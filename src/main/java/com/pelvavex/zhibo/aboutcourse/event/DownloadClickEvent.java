package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the download entry of a course is tapped.
 */
public class DownloadClickEvent {
}
