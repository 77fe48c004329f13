/*
 * Attaches CouponInOrderNotAvailableFragment's recyclerView and llnodata fields to views found by
 * id in the inflated layout, and unbind sets both back to null. A missing or wrongly typed view
 * fails at construction with the quoted field name in the message. Calling unbind a second time
 * throws IllegalStateException.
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

public class CouponInOrderNotAvailableFragment_ViewBinding implements Unbinder {
  public CouponInOrderNotAvailableFragment target;

  @UiThread
  public CouponInOrderNotAvailableFragment_ViewBinding(
      CouponInOrderNotAvailableFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llnodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponInOrderNotAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llnodata = null;
  }
}
