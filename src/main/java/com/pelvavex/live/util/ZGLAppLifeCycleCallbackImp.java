/*
 * Tracks whether any activity of the app is started so it can tell one listener when the app moves
 * to the foreground or the background, and it remembers the last resumed activity. A single
 * instance is created and registered with the Application the first time init or getInstance runs.
 * foregroundCount counts started activities, and bufferCount absorbs stops caused by configuration
 * changes so the restart that follows is not counted twice. Example with one activity rotated:
 * onStop with a configuration change drops bufferCount to -1 and foregroundCount stays 1. Then
 * onStart sees a count of 1, so no foreground event fires, and raises bufferCount back to 0.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ZGLAppLifeCycleCallbackImp implements Application.ActivityLifecycleCallbacks {

    /**
     * Created by init on first use. getInstance also creates it, so it never returns null for a
     * non-null Application.
     */
    public static ZGLAppLifeCycleCallbackImp mInstance = null;

    // ----------------------------------APP前后台监听-------------------------------------

    public interface OnLifeCycleListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Holds one listener, and addOnLifeCycleListener replaces the previous one.
     */
    public OnLifeCycleListener mOnLifeCycleListener;

    // ----------------------------------状态记录-------------------------------------

    public WeakReference<Activity> mCurrentActivityWeakRef;
    public boolean isForeground = false;
    public int foregroundCount = 0;
    public int bufferCount = 0;

    //创建实例
    public static ZGLAppLifeCycleCallbackImp getInstance(Application application) {
        if (mInstance == null) {
            init(application);
        }
        return mInstance;
    }

    //初始化
    public static ZGLAppLifeCycleCallbackImp init(Application application) {
        if (mInstance == null) {
            mInstance = new ZGLAppLifeCycleCallbackImp();
            application.registerActivityLifecycleCallbacks(mInstance);
        }
        return mInstance;
    }

    //设置生命周期回调
    public void addOnLifeCycleListener(OnLifeCycleListener mOnLifeCycleListener) {
        this.mOnLifeCycleListener = mOnLifeCycleListener;
    }

    public Activity getCurActivity() {
        // Returns null when no activity has resumed yet, when the reference has been cleared or
        // when the activity is finishing.
        if (null != mCurrentActivityWeakRef && mCurrentActivityWeakRef.get() != null && !mCurrentActivityWeakRef.get().isFinishing()) {
            return mCurrentActivityWeakRef.get();
        }
        return null;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public boolean isBackground() {
        return !isForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The foreground event fires before the increment, on the start that moves the count up
        // from 0.
        if (foregroundCount <= 0) {
            isForeground = true;
            if (null != mOnLifeCycleListener) {
                mOnLifeCycleListener.onForeground();
            }
        }
        // A negative bufferCount marks a start that follows a configuration-change stop. That
        // start pays back the buffer instead of adding to the count.
        if (bufferCount < 0) {
            bufferCount++;
        } else {
            foregroundCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Held weakly so a destroyed activity can still be collected.
        mCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only real stops lower the count. When it reaches 0 or below, the app is treated as
        // background.
        if (!activity.isChangingConfigurations()) {
            foregroundCount--;
            if (foregroundCount <= 0) {
                isForeground = false;
                if (null != mOnLifeCycleListener) {
                    mOnLifeCycleListener.onBackground();
                }
            }
        } else {
            bufferCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
