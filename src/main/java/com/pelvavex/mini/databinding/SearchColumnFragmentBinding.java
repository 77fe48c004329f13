/*
 * Abstract binding for search_column_fragment that holds only the view-model variable. inflate and
 * bind create the concrete binding through the data binding library with the default component,
 * and the subclass stores the value that setViewModel receives.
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

/**
 * Base binding for search_column_fragment (no views of its own).
 */
public abstract class SearchColumnFragmentBinding extends ViewDataBinding {
    @Bindable
    public com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches.
     * SearchColumnFragmentBindingImpl passes 0.
     */
    public SearchColumnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel viewModel);

    @Nullable
    public com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SearchColumnFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SearchColumnFragmentBinding>inflateInternal(inflater, R.layout.search_column_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchColumnFragmentBinding bind(@NonNull View view) {
        // The lookup is keyed by search_column_fragment, so the view should be the root inflated
        // from that layout.
        return (SearchColumnFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_column_fragment);
    }
}
