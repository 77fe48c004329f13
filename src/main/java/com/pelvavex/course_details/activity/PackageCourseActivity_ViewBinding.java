/*
 * Finds the title text, tab layout and view pager of PackageCourseActivity in a root view and
 * assigns them to the activity's public fields. It also wires the header back icon, through a
 * debouncing click listener, to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls every bound field and removes the listener. It throws if
 * called a second time.
 */
package com.pelvavex.course_details.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.course_details.R;

public class PackageCourseActivity_ViewBinding implements Unbinder {
  public PackageCourseActivity target;

  /**
   * Held so unbind can clear the listener on the back icon.
   */
  public View backView;

  @UiThread
  public PackageCourseActivity_ViewBinding(PackageCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageCourseActivity_ViewBinding(final PackageCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_coursedetail, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_coursedetail, "field 'mViewPager'", ViewPager.class);
    // A missing iv_head_back view makes this required lookup fail, naming the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageCourseActivity target = this.target;
    // target is cleared before the fields, so repeated unbind calls fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
