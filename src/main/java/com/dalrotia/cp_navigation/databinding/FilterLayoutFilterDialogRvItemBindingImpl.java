/*
 * Binds the filter dialog list item: it locates the item's views, then copies config's title and
 * subtitle strings into the two TextViews whenever config changes. setConfig marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and writes only the views they cover. setPresenter only stores the value.
 */
package com.dalrotia.cp_navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean;

import unnamed.BindingIds;
import unnamed.ClickHandler;

public class FilterLayoutFilterDialogRvItemBindingImpl extends FilterLayoutFilterDialogRvItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 3 to 6 of the bindings array. Slots 0 to 2 hold the views that the
        // layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelRV, 3);
        sViewsWithIds.put(R.id.childerRV, 4);
        sViewsWithIds.put(R.id.spaceView, 5);
        sViewsWithIds.put(R.id.divView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FilterLayoutFilterDialogRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for each index from 0 to 6 that the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FilterLayoutFilterDialogRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields this binding registers. Example of slot mapping:
        // R.id.childerRV fills slot 4, which is passed first as childerRecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tags that mapBindings used to find these views; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x4 before the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x6 mask, so the first executeBindings writes both
                // TextViews even while config is still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no mask in executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows no field took it. A value of the wrong
        // type throws ClassCastException.
        if (BindingIds.presenter == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (BindingIds.config == variableId) {
            setConfig((FilterItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void setConfig(@Nullable FilterItemBean Config) {
        this.config = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of config first, then schedules executeBindings.
        notifyPropertyChanged(BindingIds.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a setter that runs
            // during binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configSubTitleName = null;
        java.lang.String configTitleName = null;
        com.dalrotia.cp_navigation.filter.bean.FilterItemBean config = this.config;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null config both strings stay null, and null text is passed to both
                // views.
                if (config != null) {
                    // read config.subTitleName
                    configSubTitleName = config.getSubTitleName();
                    // read config.titleName
                    configTitleName = config.getTitleName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, configSubTitleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, configTitleName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
