/*
 * Implements every AppLifecycle hook as a no-op, so registering it adds a listener that does
 * nothing at attach, create or terminate time.
 */
package com.pelvavex.downloadvideo.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvavex.itc_wx.coreframework.base.delegate.AppLifecycle;

/**
 * 应用生命周期监听器的空实现。
 */
public class AppLifecycleStub implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
