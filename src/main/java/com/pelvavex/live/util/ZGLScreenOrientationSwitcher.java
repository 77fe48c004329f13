/*
 * Maps sensor degrees to portrait or one of the two landscape orientations, but only near 0, 90
 * and 270 degrees. It reports to the listener only when the result differs from the last one
 * reported. Nothing is reported while system auto-rotate is off. As with any
 * OrientationEventListener, enable must be called before callbacks arrive.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 根据重力感应回调屏幕方向（系统关闭自动旋转时不回调）
 */
public class ZGLScreenOrientationSwitcher extends OrientationEventListener {
    public final Context mContext;
    public OnChangeListener mListener;
    public int mLastOrientation = -1;

    public interface OnChangeListener {
        void onChanged(int orientation);
    }

    public ZGLScreenOrientationSwitcher(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setChangeListener(OnChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onOrientationChanged(int degree) {
        if (degree == ORIENTATION_UNKNOWN || mListener == null) {
            return;
        }
        if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            return;
        }
        int orientation;
        // Each band is a 20-degree window, and 90 maps to reverse landscape while 270 maps to
        // landscape. A reading between bands, e.g. 45, keeps the last orientation and reports
        // nothing.
        if (degree > 350 || degree < 10) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degree > 80 && degree < 100) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degree > 260 && degree < 280) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        // mLastOrientation starts at -1, so the first reading inside a band is always reported.
        if (orientation != mLastOrientation) {
            mLastOrientation = orientation;
            mListener.onChanged(orientation);
        }
    }

    public void onDestroy() {
        disable();
        mListener = null;
    }
}
