/*
 * Concrete binding for base_layout_loading that looks up its three views once and has nothing to
 * bind after that. Construction maps the views into slots, tags the root with this binding and
 * marks everything dirty. executeBindings then only clears that mask.
 */
package com.pelvavex.base.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.lib.R;

public class BaseLayoutLoadingBindingImpl extends BaseLayoutLoadingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loading, 1);
    sViewsWithIds.put(R.id.refreshTV, 2);
  }

  public long mDirtyFlags = -1;

  public BaseLayoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BaseLayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts assume the view types declared in the layout; a mismatch throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.loadingCL.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A non-zero mask keeps hasPendingBindings true until executeBindings sets it back to 0.
        mDirtyFlags = 1;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
