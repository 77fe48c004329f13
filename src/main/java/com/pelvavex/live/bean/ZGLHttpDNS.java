/*
 * Holds an HTTP DNS answer; getIP hands back the first address, or null when the list is null or
 * empty.
 */
package com.pelvavex.live.bean;

import java.util.List;

public class ZGLHttpDNS {
    public List<String> ips;

    public String getIP() {
        return ips == null || ips.isEmpty() ? null : ips.get(0);
    }
}
