package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user asks to download lessons of the course shown.
 */
public class ShowDownloadEvent {
}
