// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by Maven Central: only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Turns the activity with the device while enabled; resolveByClick toggles landscape and portrait. */
public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener orientationEventListener;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) return;
                // Both side-on ranges request plain landscape here, unlike the library, which
                // turns the screen to reverse landscape for one side.
                if ((rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300)) {
                    setLandscape(true);
                } else if (rotation < 30 || rotation > 330) {
                    setLandscape(false);
                }
            }
        };
        orientationEventListener.enable();
    }

    private void setLandscape(boolean landscape) {
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private boolean isLandscape() {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void setEnable(boolean enable) {
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void resolveByClick() {
        setLandscape(!isLandscape());
    }

    /** Back to portrait; tells whether the screen was landscape. */
    public int backToProtVideo() {
        if (isLandscape()) {
            setLandscape(false);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }
}
