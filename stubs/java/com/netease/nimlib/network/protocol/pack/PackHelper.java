// Stand-in for NetEase NIM SDK internals (com.netease.nimlib), not served at a usable version: only the members the project's own com.netease.nimlib.packet classes call.
package com.netease.nimlib.network.protocol.pack;

import java.util.List;

public class PackHelper {

    public static void putStringList(Packer packer, List<String> list) {
        packer.putSize(list.size());
        for (String value : list) {
            packer.put(value);
        }
    }
}
