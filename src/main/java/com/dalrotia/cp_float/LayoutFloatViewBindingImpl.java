/*
 * Concrete binding for float_layout_main. The constructor fills six view slots, four found by
 * binding tag and two by resource id. It passes them to the base class, clears the tags and marks
 * everything dirty. setConfig records a change and requests a rebind. executeBindings reads
 * visibility, name and image URL from the config and writes them into the icon and text views. As
 * in the item binding, mDirtyFlags under synchronized(this) links the setters to executeBindings.
 */
package com.dalrotia.cp_float;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingIds;
import unnamed.ClickHandler;
import unnamed.Config;

public class LayoutFloatViewBindingImpl extends LayoutFloatViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bottomBgLayout and dragLayout have no binding expressions, so mapBindings finds them by
        // id and puts them in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBgLayout, 4);
        sViewsWithIds.put(R.id.dragLayout, 5);
    }

    public long mDirtyFlags = -1L;
    public LayoutFloatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root FrameLayout, 1 the title, 2 the icon, 3 the subtitle, 4
        // bottomBgLayout and 5 dragLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public LayoutFloatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (DragFloatLayout) bindings[5]
            , (FrameLayout) bindings[0]
            );
        // Only the four views found by tag are cleared. The two found by id never had a binding
        // tag.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind and is covered by the 0x6 mask in executeBindings.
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
        // Any other variable id returns false, so the caller knows this layout does not declare
        // it.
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
        // Only stores the presenter. No dirty bit is set and no view reads it, so nothing is
        // rebound.
        this.mPresenter = Presenter;
    }
    @Override
    public void setConfig(@Nullable Config Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x2 marks the config as changed without clearing a pending 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to, so every change notification returns false.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made while binding set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int configVisible = 0;
        java.lang.String configName = null;
        java.lang.String configImgUrl = null;
        unnamed.Config config = mConfig;

        if ((dirtyFlags & 0x6L) != 0) {



                // When config is null, configVisible stays 0, which equals View.VISIBLE, so the
                // title stays visible with empty text.
                if (config != null) {
                    // read config.visible
                    configVisible = config.getVisible();
                    // read config.name
                    configName = config.getName();
                    // read config.imgUrl
                    configImgUrl = config.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same drawable, ic_fab_more, is passed in both drawable positions.
            unnamed.ImageBindings.loadImage(this.icon, configImgUrl, getDrawableFromResource(icon, R.drawable.ic_fab_more), getDrawableFromResource(icon, R.drawable.ic_fab_more), null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, configName);
            // getVisible()'s int is passed straight to setVisibility, so it must be View.VISIBLE
            // (0), INVISIBLE (4) or GONE (8). For example, 8 hides the title while the subtitle
            // keeps showing the name.
            this.titleText.setVisibility(configVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, configName);
        }
    }
}
