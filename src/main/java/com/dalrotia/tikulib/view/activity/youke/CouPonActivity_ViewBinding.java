/*
 * Binds CouPonActivity's view fields to views found under a root view, and routes clicks on the
 * exchange button and the clear icon to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind reverses all of this and may run only once.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class CouPonActivity_ViewBinding implements Unbinder {
  public CouPonActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's fields have been
   * cleared.
   */
  public View tvExchangeView;
  public View ivClearView;

  @UiThread
  public CouPonActivity_ViewBinding(CouPonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouPonActivity_ViewBinding(final CouPonActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClick'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    tvExchangeView = view;
    // Both listeners call the same onClick, which tells the views apart by id. The debouncing
    // listener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouPonActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tv_exchange = null;
    target.et_code = null;
    target.iv_clear = null;
    target.slidingtablayout = null;
    target.viewpager = null;

    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
