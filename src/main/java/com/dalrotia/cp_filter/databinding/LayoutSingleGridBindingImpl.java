/*
 * Builds the concrete single-grid binding. mapBindings fills four slots: root LinearLayout 0, name
 * TextView 1, ImageView 2 and RecyclerView 3. Setting the entity or listener ORs in a dirty bit,
 * notifies the property change and schedules a rebind. executeBindings takes and clears the flags
 * under the lock, writes the entity's name into the TextView, and attaches the click listener to
 * the ImageView only on a full invalidation. An image click ends in _internalCallbackOnClick,
 * which hands the clicked view and current entity to the listener.
 */
package com.dalrotia.cp_filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingClickListener;

public class LayoutSingleGridBindingImpl extends LayoutSingleGridBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is listed here, at slot 3.
        sViewsWithIds.put(com.dalrotia.cp_filter.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;

    public LayoutSingleGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count matching indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutSingleGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 entity, 0x2 listener, 0x4 full rebind; invalidateAll sets only
                // 0x4.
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
        if (unnamed.FilterBindingIds.entity == variableId) {
            setEntity((com.dalrotia.cp_filter.entity.MultipleEntity) variable);
        }
        else if (unnamed.FilterBindingIds.listener == variableId) {
            setListener((unnamed.ItemClickListener2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dalrotia.cp_filter.entity.MultipleEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // With only 0x1 set, 0x1 & 0x5 is nonzero, so the name is refreshed, but 0x1 & 0x4 is
            // zero, so the click listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.FilterBindingIds.entity);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable unnamed.ItemClickListener2 Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads the listener during binding; the click callback reads it at click
            // time, so this bit alone changes nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(unnamed.FilterBindingIds.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means changes made during this pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameTextNameString = null;
        com.dalrotia.cp_filter.entity.MultipleEntity entity = mEntity;

        // 0x5 covers an entity change or a full rebind; with a null entity the name stays null and
        // null is passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    // read entity.name
                    nameTextNameString = entity.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on the first pass after construction, since the constructor's invalidateAll
            // sets 0x4.
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextNameString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int variableId, android.view.View callbackArg_0) {
        // Fields are read at click time, so the values current at the click are used, not those
        // from the last binding pass.
        com.dalrotia.cp_filter.entity.MultipleEntity entity = mEntity;
        unnamed.ItemClickListener2 listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is ignored.
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, entity);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

}
