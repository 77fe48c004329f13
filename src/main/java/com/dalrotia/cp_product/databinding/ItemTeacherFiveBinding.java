/*
 * Declares the avatar and name views of item_teacher_five and the teacher they show. The views are
 * final and are set once by the constructor from the concrete binding's mapped slots, while item
 * is written by the concrete setItem, which must also request the rebind.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.TeacherEntity;

/**
 * Abstract binding for item_teacher_five: one teacher of a product row (round avatar and name).
 */
public abstract class ItemTeacherFiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView nameTv;
    @Bindable
    public TeacherEntity item;

    public ItemTeacherFiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarIv, TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.nameTv = nameTv;
    }

    public abstract void setItem(@Nullable TeacherEntity item);
}
