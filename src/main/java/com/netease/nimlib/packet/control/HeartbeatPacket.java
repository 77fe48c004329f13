/*
 * Request with command 6, sub-command 1 whose body is an int timeout followed by a Property
 * holding an optional expiry and the session id.
 */
package com.netease.nimlib.packet.control;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.marshal.Property;
import com.netease.nimlib.network.protocol.pack.Packer;

public final class HeartbeatPacket extends Packet {

    public String sessionId;

    public long expiry;

    /**
     * Written first in the body; it defaults to 30 and can be changed through this public field.
     */
    public int timeout = 30;

    public HeartbeatPacket(String sessionId, long ttl) {
        this.sessionId = sessionId;
        this.expiry = ttl;
    }

    @Override
    public final byte getCommand() {
        return 6;
    }

    @Override
    public final byte getSubCommand() {
        return 1;
    }

    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();

        Property extension = new Property();
        // Key 7 is left out when the expiry is zero or negative, while key 8 always carries the
        // session id. Example: an expiry of 0 yields a Property with only key 8.
        if (expiry > 0)
            extension.put(7, expiry);
        extension.put(8, sessionId);

        payload.put(timeout);
        payload.put(extension);

        return payload;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
