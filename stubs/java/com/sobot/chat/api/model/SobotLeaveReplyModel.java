// Stand-in for Sobot customer-service SDK (com.sobot.chat.api.model), not served by any registry: only the members this app calls.
package com.sobot.chat.api.model;

import java.io.Serializable;

/** A reply to a left message (the app only passes lists of them on). */
public class SobotLeaveReplyModel implements Serializable {
}
