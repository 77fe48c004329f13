/*
 * Concrete binding for base_empty. It maps the single root RelativeLayout, stores the two
 * variables and tracks pending work in a dirty-flag mask guarded by the instance lock. The setters
 * only record their values and request no rebind, and executeBindings only clears the mask, so
 * setting a variable changes no view.
 */
package com.pelvavex.base.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BR;
import unnamed.ItemClickListener2;

public class BaseEmptyBindingImpl extends BaseEmptyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  /**
   * Starts non-zero so a binding is pending from creation; zero means nothing is left to bind.
   */
  public long mDirtyFlags = -1;

  public BaseEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot with no included layouts and no id map, so bindings holds only the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public BaseEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag the layout root carries for binding lookup; setRootTag then records this
    // binding on the root view so later lookups find this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero mask makes hasPendingBindings return true until executeBindings resets it
        // to 0.
        mDirtyFlags = 4;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ItemClickListener2) variable);
    }
    else if (BR.emptyText == variableId) {
      setEmptyText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ItemClickListener2 ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setEmptyText(@Nullable String EmptyText) {
    this.mEmptyText = EmptyText;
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
