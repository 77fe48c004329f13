/*
 * Request with command 14, sub-command 1 that publishes an event. The Event is wrapped in
 * EventData at construction. Its fields are written as a keyed Property each time the body is
 * built.
 */
package com.netease.nimlib.packet.event;

import android.text.TextUtils;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.event.EventData;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.util.TimeUtil;

public final class EventPublishPacket extends Packet {

    public EventData event;

    public EventPublishPacket(Event event) {
        this.event = new EventData(event);
    }

    @Override
    public final byte getCommand() {
        return 14;
    }

    @Override
    public final byte getSubCommand() {
        return 1;
    }

    @Override
    public final Packer toPayload() {
        // Stamps the current time onto the wrapped EventData on every call, so getEvent afterwards
        // reports the time of the last toPayload call.
        event.setTime(TimeUtil.now());

        Packer payload = new Packer();
        Property tuple = new Property();
        tuple.put(1, event.getEventType());
        tuple.put(2, event.getEventValue());
        tuple.put(3, event.getEventId());
        // Key 4 is skipped when the config is null or empty.
        if (!TextUtils.isEmpty(event.getConfig())) {
            tuple.put(4, event.getConfig());
        }
        tuple.put(5, event.getExpiry());
        // Booleans are mapped to ints: broadcast-online-only gives 1 or 2, and sync-self below
        // gives 1 or 0.
        tuple.put(6, event.isBroadcastOnlineOnly() ? 1 : 2);
        tuple.put(7, event.isSyncSelfEnable() ? 1 : 0);
        payload.put(tuple);
        return payload;
    }

    public final EventData getEvent() {
        return event;
    }
}
