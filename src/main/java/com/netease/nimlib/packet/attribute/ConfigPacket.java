/*
 * Request with command 12, sub-command 3 whose body is a single Property, written as it is.
 */
package com.netease.nimlib.packet.attribute;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class ConfigPacket extends Packet {

    public Property config;

    /**
     * The Property is kept by reference, so changes made to it before toPayload runs show up in
     * the body.
     */
    public ConfigPacket(Property config) {
        this.config = config;
    }

    @Override
    public final byte getCommand() {
        return 12;
    }

    @Override
    public final byte getSubCommand() {
        return 3;
    }

    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        payload.put(config);
        return payload;
    }

    public final Property getConfig() {
        return config;
    }
}
