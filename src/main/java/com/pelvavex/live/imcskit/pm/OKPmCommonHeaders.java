/*
 * Builds the header map sent with every private-message request. Fixed client and device values
 * are rewritten into a shared static map on each call. The caller gets a copy, with a Bearer
 * Authorization header only while ZGLIMConstants.USER_TOKEN is non-empty.
 */
package com.pelvavex.live.imcskit.pm;

import android.content.Context;
import android.os.Build;

import com.pelvavex.live.imcs.util.ZGLIMConstants;

import java.util.HashMap;

import unnamed.DeviceUtils;
import unnamed.StringValidator;

public class OKPmCommonHeaders {
    public static HashMap<String, String> sCommonHeaders = new HashMap<>();

    /**
     * Synchronized because every call writes to the shared static map.
     */
    public static synchronized HashMap<String, String> getCommonHeaders(Context context) {
        sCommonHeaders.put("zgl-clienttype", "teacher");
        sCommonHeaders.put("zgl-clientversion", "1.0.0");
        sCommonHeaders.put("zgl-systemtype", "Android");
        sCommonHeaders.put("zgl-systemversion", String.valueOf(Build.VERSION.RELEASE));
        sCommonHeaders.put("zgl-phonekey", DeviceUtils.getDeviceUuid(context));
        sCommonHeaders.put("zgl-phonetype", DeviceUtils.getDeviceName());
        // Sends width and height joined by x, for example 1080x1920.
        sCommonHeaders.put("zgl-resolution", DeviceUtils.getScreenWidth(context) +
                "x" + DeviceUtils.getScreenHeight(context));

        // Copied so the per-call Authorization header never enters the shared map.
        HashMap<String, String> map = new HashMap<>(sCommonHeaders);
        if (!StringValidator.isEmpty((Object) ZGLIMConstants.USER_TOKEN)) {
            map.put("Authorization", "Bearer " + ZGLIMConstants.USER_TOKEN);
        } else {
            map.remove("Authorization");
        }
        return map;
    }

}
