/*
 * Request with command 6, sub-command 5 whose body is one Property supplied later through
 * setPayload.
 */
package com.netease.nimlib.packet.control;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class ConfigUpdatePacket extends Packet {

    public Property payload;

    /**
     * The payload stays null until setPayload is called, so it needs to be set before toPayload
     * runs.
     */
    public ConfigUpdatePacket() {

    }

    @Override
    public final byte getCommand() {
        return 6;
    }

    @Override
    public final byte getSubCommand() {
        return 5;
    }

    @Override
    public final Packer toPayload() {
        Packer body = new Packer();
        body.put(payload);
        return body;
    }

    public final void setPayload(Property payload) {
        this.payload = payload;
    }
}
