/*
 * Response envelope holding unread messages under msgs.
 */
package com.pelvavex.live.imcs.bean;

import java.util.List;

public class SessionUnreadWrapper {
    public List<OIMMsgBody> msgs;
}
