/*
 * Forwards lifecycle events to a BannerLifecycleObserver. Once registered with a lifecycle, the
 * ON_START, ON_STOP and ON_DESTROY handlers each log the event name through BannerUtils. Each then
 * calls the matching observer method with the stored owner.
 */
package com.dalrotia.cp_banner.youth_banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.BannerUtils;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {
    /**
     * The owner given at construction is handed to the observer on every forwarded event, so the
     * observer needs no reference of its own.
     */
    public final LifecycleOwner owner;
    public final BannerLifecycleObserver observer;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, BannerLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        BannerUtils.log("onStart");
        observer.onStart(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        BannerUtils.log("onStop");
        observer.onStop(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        BannerUtils.log("onDestroy");
        observer.onDestroy(owner);
    }
}
