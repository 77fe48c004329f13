/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated layout and stores them
 * in its public fields, then sets those fields back to null on unbind.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherMockFragment_ViewBinding implements Unbinder {
  public OtherMockFragment target;

  @UiThread
  public OtherMockFragment_ViewBinding(OtherMockFragment target, View source) {
    this.target = target;

    target.mockExamList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mockExamList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMockFragment target = this.target;
    // A second unbind throws, because the first call clears target at the next step. Nulling the
    // fields is what lets OtherMockFragment's callbacks detect unbound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mockExamList = null;
    target.refreshLayout = null;
  }
}
