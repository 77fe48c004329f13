// Stand-in for Huawei AppGallery Connect (com.huawei.agconnect.config), not served by any registry: only the members this app calls.
// The app ships no agconnect-services.json, so no value is configured.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
