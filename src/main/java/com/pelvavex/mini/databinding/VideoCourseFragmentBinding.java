/*
 * Declares the binding type for the video_course_fragment layout. It holds the magic indicator and
 * custom view pager taken from the inflated view, plus a bindable VideoCourseViewModel whose
 * setter a subclass supplies. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.video_course_fragment. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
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
import com.pelvavex.mini.view.column.viewmodel.VideoCourseViewModel;
import com.pelvavex.mini.view.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class VideoCourseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final CustomViewPager viewPager;

    @Bindable
    public VideoCourseViewModel mViewModel;

    /**
     * A subclass constructor supplies both views, cast out of its mapped bindings array.
     * _localFieldCount is how many observable fields that subclass will register.
     */
    public VideoCourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator magicIndicator, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Each subclass decides what storing the view model does; getViewModel only returns
     * mViewModel, so it reflects whatever that setter assigned.
     */
    public abstract void setViewModel(@Nullable VideoCourseViewModel viewModel);

    @Nullable
    public VideoCourseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static VideoCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCourseFragmentBinding>inflateInternal(inflater, R.layout.video_course_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static VideoCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VideoCourseFragmentBinding>inflateInternal(inflater, R.layout.video_course_fragment, null, false, component);
    }
    public static VideoCourseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects view to be the root of an already inflated video_course_fragment layout.
     */
    @Deprecated
    public static VideoCourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCourseFragmentBinding)bind(component, view, R.layout.video_course_fragment);
    }
}
