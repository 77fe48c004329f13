/*
 * Connects a MainOldExamFragment to its pager (id mFilterContentView), drop-down menu and empty
 * view (id empty_view, field errorView) inside a root view, and clears them on unbind. A missing
 * id or a wrong view type fails at construction, and a second unbind throws.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.filter_lib.DropDownMenu;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class MainOldExamFragment_ViewBinding implements Unbinder {
  public MainOldExamFragment target;

  @UiThread
  public MainOldExamFragment_ViewBinding(MainOldExamFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mPager'", NoScrollViewPager.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOldExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the null check.
    this.target = null;

    target.mPager = null;
    target.dropDownMenu = null;
    target.errorView = null;
  }
}
