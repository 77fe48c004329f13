/*
 * Looks up five views of MyCorrectionActivity by id under a root view and stores them in the
 * activity's public fields. Unbind later sets those same fields back to null.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.tablayout.SlidingTabLayout;

public class MyCorrectionActivity_ViewBinding implements Unbinder {
  public MyCorrectionActivity target;

  @UiThread
  public MyCorrectionActivity_ViewBinding(MyCorrectionActivity target) {
    // The decor view serves as the root, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCorrectionActivity_ViewBinding(MyCorrectionActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view is of another class. The quoted
    // string names the field in that error.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.commonViewpager = Utils.findRequiredViewAsType(source, R.id.no_scroll_view_pager, "field 'commonViewpager'", NoScrollViewPager.class);
    target.commonHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_head_title, "field 'commonHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCorrectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to its views after unbind.
    target.commonTitleBar = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.commonViewpager = null;
    target.commonHeadTitle = null;
  }
}
