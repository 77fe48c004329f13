/*
 * Connects CouponInOrderAvailableFragment's three view fields to an inflated layout and routes
 * clicks on the no-need row to onViewClicked. The constructor finds each required view by id and
 * assigns it to target. unbind clears the fields, removes the click listener and may run only
 * once.
 */
package com.pelvavex.module_order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

public class CouponInOrderAvailableFragment_ViewBinding implements Unbinder {
  public CouponInOrderAvailableFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View noneedView;

  @UiThread
  public CouponInOrderAvailableFragment_ViewBinding(final CouponInOrderAvailableFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llnodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_noneed, "field 'll_noneed' and method 'onViewClicked'");
    target.ll_noneed = Utils.castView(view, R.id.ll_noneed, "field 'll_noneed'", LinearLayout.class);
    noneedView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved on from
    // the previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponInOrderAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llnodata = null;
    target.ll_noneed = null;

    // Removing the listener stops the view from holding a reference to target after unbinding.
    noneedView.setOnClickListener(null);
    noneedView = null;
  }
}
