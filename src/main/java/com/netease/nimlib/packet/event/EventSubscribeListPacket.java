/*
 * Request with command 14 that subscribes by event type. The sub-command and the body shape both
 * depend on whether a list of event ids was supplied.
 */
package com.netease.nimlib.packet.event;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.PackHelper;
import com.netease.nimlib.network.protocol.pack.Packer;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.List;

public final class EventSubscribeListPacket extends Packet {

    public final EventSubscribeRequest request;

    public List<String> eventIds;

    public EventSubscribeListPacket(EventSubscribeRequest request, List<String> eventIds) {
        this.request = request;
        this.eventIds = eventIds;
    }

    @Override
    public final byte getCommand() {
        return 14;
    }

    @Override
    public final byte getSubCommand() {
        // A null id list gives sub-command 7, while any list, even an empty one, gives 6.
        return eventIds == null ? (byte) 7 : (byte) 6;
    }

    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        Property tuple = new Property();
        tuple.put(1, request.getEventType());
        payload.put(tuple);
        // The Property holds only the event type. When ids are present, the string list follows
        // it, so the body layout matches the sub-command chosen above.
        if (eventIds != null) {
            PackHelper.putStringList(payload, eventIds);
        }
        return payload;
    }
}
