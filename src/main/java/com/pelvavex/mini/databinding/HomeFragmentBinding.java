/*
 * Declares the home screen binding: it holds the tab indicator, image, top bar views and view
 * pager from home_fragment, plus the bindable view model and click handler that a concrete
 * subclass applies. The static inflate and bind methods create a binding from the layout or attach
 * one to an existing view, using the default binding component when none is given.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.RelativeLayout topLayout;

    @NonNull
    public final android.view.View topView;

    @NonNull
    public final com.pelvavex.mini.view.widget.ViewPagerFixed viewPager;


    /**
     * The local field count tells the base class how many observable values the subclass may
     * watch; each view argument arrives already cast from the mapped bindings.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.widget.ImageView imageView
        , android.widget.RelativeLayout topLayout
        , android.view.View topView
        , com.pelvavex.mini.view.widget.ViewPagerFixed viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.imageView = imageView;
        this.topLayout = topLayout;
        this.topView = topView;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements the setters, which mark the matching dirty bits and request a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.main.viewmodel.HomeViewModel viewModel);
    @Nullable
    public com.pelvavex.mini.view.main.viewmodel.HomeViewModel getViewModel() { return mViewModel; }
    public abstract void setClickHandler(@Nullable unnamed.ClickHandler2 clickHandler);
    @Nullable
    public unnamed.ClickHandler2 getClickHandler() { return mClickHandler; }

    /**
     * Public and bindable so the subclass can write it directly and report changes through
     * notifyPropertyChanged.
     */
    @Bindable
    public unnamed.ClickHandler2 mClickHandler;
    @Bindable
    public com.pelvavex.mini.view.main.viewmodel.HomeViewModel mViewModel;

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // added somewhere.
        return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }
    public static HomeFragmentBinding bind(@NonNull View view) {
        // Use this when the home_fragment view already exists and only needs a binding attached.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }
}
