/*
 * Gives the search screen's layout a typed binding with its page container, the search box and a
 * bindable view model. inflate and bind create it for search_activity with the default
 * DataBindingComponent.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.search.viewmodel.SearchViewModel;
import com.pelvavex.mini.view.widget.SearchBoxView;

/**
 * Base binding for search_activity: the search box over the container the recommend and result
 * pages are shown in.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SearchBoxView searchView;

    /**
     * This field is public and returned as is by getViewModel, so it is null until something
     * assigns it.
     */
    @Bindable
    public SearchViewModel mViewModel;

    public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, SearchBoxView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params. The default component
        // is null unless one was set through DataBindingUtil.
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchActivityBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from search_activity.
        return (SearchActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_activity);
    }
}
