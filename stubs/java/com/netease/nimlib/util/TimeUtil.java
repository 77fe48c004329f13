// Stand-in for NetEase NIM SDK internals (com.netease.nimlib), not served at a usable version: only the members the project's own com.netease.nimlib.packet classes call.
package com.netease.nimlib.util;

public class TimeUtil {

    public static long now() {
        return System.currentTimeMillis();
    }
}
