/*
 * Abstract binding for search_result_fragment, holding the tab indicator, the pager and the
 * view-model variable. The concrete subclass supplies both views through the constructor and
 * implements setViewModel. inflate and bind go through the data binding library with the default
 * component and this layout id.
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
 * Base binding for search_result_fragment: the tabs over the pager of the result pages (videos, columns).
 */
public abstract class SearchResultFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from slot 1 of the concrete binding.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    /**
     * Assigned once in the constructor from slot 2 of the concrete binding.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @Bindable
    public com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel mViewModel;

    /**
     * The argument order must match the concrete binding's call: the indicator first, then the
     * pager.
     */
    public SearchResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel viewModel);

    @Nullable
    public com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel getViewModel() {
        // Returns the value that setViewModel last stored, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through. With true and a non-null root, the inflated tree is
        // added to root.
        return ViewDataBinding.<SearchResultFragmentBinding>inflateInternal(inflater, R.layout.search_result_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchResultFragmentBinding bind(@NonNull View view) {
        // The view should be the root of a search_result_fragment tree, because the lookup is
        // keyed by that layout id.
        return (SearchResultFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_result_fragment);
    }
}
