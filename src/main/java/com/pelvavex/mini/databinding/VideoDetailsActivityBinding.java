/*
 * Declares the binding type for the video_details_activity layout. It holds the custom view pager
 * and two bindable variables, a ClickHandler2 detail info and a VideoDetailsViewModel, whose
 * setters a subclass implements. The getters return the stored fields. Inflation and binding go
 * through ViewDataBinding with R.layout.video_details_activity, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import com.pelvavex.mini.view.video.viewmodel.VideoDetailsViewModel;
import com.pelvavex.mini.view.widget.CustomViewPager;

import unnamed.ClickHandler2;

public abstract class VideoDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager viewPager;

    @Bindable
    public ClickHandler2 mDetailInfo;
    @Bindable
    public VideoDetailsViewModel mViewModel;

    /**
     * viewPager is the only view passed up; the subclass casts it from its bindings array.
     */
    public VideoDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Both setters are left to the subclass, so what the getters return depends on whether that
     * subclass assigns mViewModel and mDetailInfo.
     */
    public abstract void setViewModel(@Nullable VideoDetailsViewModel viewModel);

    public abstract void setDetailInfo(@Nullable ClickHandler2 detailInfo);

    @Nullable
    public ClickHandler2 getDetailInfo() {
        return mDetailInfo;
    }

    @Nullable
    public VideoDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is handed on unchanged to inflateInternal; the shorter overload passes the default
     * component here.
     */
    @NonNull
    @Deprecated
    public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoDetailsActivityBinding>inflateInternal(inflater, R.layout.video_details_activity, root, attachToRoot, component);
    }
    @NonNull
    public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view itself.
        return ViewDataBinding.<VideoDetailsActivityBinding>inflateInternal(inflater, R.layout.video_details_activity, null, false, component);
    }
    public static VideoDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an already inflated video_details_activity layout.
        return (VideoDetailsActivityBinding)bind(component, view, R.layout.video_details_activity);
    }
}
