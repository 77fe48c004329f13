package com.dalrotia.onlinesdk.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns the sensor's rotation angle into the screen orientation it corresponds to
 * (ActivityInfo.SCREEN_ORIENTATION_*) and reports each reading to the listener; enable() and
 * disable() start and stop the sensor.
 */
public class ScreenOrientationSwitcher extends OrientationEventListener {

    public ChangeListener changeListener;

    public ScreenOrientationSwitcher(Context context, int rate) {
        super(context, rate);
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN || changeListener == null) {
            return;
        }
        int orientation;
        if (degrees >= 315 || degrees < 45) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees < 135) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees < 225) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        changeListener.onChanged(orientation);
    }

    public interface ChangeListener {
        void onChanged(int orientation);
    }
}
