/*
 * Declares the abstract binding for history_fragment. It keeps the list, the refresh layout around
 * it and the binding of an included state layout, and it holds three bindable variables whose
 * setters the concrete subclass implements. There is only one inflate entry point and one bind
 * entry point, and both pass the default binding component.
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
import com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

/**
 * Base binding for history_fragment: the watched videos in a refresh layout, and the state layout
 * (pageState is the page it asks to load again).
 */
public abstract class HistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds a child binding rather than a view, so the state layout's views are reached through
     * layoutState.
     */
    @NonNull
    public final LayoutStateBinding layoutState;

    @Bindable
    public HistoryViewModel mViewModel;

    @Bindable
    public unnamed.ClickHandler2 mClickHandler;

    @Bindable
    public LayoutStateModel mPageState;

    public HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding layoutState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.layoutState = layoutState;
        // Links the included binding to this one, so its rebind requests go through this binding.
        // It runs after the assignment above because it takes the field's value.
        setContainedBinding(this.layoutState);
    }

    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable unnamed.ClickHandler2 clickHandler);

    @Nullable
    public unnamed.ClickHandler2 getClickHandler() {
        return mClickHandler;
    }

    public abstract void setPageState(@Nullable LayoutStateModel pageState);

    @Nullable
    public LayoutStateModel getPageState() {
        // Null until setPageState is called.
        return mPageState;
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HistoryFragmentBinding bind(@NonNull View view) {
        return (HistoryFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.history_fragment);
    }
}
