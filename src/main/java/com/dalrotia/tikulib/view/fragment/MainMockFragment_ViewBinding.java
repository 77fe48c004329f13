/*
 * Connects a MainMockFragment to its back arrow, sliding tab bar, pager and scan icon inside a
 * root view, and clears those references on unbind. The constructor fails if any id is missing or
 * its view has another type. A second unbind throws because target is already null.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.ui.libui.tablayout.SlidingTabLayout;

public class MainMockFragment_ViewBinding implements Unbinder {
  public MainMockFragment target;

  @UiThread
  public MainMockFragment_ViewBinding(MainMockFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", NoScrollViewPager.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.tabLayout = null;
    target.vpPager = null;
    target.ivScan = null;
  }
}
