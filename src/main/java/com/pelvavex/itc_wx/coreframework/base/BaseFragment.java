/*
 * Splits set-up across the fragment life cycle. Injection and EventBus registration happen once in
 * onCreate, using BaseActivity's subscriber check. The view is built and bound in onCreateView,
 * and initData runs in onViewCreated. The binding is released with the view in onDestroyView,
 * while the registration lasts until onDestroy.
 */
package com.pelvavex.itc_wx.coreframework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ActivityComponent;
import unnamed.AppComponents;
import unnamed.LifecycleHost;
import unnamed.LifecycleProvider;
import unnamed.LifecycleView;

/**
 * Base of the course SDK's fragments: the view comes from initView and is bound, initData runs
 * once the view exists, setData passes data in from the host.
 */
public abstract class BaseFragment extends Fragment implements LifecycleHost, LifecycleProvider, LifecycleView {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext is valid here because onCreate runs only after the fragment is attached.
        setupFragmentComponent(AppComponents.get(requireContext()));
        if (useEventBus() && BaseActivity.hasSubscriber(getClass())) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If initView returns null the fragment has no view, nothing is bound, and onViewCreated,
        // and with it initData, is not called.
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the bound views are ready. It runs again each time the view is
        // recreated, for example when the fragment comes back from the back stack, so initData
        // must tolerate repeated calls.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings in onDestroyView because the fragment can outlive its view. The
        // EventBus registration stays in place until onDestroy.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean useEventBus() {
        return true;
    }

    public abstract void setupFragmentComponent(@NonNull ActivityComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Does nothing by default; a subclass overrides it to take data from its host. The argument
     * may be null.
     */
    public void setData(@Nullable Object data) {
    }
}
