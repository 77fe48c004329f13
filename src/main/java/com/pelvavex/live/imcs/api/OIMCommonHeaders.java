/*
 * Builds the header set that the HTTP client's interceptor puts on each request. It holds a
 * millisecond timestamp, a random UUID nonce, the app key, a SHA-1 checksum and client and device
 * descriptors.
 */
package com.pelvavex.live.imcs.api;

import android.content.Context;
import android.os.Build;

import com.pelvavex.live.imcs.util.ZGLDeviceUtils;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcs.util.ZGLSHA1;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

public class OIMCommonHeaders {
    public static HashMap<String, String> sCommonHeaders = new HashMap<>();

    /**
     * Synchronized because every caller writes into the one static map. The returned copy keeps a
     * request's headers fixed when the next call overwrites that map.
     */
    public static synchronized HashMap<String, String> getCommonHeaders(Context ctx) {
        long time = System.currentTimeMillis();
        String nonce = UUID.randomUUID().toString();
        String appKey = ZGLIMConstants.APP_KEY;
        String appSecret = ZGLIMConstants.APP_SECRET;
        String signature = null;
        try {
            // The checksum input is the plain concatenation of secret, nonce and decimal time,
            // encoded as UTF-8; if encoding fails, the signature stays null.
            signature = new ZGLSHA1().getDigestOfString((appSecret + nonce + time).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        sCommonHeaders.put("curtime", String.valueOf(time));
        sCommonHeaders.put("nonce", nonce);
        sCommonHeaders.put("appkey", appKey);
        sCommonHeaders.put("checksum", signature);
        sCommonHeaders.put("zgl-clientversion", "1.0.0");
        sCommonHeaders.put("zgl-systemtype", "Android");
        sCommonHeaders.put("zgl-systemversion", String.valueOf(Build.VERSION.RELEASE));
        sCommonHeaders.put("zgl-phonekey", ZGLDeviceUtils.getUniqueId(ctx));
        sCommonHeaders.put("zgl-phonetype", ZGLDeviceUtils.getPhoneType());
        sCommonHeaders.put("zgl-resolution", ZGLDeviceUtils.getScreenWidth(ctx) + "x" + ZGLDeviceUtils.getScreenHeight(ctx));
        return new HashMap<>(sCommonHeaders);
    }
}
