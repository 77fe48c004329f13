/*
 * Request with command 4, sub-command 5 that sends two option bytes followed by a list of long
 * ids.
 */
package com.netease.nimlib.packet.batch;

import com.netease.nimlib.packet.Packet;
import com.netease.nimlib.network.protocol.pack.Packer;

import java.util.List;

public final class BatchIdsPacket extends Packet {

    public byte mode;

    public byte flag;

    public List<Long> ids;

    public BatchIdsPacket() {
        super();
    }

    @Override
    public final byte getCommand() {
        return 4;
    }

    @Override
    public final byte getSubCommand() {
        return 5;
    }

    /**
     * Writes flag before mode, the reverse of the field order, then a size-prefixed run of longs.
     * The ids list must be set first, since ids.size() on the default null throws. Example: flag
     * 1, mode 0 and ids [5, 9] give 1, 0, size 2, 5, 9.
     */
    @Override
    public final Packer toPayload() {
        Packer payload = new Packer();
        payload.put(flag);
        payload.put(mode);
        payload.putSize(ids.size());
        for (Long id : ids) {
            payload.put(id.longValue());
        }
        return payload;
    }

    public final void setMode(byte mode) {
        this.mode = mode;
    }

    public final void setFlag(byte flag) {
        this.flag = flag;
    }

    public final void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
