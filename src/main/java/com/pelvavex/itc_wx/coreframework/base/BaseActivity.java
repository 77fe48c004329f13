/*
 * Drives a fixed start-up order for each screen: component injection, then optional EventBus
 * registration, then layout and view binding, then initData. onDestroy undoes the binding and the
 * registration. hasSubscriber is package-visible so that BaseFragment can reuse the same check.
 */
package com.pelvavex.itc_wx.coreframework.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ActivityComponent;
import unnamed.AppComponents;
import unnamed.LifecycleHost;
import unnamed.LifecycleProvider;
import unnamed.LifecycleView;

/**
 * Base of the course SDK's screens: receives the framework component, sets the layout that
 * initView returns and binds its views, then calls initData; registers on EventBus when the
 * screen has subscribers.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleHost, LifecycleProvider, LifecycleView {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that the fields initView and initData use are already set.
        setupActivityComponent(AppComponents.get(this));
        // EventBus rejects registering an object whose class declares no @Subscribe method, so
        // registration happens only when hasSubscriber finds one. A subclass can also opt out
        // through useEventBus.
        if (useEventBus() && hasSubscriber(getClass())) {
            EventBus.getDefault().register(this);
        }
        int layoutResID = initView(savedInstanceState);
        // A result of 0 means no layout is set here, so nothing is bound and mUnbinder stays null.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            // Binding must follow setContentView because the views have to exist before they can
            // be looked up.
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips both a missing binding and ButterKnife's EMPTY placeholder. The field is then
        // cleared so the unbind cannot run twice.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        // The check is needed because registration may have been skipped in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    static boolean hasSubscriber(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean useEventBus() {
        return true;
    }

    public abstract void setupActivityComponent(@NonNull ActivityComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
