/*
 * Connects PayedOrderfragment's llnodata, orderRv and refresh fields to views found by id in the
 * inflated layout, and unbind clears them again. The constructor requires each view to exist with
 * the expected type. unbind may run once; afterwards target is null and a repeat call throws
 * IllegalStateException.
 */
package com.pelvavex.module_order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayedOrderfragment_ViewBinding implements Unbinder {
  public PayedOrderfragment target;

  @UiThread
  public PayedOrderfragment_ViewBinding(PayedOrderfragment target, View source) {
    this.target = target;

    // A missing or mistyped view stops construction with an error that names the quoted field.
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llnodata'", LinearLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayedOrderfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llnodata = null;
    target.orderRv = null;
    target.refresh = null;
  }
}
