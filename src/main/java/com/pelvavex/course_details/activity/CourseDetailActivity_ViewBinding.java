/*
 * Connects a CourseDetailActivity to its views. The one-argument constructor searches the window's
 * decor view, the two-argument one searches any given root, and each assigns nine activity fields
 * by id with a type check. unbind clears those fields and the stored target, and may run only once
 * per binding.
 */
package com.pelvavex.course_details.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.view.CourseTabLayout;
import com.pelvavex.course_details.widget.MyViewPaper;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the named class;
    // the quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.courseTableLayout = Utils.findRequiredViewAsType(source, R.id.courseTableLayout, "field 'courseTableLayout'", CourseTabLayout.class);
    target.courseViewPager = Utils.findRequiredViewAsType(source, R.id.courseViewPager, "field 'courseViewPager'", MyViewPaper.class);
    target.bottomFm = Utils.findRequiredViewAsType(source, R.id.bottomFm, "field 'bottomFm'", FrameLayout.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.headContainer, "field 'headContainer'", FrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
    target.baseHeadLayout = Utils.findRequiredViewAsType(source, R.id.baseHeadLayout, "field 'baseHeadLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields makes any later unbind fail at the check
    // above instead of touching the activity again.
    this.target = null;

    target.rootView = null;
    target.courseTableLayout = null;
    target.courseViewPager = null;
    target.bottomFm = null;
    target.headContainer = null;
    target.scrollview = null;
    target.baseHeadLayout = null;
    target.toolbar = null;
    target.toolbarLayout = null;
  }
}
