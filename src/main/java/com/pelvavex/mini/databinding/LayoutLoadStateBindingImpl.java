/*
 * Concrete binding for layout_load_state that sends retry-button taps to the bound
 * LayoutStateModel's onRefresh. The click listener is created once and attached on the first full
 * rebind. setListener only stores the model and marks it dirty, because the model is read again at
 * each click. The root and button are found by binding tag, and the icon and text by id.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.BindingClickListener;
import unnamed.LayoutStateModel;

public class LayoutLoadStateBindingImpl extends LayoutLoadStateBinding implements BindingClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadIV, 2);
    // loadIV and loadTV go to slots 2 and 3; the button at slot 1 is found through its binding
    // tag, which is cleared below.
    sViewsWithIds.put(R.id.loadTV, 3);
  }

  @Nullable
  public final View.OnClickListener clickListener;

  public LayoutLoadStateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutLoadStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit 0x2 is set, so the next pass attaches the click listener.
      mDirtyFlags = 0x2L;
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
    // 14 is the id that setListener reports; any other id returns false and leaves the binding
    // unchanged.
    if (14 == variableId) {
      setListener((LayoutStateModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable LayoutStateModel Listener) {
    this.listener = Listener;
    synchronized(this) {
      // Bit 0x1 is not tested in executeBindings, so a new listener changes no view; it only keeps
      // hasPendingBindings true until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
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
      // Copy and clear under the lock so that flags set during the pass start another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The button listener is fixed, so it is set only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

      this.retryButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
    // localize variables for thread safety
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    // clickHandler
    LayoutStateModel clickHandler = listener;



    // listener is read once into a local, and taps before any listener is set do nothing.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {



      clickHandler.onRefresh();
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): full rebind
  flag mapping end*/
}
