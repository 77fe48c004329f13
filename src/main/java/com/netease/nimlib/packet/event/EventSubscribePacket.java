/*
 * Request with command 14, sub-command 5 whose body is a Property holding only the requested event
 * type under key 1.
 */
package com.netease.nimlib.packet.event;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

public final class EventSubscribePacket extends Packet {

    public final EventSubscribeRequest request;

    public EventSubscribePacket(EventSubscribeRequest request) {
        this.request = request;
    }

    @Override
    public final byte getCommand() {
        return 14;
    }

    @Override
    public final byte getSubCommand() {
        return 5;
    }

    /**
     * Unlike the list and sync variants, no id list follows the Property.
     */
    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        Property tuple = new Property();
        tuple.put(1, request.getEventType());
        payload.put(tuple);
        return payload;
    }
}
