// Stand-in for NetEase NIM SDK internals (com.netease.nimlib), not served at a usable version: only the members the project's own com.netease.nimlib.packet classes call.
package com.netease.nimlib.network.protocol.marshal;

import java.util.Map;
import java.util.TreeMap;

/** Tagged values, written as a count and then tag/value pairs. */
public class Property {

    public final Map<Integer, String> values = new TreeMap<>();

    public void put(int tag, String value) {
        values.put(tag, value);
    }

    public void put(int tag, int value) {
        values.put(tag, String.valueOf(value));
    }

    public void put(int tag, long value) {
        values.put(tag, String.valueOf(value));
    }
}
