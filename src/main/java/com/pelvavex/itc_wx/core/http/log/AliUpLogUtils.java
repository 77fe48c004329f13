package com.pelvavex.itc_wx.core.http.log;

import android.content.Context;

/**
 * Request logging to the Aliyun log service; no log service is reached from here, so it only keeps
 * the context it was started with.
 */
public class AliUpLogUtils {

    private static final AliUpLogUtils INSTANCE = new AliUpLogUtils();

    private Context context;

    public static AliUpLogUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
