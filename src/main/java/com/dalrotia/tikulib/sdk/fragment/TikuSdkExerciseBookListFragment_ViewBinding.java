/*
 * Binds the exercise-book list fragment's viewPager, tabLayout, errorView and llWholePage from its
 * inflated view, failing if any required id is absent. unbind nulls all four fields and the stored
 * target, so a fragment whose views are gone holds no references to them.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.tablayout.SlidingTabLayout;

public class TikuSdkExerciseBookListFragment_ViewBinding implements Unbinder {
  public TikuSdkExerciseBookListFragment target;

  @UiThread
  public TikuSdkExerciseBookListFragment_ViewBinding(TikuSdkExerciseBookListFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", ViewErrorView.class);
    target.llWholePage = Utils.findRequiredViewAsType(source, R.id.ll_whole_page, "field 'llWholePage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuSdkExerciseBookListFragment target = this.target;
    // After the first unbind the target is null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.errorView = null;
    target.llWholePage = null;
  }
}
