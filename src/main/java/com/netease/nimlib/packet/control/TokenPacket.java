/*
 * Request with command 6, sub-command 15 whose body is the name string.
 */
package com.netease.nimlib.packet.control;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class TokenPacket extends Packet {

    public String name;

    /**
     * Not part of the body; it starts at 0 and is only read through getCode.
     */
    public int code;

    public TokenPacket() {
    }

    @Override
    public final byte getCommand() {
        return 6;
    }

    @Override
    public final byte getSubCommand() {
        return 15;
    }

    @Override
    public final Packer toPayload() {
        return new Packer().put(this.name);
    }

    public final int getCode() {
        return code;
    }
}
