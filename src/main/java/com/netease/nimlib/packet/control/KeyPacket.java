/*
 * Request with command 6, sub-command 4 whose body is the single key string.
 */
package com.netease.nimlib.packet.control;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class KeyPacket extends Packet {

    public String key;

    public KeyPacket(String key) {
        this.key = key;
    }

    @Override
    public final byte getCommand() {
        return 6;
    }

    @Override
    public final byte getSubCommand() {
        return 4;
    }

    @Override
    public final Packer toPayload() {
        // Packer.put returns the Packer here, so the whole body is built in one expression.
        return new Packer().put(key);
    }
}
