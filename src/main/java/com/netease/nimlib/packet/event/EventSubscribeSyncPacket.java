/*
 * Request with command 14 that sends a subscription by event type along with an id list. The sync
 * flag picks both the sub-command and whether expiry and current-value options are included.
 */
package com.netease.nimlib.packet.event;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.PackHelper;
import com.netease.nimlib.network.protocol.pack.Packer;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.List;

public final class EventSubscribeSyncPacket extends Packet {

    public final EventSubscribeRequest request;
    public final List<String> eventIds;
    public final boolean sync;

    public EventSubscribeSyncPacket(EventSubscribeRequest request, List<String> eventIds, boolean sync) {
        this.request = request;
        this.eventIds = eventIds;
        this.sync = sync;
    }

    @Override
    public final byte getCommand() {
        return 14;
    }

    @Override
    public final byte getSubCommand() {
        // A sync value of true selects sub-command 3, and false selects 4.
        return sync ? (byte) 3 : (byte) 4;
    }

    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        Property tuple = new Property();
        tuple.put(1, request.getEventType());
        // The expiry under key 2 and the sync-current-value flag under key 3, as 1 or 0, are
        // written only when sync is true. Otherwise the Property holds just the type.
        if (sync) {
            tuple.put(2, request.getExpiry());
            tuple.put(3, request.isSyncCurrentValue() ? 1 : 0);
        }
        payload.put(tuple);
        // The id list is written in both modes, unlike the list packet, which skips it when it is
        // null.
        PackHelper.putStringList(payload, eventIds);
        return payload;
    }
}
