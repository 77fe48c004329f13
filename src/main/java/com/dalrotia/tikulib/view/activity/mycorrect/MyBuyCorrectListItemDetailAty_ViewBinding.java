/*
 * Binds the six layout views of MyBuyCorrectListItemDetailAty to its fields and clears them again.
 * The constructor looks up each view by id under the given root and assigns it to the matching
 * field. unbind nulls the same fields and can succeed only once per binding.
 */
package com.dalrotia.tikulib.view.activity.mycorrect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.ui.libui.tablayout.SlidingTabLayout;

public class MyBuyCorrectListItemDetailAty_ViewBinding implements Unbinder {
  public MyBuyCorrectListItemDetailAty target;

  @UiThread
  public MyBuyCorrectListItemDetailAty_ViewBinding(MyBuyCorrectListItemDetailAty target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyCorrectListItemDetailAty_ViewBinding(MyBuyCorrectListItemDetailAty target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout must contain all six ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
    target.tv_mock_list_title = Utils.findRequiredViewAsType(source, R.id.tv_mock_list_title, "field 'tv_mock_list_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp_mypager = Utils.findRequiredViewAsType(source, R.id.vp_mypager, "field 'vp_mypager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyCorrectListItemDetailAty target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_total = null;
    target.tv_remaining = null;
    target.tv_mock_list_title = null;
    target.tabLayout = null;
    target.vp_mypager = null;
  }
}
