/*
 * Connects OrderDetailActivity to its layout: the constructor finds each view by id inside a
 * source view, stores it in the activity's public field, and attaches click listeners to the four
 * clickable views, all forwarding to the activity's onClick. The views that carry listeners are
 * also kept in this object's own fields so unbind can detach them later. unbind reverses the work
 * and may run only once per binding.
 */
package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the binding has already
   * been released.
   */
  public OrderDetailActivity target;

  /**
   * These four fields exist only so unbind can remove the listeners; back, cancelTv and payTv have
   * no field on the activity.
   */
  public View backView;

  public View cancelView;

  public View payView;

  public View signUpView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view is of
    // another type, so a layout change fails here instead of as a later null.
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderCodeTv, "field 'orderCodeTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.payWayTv, "field 'payWayTv'", TextView.class);
    target.courseMoneyTv = Utils.findRequiredViewAsType(source, R.id.courseMoneyTv, "field 'courseMoneyTv'", TextView.class);
    target.youhuiTv = Utils.findRequiredViewAsType(source, R.id.youhuiTv, "field 'youhuiTv'", TextView.class);
    target.payableTv = Utils.findRequiredViewAsType(source, R.id.payableTv, "field 'payableTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.courseRv, "field 'courseRv'", RecyclerView.class);
    target.unusedRl = Utils.findRequiredViewAsType(source, R.id.unusedRl, "field 'unusedRl'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.packageLL = Utils.findRequiredViewAsType(source, R.id.packageLL, "field 'packageLL'", LinearLayout.class);
    target.payableLL = Utils.findRequiredViewAsType(source, R.id.payableLL, "field 'payableLL'", LinearLayout.class);
    // signUp is both a bound field and a click target, so the view is found once, cast for the
    // field and also kept as signUpView for its listener.
    view = Utils.findRequiredView(source, R.id.signUp, "field 'signUp' and method 'onClick'");
    target.signUp = Utils.castView(view, R.id.signUp, "field 'signUp'", TextView.class);
    signUpView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", RelativeLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiverAddress, "field 'receiverAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payTv, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // After these assignments the activity no longer holds the old views, and any later use of
    // these fields throws NullPointerException.
    target.orderCodeTv = null;
    target.payWayTv = null;
    target.courseMoneyTv = null;
    target.youhuiTv = null;
    target.payableTv = null;
    target.payTimeTv = null;
    target.courseRv = null;
    target.unusedRl = null;
    target.tv2 = null;
    target.packageLL = null;
    target.payableLL = null;
    target.signUp = null;
    target.addressView = null;
    target.receiver = null;
    target.receiverPhone = null;
    target.receiverAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    signUpView.setOnClickListener(null);
    signUpView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
