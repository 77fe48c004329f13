/*
 * Connects the mock exam list activity to its layout by looking up its six views by id into the
 * activity's fields, and nulls them on unbind. The two-argument constructor lets a caller choose
 * the root view to search; the one-argument form uses the window's decor view.
 */
package com.dalrotia.tikulib.view.activity.mockExam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class MockExamListActivity_ViewBinding implements Unbinder {
  public MockExamListActivity target;

  @UiThread
  public MockExamListActivity_ViewBinding(MockExamListActivity target) {
    // This needs the activity's content view to be set already, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamListActivity_ViewBinding(MockExamListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception that names the field in quotes.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", NoScrollViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleIvBack = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'titleIvBack'", ImageView.class);
    target.backDescribe = Utils.findRequiredViewAsType(source, R.id.tv_title_back_describle, "field 'backDescribe'", TextView.class);
    target.tabsMagic = Utils.findRequiredViewAsType(source, R.id.tabsMagic, "field 'tabsMagic'", DalrotiaMagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamListActivity target = this.target;
    // Unbind is single-use: target is cleared on the next line, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.titleIvBack = null;
    target.backDescribe = null;
    target.tabsMagic = null;
  }
}
