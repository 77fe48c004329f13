/*
 * Binds the fragment's list view and empty-state view from the inflated layout, failing if a
 * required id is missing, and clears both fields again on unbind.
 */
package com.pelvavex.cache.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

public class CacheFragment_ViewBinding implements Unbinder {
  public CacheFragment target;

  @UiThread
  public CacheFragment_ViewBinding(CacheFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.nocache = Utils.findRequiredView(source, R.id.nocache, "field 'nocache'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.nocache = null;
  }
}
