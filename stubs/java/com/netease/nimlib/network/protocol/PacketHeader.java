// Stand-in for NetEase NIM SDK internals (com.netease.nimlib), not served at a usable version: only the members the project's own com.netease.nimlib.packet classes call.
package com.netease.nimlib.network.protocol;

public class PacketHeader {

    public final byte serviceId;
    public final byte commandId;

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }
}
