// Stand-in for Sobot customer-service SDK (com.sobot.chat.api.model), not served by any registry: only the members this app calls.
package com.sobot.chat.api.model;

import java.io.Serializable;

/** One chat message. */
public class ZhiChiMessageBase implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
