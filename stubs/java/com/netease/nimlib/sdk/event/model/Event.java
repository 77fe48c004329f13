// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls.
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;
import java.util.UUID;

public class Event implements Serializable {

    private final int eventType;
    private final int eventValue;
    private final long expiry;
    private final String eventId = UUID.randomUUID().toString();
    private String config;
    private boolean broadcastOnlineOnly;
    private boolean syncSelfEnable;

    public Event(int eventType, int eventValue, long expiry) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.expiry = expiry;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getEventId() {
        return eventId;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public boolean isBroadcastOnlineOnly() {
        return broadcastOnlineOnly;
    }

    public void setBroadcastOnlineOnly(boolean broadcastOnlineOnly) {
        this.broadcastOnlineOnly = broadcastOnlineOnly;
    }

    public boolean isSyncSelfEnable() {
        return syncSelfEnable;
    }

    public void setSyncSelfEnable(boolean syncSelfEnable) {
        this.syncSelfEnable = syncSelfEnable;
    }
}
