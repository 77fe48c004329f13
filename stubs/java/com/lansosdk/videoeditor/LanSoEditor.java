// Stand-in for LanSoEditor (com.lansosdk.videoeditor), not served by any registry: only the members this app calls. Its native codecs are not loaded.
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {

    public static void initSDK(Context context, String key) {
    }
}
