// Stand-in for Sobot customer-service SDK (com.sobot.chat.api.enumtype), not served by any registry: only the members this app calls.
package com.sobot.chat.api.enumtype;

/** The chat's connection state (the app names no state). */
public enum SobotChatStatusMode {
}
