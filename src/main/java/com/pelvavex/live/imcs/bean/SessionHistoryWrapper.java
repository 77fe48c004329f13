/*
 * Response envelope holding one history page's messages under msgs.
 */
package com.pelvavex.live.imcs.bean;

import java.util.List;

public class SessionHistoryWrapper {
    public List<OIMMsgBody> msgs;
}
