/*
 * Binding for a list section whose root LinearLayout holds a title text, a recycler view and a
 * "more" text, all looked up once from the inflated views. No expression is bound. The two
 * variable setters only store their values, and executeBindings merely clears the dirty flags, so
 * the binding never writes to its views. The only pending-bind state comes from the invalidateAll
 * call in the constructor.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.DummyItem;

public class AttendedColunmListBindingImpl extends AttendedColunmListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; the root takes slot
        // 0, so the array needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.columnRecyclerView, 2);
        sViewsWithIds.put(R.id.moreText, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public AttendedColunmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AttendedColunmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, hence a local field count of 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the initial bind as pending and schedules it; hasPendingBindings stays true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Neither variable has an id in the app's BR table, so only the setters reach them.
        return false;
    }

    @Override
    public void setColumnViewModel(@Nullable DummyItem ColumnViewModel) {
        // Stores only: no dirty flag is set, no rebind is requested, and executeBindings never
        // reads the value.
        this.mColumnViewModel = ColumnViewModel;
    }

    @Override
    public void setColumnListViewModel(@Nullable AddressClickHandler ColumnListViewModel) {
        this.mColumnListViewModel = ColumnListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to react to, so no change here ever asks
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout binds no expression: the fragment fills the list and the title itself.
    }
    // Pending rebind flags: bit 2 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
