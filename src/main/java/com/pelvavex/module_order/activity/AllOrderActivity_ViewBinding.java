package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

/**
 * Wires AllOrderActivity's four tab and back views. Three TextViews and the container are looked
 * up and stored into the activity's fields, and each clickable view gets a debounced listener that
 * forwards to onViewClicked. Each clickable view is also kept here so that unbind can detach its
 * listener and clear every reference it set.
 */
public class AllOrderActivity_ViewBinding implements Unbinder {
  public AllOrderActivity target;

  public View nopayView;
  public View payedView;
  public View cancelView;
  public View backView;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // Binding against the window's decor view means the lookup searches the whole inflated layout.
    // The layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.nopayTv, "field 'nopayTv' and method 'onViewClicked'");
    target.nopayTv = Utils.castView(view, R.id.nopayTv, "field 'nopayTv'", TextView.class);
    nopayView = view;
    // DebouncingOnClickListener drops taps until its posted reset runs, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payedTv, "field 'payedTv' and method 'onViewClicked'");
    target.payedTv = Utils.castView(view, R.id.payedTv, "field 'payedTv'", TextView.class);
    payedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container needs no listener, so it is found and cast in one step.
    target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    // A second unbind call fails here instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nopayTv = null;
    target.payedTv = null;
    target.cancelTv = null;
    target.fm = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    nopayView.setOnClickListener(null);
    nopayView = null;
    payedView.setOnClickListener(null);
    payedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
