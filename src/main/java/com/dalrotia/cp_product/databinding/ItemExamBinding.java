/*
 * Declares a category row binding: the clickable container, the name text and the check image are
 * passed in once and stay final. item and clickHandler are bindable fields set through the
 * abstract setters.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.CategoryData;
import unnamed.ItemClickListener2;

/**
 * Abstract binding for item_exam: one first-level category row of PickExamView (name, selection, the add check).
 */
public abstract class ItemExamBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageView checkIv;
    /**
     * Public and writable, so a direct assignment skips the rebind that setItem triggers.
     */
    @Bindable
    public CategoryData item;
    @Bindable
    public ItemClickListener2 clickHandler;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; ItemExamBindingImpl
     * passes four.
     */
    public ItemExamBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView nameTv, ImageView checkIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameTv = nameTv;
        this.checkIv = checkIv;
    }

    public abstract void setItem(@Nullable CategoryData item);

    public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);
}
