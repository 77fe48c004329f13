/*
 * Abstract binding for search_recommend_fragment. It exposes the list view and two variables, a
 * view model and a presenter. The concrete subclass hands the list over in the constructor and
 * implements both setters, and the getters read back the stored fields. inflate and bind go
 * through the data binding library with the default component and this layout id.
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
 * Base binding for search_recommend_fragment: the list of the recommend page (watched works, then the columns). presenter is the page that reloads it.
 */
public abstract class SearchRecommendFragmentBinding extends ViewDataBinding {
    /**
     * This field is set once in the constructor from slot 1 of the concrete binding and stays that
     * view for the binding's lifetime.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRV;

    @Bindable
    public com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel mViewModel;

    /**
     * A plain field written by setPresenter. getPresenter reads it back and returns null until it
     * is set.
     */
    @Bindable
    public unnamed.LayoutStateModel mPresenter;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The concrete binding
     * passes 0.
     */
    public SearchRecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView searchRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchRV = searchRV;
    }

    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel viewModel);

    @Nullable
    public com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPresenter(@Nullable unnamed.LayoutStateModel presenter);

    @Nullable
    public unnamed.LayoutStateModel getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SearchRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through. With true and a non-null root, the inflated tree is
        // added to root.
        return ViewDataBinding.<SearchRecommendFragmentBinding>inflateInternal(inflater, R.layout.search_recommend_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchRecommendFragmentBinding bind(@NonNull View view) {
        // The view should be the root of a search_recommend_fragment tree, because the lookup is
        // keyed by that layout id.
        return (SearchRecommendFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_recommend_fragment);
    }
}
