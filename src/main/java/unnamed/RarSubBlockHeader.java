/*
 * Models a RAR sub-block header: the superclass copies the basic header fields, then the
 * constructor takes a raw short subtype from the bytes at offset 0 and a level from byte 2. The
 * subtype is kept raw and mapped to a SubBlockHeaderType on each getter call, and j logs both
 * after the superclass's own j.
 */
package unnamed;

import de.innosystec.unrar.rarfile.SubBlockHeaderType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RarSubBlockHeader extends fc5 {
    public Log log = LogFactory.getLog(getClass());
    public short subblockType;
    public byte level;
    public static final short BLOCK_TYPE = 0x0003;

    public RarSubBlockHeader(fc5 basicBlockHeader,
                      byte[] blockHeaderBytes) {
        super(basicBlockHeader);
        subblockType = zb5.g(
                blockHeaderBytes, 0);
        // Masking with 0xFF and narrowing back to byte keeps the same eight bits; since level
        // starts at 0, the OR simply stores byte 2.
        this.level |= blockHeaderBytes[2] & 0xFF;
    }

    public RarSubBlockHeader(RarSubBlockHeader header) {
        super(header);
        // Goes through the enum and back to recover the other header's raw short value.
        this.subblockType = header.getSubblockType().getSubblocktype();
        this.level = header.getLevel();
    }

    @Override
    public void j(){
        super.j();
        // Logs the mapped enum rather than the raw short.
        log.info("subtype: "+getSubblockType());
        log.info("level: "+level);
    }

    public byte getLevel() {
        return level;
    }

    public SubBlockHeaderType getSubblockType() {
        return SubBlockHeaderType.findSubblockHeaderType(
                subblockType);
    }
}
