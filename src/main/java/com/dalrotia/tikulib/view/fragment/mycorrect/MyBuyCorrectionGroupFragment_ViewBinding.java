/*
 * Connects MyBuyCorrectionGroupFragment's three view fields to the views under a given root and
 * later disconnects them. The constructor looks each field up by id, and unbind sets them back to
 * null.
 */
package com.dalrotia.tikulib.view.fragment.mycorrect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.tablayout.SlidingTabLayout;

public class MyBuyCorrectionGroupFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Null afterwards marks the binding as already cleared.
   */
  public MyBuyCorrectionGroupFragment target;

  @UiThread
  public MyBuyCorrectionGroupFragment_ViewBinding(MyBuyCorrectionGroupFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not under source or the view has another type,
    // naming the field in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyCorrectionGroupFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.errorView = null;
  }
}
