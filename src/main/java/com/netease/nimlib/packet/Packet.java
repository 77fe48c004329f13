/*
 * Base type for outgoing protocol requests. Each subclass fixes a command and sub-command byte
 * pair and writes its own fields into a Packer body. The base class keeps the header, a tag the
 * caller attaches, and a sequence number.
 */
package com.netease.nimlib.packet;

import com.netease.nimlib.network.protocol.PacketHeader;
import com.netease.nimlib.network.protocol.pack.Packer;

import java.nio.ByteBuffer;

public abstract class Packet {

    public PacketHeader header;

    public Object tag;

    public int sequence;

    /**
     * A packet header paired with its body buffer.
     */
    public static final class Frame {

        public PacketHeader header;

        public ByteBuffer buffer;

        public Frame(PacketHeader header, ByteBuffer buffer) {
            this.header = header;
            this.buffer = buffer;
        }
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Builds the header from the subclass's command pair on the first call and reuses it
     * afterwards. If the public header field is assigned beforehand, that value is returned
     * instead.
     */
    public final PacketHeader getHeader() {
        if (header == null) {
            header = new PacketHeader(getCommand(), getSubCommand());
        }
        return header;
    }

    public final Object getTag() {
        return tag;
    }

    public final int getSequence() {
        return sequence;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public abstract byte getCommand();

    public abstract byte getSubCommand();

    /**
     * Each shown subclass builds a new Packer on every call, so calling it again serializes the
     * fields' current values.
     */
    public abstract Packer toPayload();
}
