package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

/**
 * Binds ChooseCouponActivity's two tab labels and its back button. The labels are stored into the
 * activity's fields, and each of the three clickable views gets a debounced listener that forwards
 * to onClick. The views are kept here so that unbind can remove those listeners and clear the
 * activity's fields.
 */
public class ChooseCouponActivity_ViewBinding implements Unbinder {
  public ChooseCouponActivity target;

  public View nopayView;
  public View payedView;
  public View backView;

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // Searches the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponActivity_ViewBinding(final ChooseCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a missing view fails at bind
    // time instead of on first use.
    view = Utils.findRequiredView(source, R.id.nopay, "field 'nopay' and method 'onClick'");
    target.nopay = Utils.castView(view, R.id.nopay, "field 'nopay'", TextView.class);
    nopayView = view;
    // The debounced listener ignores taps until its reset runs, so one quick double tap produces
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payed, "field 'payed' and method 'onClick'");
    target.payed = Utils.castView(view, R.id.payed, "field 'payed'", TextView.class);
    payedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is only clickable here and is never stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
    backView = view;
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
    ChooseCouponActivity target = this.target;
    // Unbinding twice fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nopay = null;
    target.payed = null;

    // Listener removal releases the anonymous classes that hold the activity reference.
    nopayView.setOnClickListener(null);
    nopayView = null;
    payedView.setOnClickListener(null);
    payedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
