// Stand-in for java-unrar (de.innosystec.unrar), not served by any registry: only the members this app calls.
// The values are the RAR 2.x/3.x sub-block header types.
package de.innosystec.unrar.rarfile;

public enum SubBlockHeaderType {
    EA_HEAD((short) 0x100),
    UO_HEAD((short) 0x101),
    MAC_HEAD((short) 0x102),
    BEEA_HEAD((short) 0x103),
    NTACL_HEAD((short) 0x104),
    STREAM_HEAD((short) 0x105);

    private final short subblocktype;

    SubBlockHeaderType(short subblocktype) {
        this.subblocktype = subblocktype;
    }

    public static SubBlockHeaderType findSubblockHeaderType(short subType) {
        for (SubBlockHeaderType type : values()) {
            if (type.subblocktype == subType) {
                return type;
            }
        }
        return null;
    }

    public short getSubblocktype() {
        return subblocktype;
    }
}
