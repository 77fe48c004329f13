/*
 * Request with command 6, sub-command 18 whose body is a Property with the session id and an
 * optional expiry.
 */
package com.netease.nimlib.packet.control;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class SessionPacket extends Packet {

    public String sessionId;
    public Property payload = new Property();

    /**
     * Key 3 is added only for a positive expiry. The session id is stored both under key 1 and in
     * the field read by getSessionId. Example: an expiry of 0 gives just key 1.
     */
    public SessionPacket(String sessionId, long expiry) {
        payload.put(1, sessionId);
        if (expiry > 0L) {
            payload.put(3, expiry);
        }
        this.sessionId = sessionId;
    }

    @Override
    public final byte getCommand() {
        return 6;
    }

    @Override
    public final byte getSubCommand() {
        return 18;
    }

    @Override
    public final Packer toPayload() {
        return new Packer().put(payload);
    }

    public final String getSessionId() {
        return sessionId;
    }
}
