// Stand-in for NetEase NIM SDK internals (com.netease.nimlib), not served at a usable version: only the members the project's own com.netease.nimlib.packet classes call.
package com.netease.nimlib.network.protocol.pack;

import com.netease.nimlib.network.protocol.PacketHeader;
import com.netease.nimlib.network.protocol.marshal.Property;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Map;

/** Writes a packet body, little-endian; strings carry a 16-bit length. */
public class Packer {

    private ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + bytes) * 2).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        return buffer;
    }

    public Packer put(byte value) {
        room(1).put(value);
        return this;
    }

    public Packer put(int value) {
        room(4).putInt(value);
        return this;
    }

    public Packer put(long value) {
        room(8).putLong(value);
        return this;
    }

    public Packer put(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(Charset.forName("UTF-8"));
        room(2 + bytes.length).putShort((short) bytes.length).put(bytes);
        return this;
    }

    public Packer putSize(int size) {
        return put(size);
    }

    public Packer put(Property property) {
        putSize(property.values.size());
        for (Map.Entry<Integer, String> entry : property.values.entrySet()) {
            put(entry.getKey());
            put(entry.getValue());
        }
        return this;
    }

    public Packer put(PacketHeader header) {
        return put(header.serviceId).put(header.commandId);
    }
}
