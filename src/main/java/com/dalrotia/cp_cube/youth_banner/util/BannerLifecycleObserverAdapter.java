/*
 * Forwards AndroidX lifecycle events to a BannerLifecycleObserver. When this adapter is added as
 * an observer of a Lifecycle, each ON_START, ON_STOP and ON_DESTROY callback logs the event name
 * and then passes the stored owner to the matching observer method.
 */
package com.dalrotia.cp_cube.youth_banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.BannerUtils;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    /**
     * Passed back with every forwarded call, so the observer knows which owner changed state.
     */
    public final LifecycleOwner lifecycleOwner;
    public final BannerLifecycleObserver observer;

    public BannerLifecycleObserverAdapter(LifecycleOwner lifecycleOwner, BannerLifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        BannerUtils.log("onDestroy");
        observer.onDestroy(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        BannerUtils.log("onStart");
        observer.onStart(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        BannerUtils.log("onStop");
        observer.onStop(lifecycleOwner);
    }
}
