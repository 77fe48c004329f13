/*
 * Implements the collect_activity binding without any binding expressions. It locates the root,
 * title bar, indicator and pager, and its executeBindings only clears the dirty flags. Setting the
 * view model stores it without touching any view.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.onlinesdk.R;
import com.pelvavex.mini.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectActivityBindingImpl extends CollectActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 of the 4-entry bindings array receive the title bar, the indicator and the
    // pager. Slot 0 is the root.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(com.pelvavex.mini.R.id.magic_indicator, 2);
    sViewsWithIds.put(com.pelvavex.mini.R.id.viewPager, 3);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public CollectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CollectActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With a local field count of 0, nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[2]
        , (CommonTitleBar) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag. Its sole effect is that hasPendingBindings reports true until the
        // first pass clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variable id 8 = viewModel
    boolean variableSet = true;
    // 8 is the only variable id accepted. Any other id returns false.
    if (8 == variableId) {
      setViewModel((com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel viewModel) {
    // Sets no dirty bit and requests no rebind, because executeBindings reads no variables.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears under the same lock that invalidateAll uses for its write.
      mDirtyFlags = 0;
    }
  }
  // Dirty flags
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
