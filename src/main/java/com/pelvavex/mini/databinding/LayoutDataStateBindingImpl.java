/*
 * Concrete binding for layout_data_state with no variables and no observables. It only maps the
 * four views and keeps the dirty-flag bookkeeping the base class expects, so executeBindings has
 * nothing to write to the views.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class LayoutDataStateBindingImpl extends LayoutDataStateBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dataIV, 1);
    sViewsWithIds.put(com.pelvavex.mini.institution.R.id.dataTV, 2);
    // Ids come from two R classes; all three views are found by id and go to slots 1 to 3, with
    // slot 0 holding the root.
    sViewsWithIds.put(com.pelvavex.mini.institution.R.id.loginBTN, 3);
  }

  public LayoutDataStateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutDataStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    // Only the root carried a binding tag, so only its tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      // Returns true for any id without storing anything, since no variable is declared here.
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings false after the first pass.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): full rebind
  flag mapping end*/
}
