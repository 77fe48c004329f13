/*
 * Abstract binding for search_video_fragment, holding the refresh layout, the RecyclerView inside
 * it and two variables, a view model and extra. A subclass supplies both views through the
 * constructor and implements the two setters, and the getters read back the stored fields. inflate
 * and bind go through the data binding library with the default component and this layout id.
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
import com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

/**
 * Base binding for search_video_fragment: the found videos in a refresh layout; extra is the page
 * the state layout asks to load again.
 */
public abstract class SearchVideoFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final afterwards.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Assigned once in the constructor. It is the list inside refreshLayout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SearchVideoViewModel mViewModel;

    /**
     * A plain field that a subclass's setExtra writes. getExtra reads it back and returns null
     * until it is set.
     */
    @Bindable
    public LayoutStateModel mExtra;

    /**
     * The views must come in this order, the refresh layout first and then the list, because the
     * constructor assigns them by position.
     */
    public SearchVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SearchVideoViewModel viewModel);

    @Nullable
    public SearchVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass decides whether setting this also requests a rebind.
     */
    public abstract void setExtra(@Nullable LayoutStateModel extra);

    @Nullable
    public LayoutStateModel getExtra() {
        return mExtra;
    }

    @NonNull
    public static SearchVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through. With true and a non-null root, the inflated tree is
        // added to root.
        return ViewDataBinding.<SearchVideoFragmentBinding>inflateInternal(inflater, R.layout.search_video_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchVideoFragmentBinding bind(@NonNull View view) {
        return (SearchVideoFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_video_fragment);
    }
}
