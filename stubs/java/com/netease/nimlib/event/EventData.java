// Stand-in for NetEase NIM SDK internals (com.netease.nimlib), not served at a usable version: only the members the project's own com.netease.nimlib.packet classes call.
package com.netease.nimlib.event;

import com.netease.nimlib.sdk.event.model.Event;

public class EventData {

    private final Event event;
    private long time;

    public EventData(Event event) {
        this.event = event;
    }

    public int getEventType() {
        return event.getEventType();
    }

    public int getEventValue() {
        return event.getEventValue();
    }

    public String getEventId() {
        return event.getEventId();
    }

    public String getConfig() {
        return event.getConfig();
    }

    public long getExpiry() {
        return event.getExpiry();
    }

    public boolean isBroadcastOnlineOnly() {
        return event.isBroadcastOnlineOnly();
    }

    public boolean isSyncSelfEnable() {
        return event.isSyncSelfEnable();
    }

    public void setTime(long time) {
        this.time = time;
    }
}
