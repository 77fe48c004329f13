/*
 * Declares the binding for column_list_fragment. It holds the recycler and refresh layout views
 * and the bindable list state and ColumnListViewModel, and it leaves the setters abstract for a
 * subclass that marks views for rebinding. Every inflate and bind overload ends in ViewDataBinding
 * with the column_list_fragment layout, and the overloads without a component pass
 * DataBindingUtil's default one.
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
import com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

public abstract class ColumnListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The getters return whatever the abstract setters last stored in these fields, or null before
     * any call.
     */
    @Bindable
    public LayoutStateModel mListState;

    @Bindable
    public ColumnListViewModel mViewModel;

    public ColumnListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        // _localFieldCount sizes the superclass's table of observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel ViewModel);
    @Nullable
    public com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setListState(@Nullable LayoutStateModel ListState);
    @Nullable
    public LayoutStateModel getListState() {
        return mListState;
    }
    @NonNull
    public static ColumnListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ColumnListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached.
        return ViewDataBinding.<ColumnListFragmentBinding>inflateInternal(inflater, R.layout.column_list_fragment, null, false, component);
    }
    @NonNull
    public static ColumnListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ColumnListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ColumnListFragmentBinding>inflateInternal(inflater, R.layout.column_list_fragment, root, attachToRoot, component);
    }
    /**
     * Binds a view already inflated from column_list_fragment, without inflating again.
     */
    public static ColumnListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ColumnListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ColumnListFragmentBinding)bind(component, view, R.layout.column_list_fragment);
    }
}
