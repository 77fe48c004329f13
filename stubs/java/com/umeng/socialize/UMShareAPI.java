// Stand-in for Umeng Share (com.umeng.socialize), not served by any registry: only the members this app calls.
// No platform SDK is linked here, so a third-party login (getPlatformInfo) is refused (onError), unless a
// test has handed in, by grant, the profile a user's QQ / WeChat app would answer: that authorisation is
// used up by the next getPlatformInfo of its platform. isInstall asks the package manager.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code passed to UMAuthListener for getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();
    /** platform -> the profile its app grants on the next authorisation (openid/uid, name, iconurl...). */
    private static final Map<SHARE_MEDIA, Map<String, String>> GRANTS = new EnumMap<>(SHARE_MEDIA.class);

    /** What the user's app of this platform answers to the next authorisation: this profile. */
    public static synchronized void grant(SHARE_MEDIA platform, Map<String, String> profile) {
        GRANTS.put(platform, new HashMap<>(profile));
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = GRANTS.remove(platform);
        }
        if (profile != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            return;
        }
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no " + platform + " login on this device"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
