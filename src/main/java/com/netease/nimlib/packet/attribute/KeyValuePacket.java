/*
 * Request with command 12, sub-command 1 that carries a key, a type byte and a string value.
 */
package com.netease.nimlib.packet.attribute;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class KeyValuePacket extends Packet {

    public String key;

    public byte type;

    public String value;

    public KeyValuePacket(String key, byte type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    @Override
    public final byte getCommand() {
        return 12;
    }

    @Override
    public final byte getSubCommand() {
        return 1;
    }

    /**
     * The body has no field tags, so the write order key, type, value is itself the layout.
     * Swapping any two of these lines changes the bytes produced.
     */
    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        payload.put(key);
        payload.put(type);
        payload.put(value);
        return payload;
    }

    public final String getKey() {
        return key;
    }

    public final byte getType() {
        return type;
    }
}
