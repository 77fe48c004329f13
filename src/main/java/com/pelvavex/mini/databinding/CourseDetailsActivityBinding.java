/*
 * Declares the binding for course_details_activity. It holds the recycler, refresh layout, title
 * bar and status bar views, plus bindable ClickHandler2, LayoutStateModel and
 * CourseDetailsViewModel values whose setters are left abstract. Every inflate and bind overload
 * goes through ViewDataBinding with the course_details_activity layout, and the overloads without
 * a component pass DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public abstract class CourseDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * statusBar is typed as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View statusBar;
    /**
     * The getters return whatever the abstract setters last stored in these fields, or null before
     * any call.
     */
    @Bindable
    public ClickHandler2 mHandler;

    @Bindable
    public LayoutStateModel mListState;

    @Bindable
    public CourseDetailsViewModel mViewModel;

    public CourseDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , CommonTitleBar titleBar
        , View statusBar
    ) {
        // The constructor only stores the views it is handed. _localFieldCount goes to the
        // superclass, which sizes its observable registrations with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.statusBar = statusBar;
    }
    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel ViewModel);
    @Nullable
    public com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setHandler(@Nullable ClickHandler2 Handler);
    @Nullable
    public ClickHandler2 getHandler() {
        return mHandler;
    }
    public abstract void setListState(@Nullable LayoutStateModel ListState);
    @Nullable
    public LayoutStateModel getListState() {
        return mListState;
    }
    @NonNull
    public static CourseDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return ViewDataBinding.<CourseDetailsActivityBinding>inflateInternal(inflater, R.layout.course_details_activity, null, false, component);
    }
    @NonNull
    public static CourseDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseDetailsActivityBinding>inflateInternal(inflater, R.layout.course_details_activity, root, attachToRoot, component);
    }
    /**
     * Binds a view already inflated from course_details_activity, without inflating again.
     */
    public static CourseDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (CourseDetailsActivityBinding)bind(component, view, R.layout.course_details_activity);
    }
}
