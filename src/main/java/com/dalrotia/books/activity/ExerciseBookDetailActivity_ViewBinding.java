/*
 * Connects seven views of an exercise-book detail layout to fields on its activity, and later
 * clears those fields. Building the binding finds each view by id under a root view and stores it
 * on the activity. unbind drops the activity reference and sets every bound field back to null,
 * and it may run only once for each binding.
 */
package com.dalrotia.books.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.books.widget.ExerciseBookHeader;
import com.dalrotia.books.widget.ExerciseBookLockedSoloHeader;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.tablayout.SlidingTabLayout;

public class ExerciseBookDetailActivity_ViewBinding implements Unbinder {
  private ExerciseBookDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  @UiThread
  public ExerciseBookDetailActivity_ViewBinding(ExerciseBookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseBookDetailActivity_ViewBinding(ExerciseBookDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the layout or the view
    // is not of the stated class, so a mismatched layout fails at binding time instead of leaving
    // a null field.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.emi_detail_exercise_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.exerciseBookHeader = Utils.findRequiredViewAsType(source, R.id.view_book_header, "field 'exerciseBookHeader'", ExerciseBookHeader.class);
    target.lockedSoloHeader = Utils.findRequiredViewAsType(source, R.id.view_book_header_locked, "field 'lockedSoloHeader'", ExerciseBookLockedSoloHeader.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.commonTitleBar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.exerciseBookHeader = null;
    target.lockedSoloHeader = null;
    target.appBarLayout = null;
    target.llTabLayout = null;
  }
}
