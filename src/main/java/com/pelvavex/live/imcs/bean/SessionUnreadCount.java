/*
 * Response body holding the total unread count the server reports.
 */
package com.pelvavex.live.imcs.bean;

public class SessionUnreadCount {
    public int count;
}
