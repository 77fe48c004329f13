/*
 * Abstract binding for the works list fragment layout. It exposes the recycler view, the refresh
 * layout and three bindable variables: a works view model, a click handler and a refresh handler.
 * Each getter returns its stored field, and the setters are left to a subclass. The static inflate
 * and bind methods create a binding for works_fragment or attach one to it, and the overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class WorksFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The three bindable fields are filled by subclass setters; this class only reads them in its
     * getters.
     */
    @Bindable
    public com.pelvavex.mini.view.column.viewmodel.WorksViewModel mViewModel;
    @Bindable
    public unnamed.ClickHandler2 mClickHandler;
    @Bindable
    public unnamed.LayoutStateModel mRefreshHandler;

    /**
     * The views arrive already located. The constructor stores them after the base class has
     * recorded the root and the observable field count.
     */
    public WorksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.WorksViewModel viewModel);
    @Nullable
    public com.pelvavex.mini.view.column.viewmodel.WorksViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setClickHandler(@Nullable unnamed.ClickHandler2 clickHandler);
    @Nullable
    public unnamed.ClickHandler2 getClickHandler() {
        return mClickHandler;
    }
    public abstract void setRefreshHandler(@Nullable unnamed.LayoutStateModel refreshHandler);
    @Nullable
    public unnamed.LayoutStateModel getRefreshHandler() {
        return mRefreshHandler;
    }
    @NonNull
    public static WorksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root still supplies the layout parameters,
        // but the view is not added to it.
        return ViewDataBinding.<WorksFragmentBinding>inflateInternal(inflater, R.layout.works_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static WorksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates standalone, with no parent and no attachment.
        return ViewDataBinding.<WorksFragmentBinding>inflateInternal(inflater, R.layout.works_fragment, null, false, component);
    }
    public static WorksFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorksFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view already inflated from works_fragment instead of inflating a
        // new one.
        return (WorksFragmentBinding)bind(component, view, R.layout.works_fragment);
    }
}
