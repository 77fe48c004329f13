/*
 * Keeps a presenter's context and a weakly held view. attachView and detachView bound the period
 * in which getView can return the view. Callers check isViewActive or getView for null, because
 * the view may be detached or collected at any time.
 */
package com.quanoto.base.base;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Presenter base: holds the context and a weak reference to the attached view.
 */
public class BasePresenter<V> {

    public Context mContext;
    public WeakReference<V> mViewRef;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        // This is null after detachView, before attachView, or once the view object has been
        // collected.
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewActive() {
        return getView() != null;
    }

    public Context getContext() {
        return mContext;
    }
}
