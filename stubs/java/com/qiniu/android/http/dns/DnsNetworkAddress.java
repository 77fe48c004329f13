// Stand-in for the Qiniu Android SDK 8.x (com.qiniu.android), not served by Maven Central at 8.x: only the members this app calls.
package com.qiniu.android.http.dns;

import unnamed.ItemInfo2;

/**
 * One resolved address of a host: ttl in seconds, timestamp when it was resolved (seconds).
 * The ItemInfo2 getters carry host (title), ip (image), source (url), ttl and timestamp.
 */
public class DnsNetworkAddress implements ItemInfo2 {
    private final String hostValue;
    private final String ipValue;
    private final Long ttlValue;
    private final String sourceValue;
    private final Long timestampValue;

    public DnsNetworkAddress(String hostValue, String ipValue, Long ttlValue, String sourceValue, Long timestampValue) {
        this.hostValue = hostValue;
        this.ipValue = ipValue;
        this.ttlValue = ttlValue;
        this.sourceValue = sourceValue;
        this.timestampValue = timestampValue;
    }

    private long ageSeconds() {
        long ts = timestampValue == null ? 0 : timestampValue;
        // timestamps given in milliseconds are taken down to seconds
        if (ts > 100000000000L) {
            ts /= 1000;
        }
        return System.currentTimeMillis() / 1000 - ts;
    }

    /** True while the address is within its ttl. */
    public boolean isValid() {
        return ttlValue != null && ageSeconds() < ttlValue;
    }

    /** True once half of the ttl has passed. */
    public boolean needRefresh() {
        return ttlValue == null || ageSeconds() > ttlValue / 2;
    }

    @Override
    public Long getId() {
        return timestampValue;
    }

    @Override
    public String getTitle() {
        return hostValue;
    }

    @Override
    public String getImage() {
        return ipValue;
    }

    @Override
    public String getUrl() {
        return sourceValue;
    }

    @Override
    public Long getUpdateTime() {
        return ttlValue;
    }
}
