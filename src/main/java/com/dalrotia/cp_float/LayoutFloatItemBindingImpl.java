/*
 * Concrete binding for float_layout_item. The constructor maps the layout's four tagged views into
 * an array, passes them to the base class, clears their tags and marks everything dirty. setConfig
 * stores the config, sets a dirty bit and requests a rebind. executeBindings later reads the name
 * and image URL from the config and writes them into the icon, title and subtitle. mDirtyFlags,
 * guarded by synchronized(this), carries the pending state from the setters to executeBindings.
 */
package com.dalrotia.cp_float;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingIds;
import unnamed.ClickHandler;
import unnamed.Config;

public class LayoutFloatItemBindingImpl extends LayoutFloatItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public LayoutFloatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root LinearLayout, 1 the title, 2 the icon and 3 the
        // subtitle, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public LayoutFloatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The binding tags are cleared once the views have been found. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "rebind everything" bit. It falls inside the 0x6 mask that
                // executeBindings tests, along with the config bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than presenter and config return false, telling the caller the variable is not
        // part of this layout.
        if (BindingIds.presenter == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (BindingIds.config == variableId) {
            setConfig((Config) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ClickHandler Presenter) {
        // Only the field is stored. No dirty bit is set and executeBindings never reads
        // mPresenter, so setting it does not change any view.
        this.mPresenter = Presenter;
    }
    @Override
    public void setConfig(@Nullable Config Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x2 marks the config as changed. It is ORed in so that a pending 0x4 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The layout has no observable fields, so every change notification is ignored.
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configName = null;
        java.lang.String configImgUrl = null;
        unnamed.Config config = mConfig;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null config, name and URL stay null. For example, setConfig(null) sets
                // bit 0x2, and both text views are then cleared and the image loader receives a
                // null URL.
                if (config != null) {
                    // read config.name
                    configName = config.getName();
                    // read config.imgUrl
                    configImgUrl = config.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // ic_fab_more is passed as the first drawable and fab_inner_error as the second, each
            // resolved from the icon's context. Both text views receive the same config name.
            unnamed.ImageBindings.loadImage(this.icon, configImgUrl, getDrawableFromResource(icon, R.drawable.ic_fab_more), getDrawableFromResource(icon, R.drawable.fab_inner_error), null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, configName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, configName);
        }
    }
}
