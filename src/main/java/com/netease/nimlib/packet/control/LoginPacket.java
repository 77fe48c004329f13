/*
 * Request with command 6, sub-command 17 whose body is a Property filled once at construction.
 */
package com.netease.nimlib.packet.control;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class LoginPacket extends Packet {

    public Property payload = new Property();

    /**
     * Lifetime, certificate and device id go under keys 1, 2 and 3 here. As a result, toPayload
     * only wraps the Property that is already filled.
     */
    public LoginPacket(int lifeTime, String cert, String deviceId) {
        payload.put(1, lifeTime);
        payload.put(2, cert);
        payload.put(3, deviceId);
    }

    @Override
    public final byte getCommand() {
        return 6;
    }

    @Override
    public final byte getSubCommand() {
        return 17;
    }

    @Override
    public final Packer toPayload() {
        Packer body = new Packer();
        body.put(payload);
        return body;
    }
}
