// Stand-in for Sobot customer-service SDK (com.sobot.chat.api.model), not served by any registry: only the members this app calls.
package com.sobot.chat.api.model;

import java.io.Serializable;

/** A custom form field (the app only passes it to its click listener). */
public class SobotFieldModel implements Serializable {
}
