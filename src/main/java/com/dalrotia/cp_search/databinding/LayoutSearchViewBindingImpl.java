/*
 * Concrete binding for the search screen. mapBindings fills eleven slots from the id table and the
 * include table. The private constructor casts them into the parent's fields and hooks three views
 * to one click listener, and every click is passed on to the current click handler. Rebind and
 * pending checks go to the included loading layout, and the two variables are only stored.
 */
package com.dalrotia.cp_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.cp_search.R;

import unnamed.BR;
import unnamed.ClickHandler;
import unnamed.SearchViewModel;

/** The back, cancel and clear-history buttons go to the click handler. */
public class LayoutSearchViewBindingImpl extends LayoutSearchViewBinding implements View.OnClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in all; the include declared at slot 0 (the root) puts the
        // loading layout's binding at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"base_layout_loading"}
            , new int[] {8}
            , new int[] {com.pelvavex.base.lib.R.layout.base_layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_back, 1);
        sViewsWithIds.put(R.id.lineSelect, 2);
        sViewsWithIds.put(R.id.leftSelectTv, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.contentLL, 5);
        sViewsWithIds.put(R.id.historyRv, 6);
        sViewsWithIds.put(R.id.hotRv, 7);
        // Slots 9 and 10 have no fields in the parent, so they are read only in the constructor to
        // get click listeners.
        sViewsWithIds.put(R.id.cancelTv, 9);
        sViewsWithIds.put(R.id.deleteIv, 10);
    }

    public LayoutSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // All three listeners are this binding, so onClick cannot tell them apart itself; the
        // handler receives the view v and must check its id.
        searchBack.setOnClickListener(this);
        ((View) bindings[9]).setOnClickListener(this);
        ((View) bindings[10]).setOnClickListener(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void onClick(View v) {
        // With no handler set, clicks on these views do nothing.
        if (mClickHandler != null) mClickHandler.onClick(v);
    }

    @Override
    public void invalidateAll() {
        // Invalidating the included layout first means the executeBindingsOn call in
        // executeBindings finds it dirty and rebinds it.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the included layout can have pending work; this binding has none of its own.
        return loadingLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(loadingLayout);
    }
}
