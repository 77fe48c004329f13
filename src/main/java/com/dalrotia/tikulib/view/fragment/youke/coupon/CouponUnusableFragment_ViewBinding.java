/*
 * Butter Knife binding for CouponUnusableFragment. Constructing it fills the fragment's
 * recyclerview and smartrefreshlayout fields from the given root view. unbind nulls them, so the
 * fragment keeps no views after that call.
 */
package com.dalrotia.tikulib.view.fragment.youke.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds recyclerview and smartrefreshlayout of CouponUnusableFragment; the constructor throws if either id is
 * missing or has another type.
 */
public class CouponUnusableFragment_ViewBinding implements Unbinder {
  public CouponUnusableFragment target;

  @UiThread
  public CouponUnusableFragment_ViewBinding(CouponUnusableFragment target, View source) {
    this.target = target;

    target.recyclerview =
        Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The lookups run in field order, so a missing recyclerview throws before the refresh layout
    // is looked up.
    target.smartrefreshlayout =
        Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnusableFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding holds no
    // fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
