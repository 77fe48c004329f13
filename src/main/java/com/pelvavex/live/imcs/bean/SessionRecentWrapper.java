/*
 * Response envelope carrying the recent-session list under sessions.
 */
package com.pelvavex.live.imcs.bean;

import java.util.List;

public class SessionRecentWrapper {
    public List<OIMSessionRecentInfo> sessions;
}
