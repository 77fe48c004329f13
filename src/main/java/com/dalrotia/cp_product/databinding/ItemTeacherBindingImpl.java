/*
 * Shows one TeacherEntity as an avatar image and a name. The constructor takes the views found by
 * mapBindings, hands them to ItemTeacherBinding and marks the binding dirty. setItem, or
 * setVariable with BindingIds3.item, stores the teacher and schedules a rebind through
 * invalidateAll. executeBindings then sends the avatar string to BindingAdapters.loadImage and the
 * name string to nameTv. mDirtyFlags is the state these calls share, and this class reads and
 * writes it only while holding the binding's own lock.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingAdapters;
import unnamed.BindingIds3;
import unnamed.TeacherEntity;

public class ItemTeacherBindingImpl extends ItemTeacherBinding {
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1; 0 means nothing
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public ItemTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        avatarIv.setTag(null);
        nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds3.item == variableId) {
            setItem((TeacherEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TeacherEntity item) {
        this.item = item;
        notifyPropertyChanged(BindingIds3.item);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        TeacherEntity teacher = item;
        // A null teacher passes null for both the image and the name.
        BindingAdapters.loadImage(avatarIv, teacher != null ? teacher.getAvatarString() : null, null, null, null, true);
        TextViewBindingAdapter.setText(nameTv, teacher != null ? teacher.getNameString() : null);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
