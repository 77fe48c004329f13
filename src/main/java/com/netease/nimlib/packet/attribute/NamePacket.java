/*
 * Request with command 12, sub-command 2 whose body is just the name string.
 */
package com.netease.nimlib.packet.attribute;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class NamePacket extends Packet {

    public String name;

    public NamePacket(String name) {
        this.name = name;
    }

    @Override
    public final byte getCommand() {
        return 12;
    }

    @Override
    public final byte getSubCommand() {
        return 2;
    }

    /**
     * Shares command 12 with the key-value and config requests; only sub-command 2 sets this one
     * apart.
     */
    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        payload.put(name);
        return payload;
    }

    public final String getName() {
        return name;
    }
}
