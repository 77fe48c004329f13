/*
 * Request with command 4, sub-command 3 that pairs a long id with a PacketHeader written into the
 * body.
 */
package com.netease.nimlib.packet.batch;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.PacketHeader;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class BatchBodyPacket extends Packet {

    public long id;

    public PacketHeader body;

    /**
     * The id starts at 0 and the body at null; callers set both through setId and setBody before
     * toPayload.
     */
    public BatchBodyPacket() {
        super();
    }

    @Override
    public final byte getCommand() {
        return 4;
    }

    @Override
    public final byte getSubCommand() {
        return 3;
    }

    /**
     * The id is written first, then the header value.
     */
    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        payload.put(id);
        payload.put(body);
        return payload;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setBody(PacketHeader body) {
        this.body = body;
    }
}
