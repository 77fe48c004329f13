/*
 * Binds the views of a TikuSdkHomeSecondFragment layout to that fragment's fields and later
 * releases them. The constructor looks up each view by resource id inside the given root view and
 * stores it on the target. unbind() then nulls every one of those fields and drops the target, so
 * each binding can be unbound only once.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.widget.TikuSdkPageHeadView;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.droptablayout.SlidingTabLayoutWithDrop;
import com.google.android.material.appbar.AppBarLayout;

public class TikuSdkHomeSecondFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * released.
   */
  public TikuSdkHomeSecondFragment target;

  @UiThread
  public TikuSdkHomeSecondFragment_ViewBinding(TikuSdkHomeSecondFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tikuSdkPageHeadView = Utils.findRequiredViewAsType(source, R.id.head_view_school_function, "field 'tikuSdkPageHeadView'", TikuSdkPageHeadView.class);
    target.teacherRecommend = Utils.findRequiredViewAsType(source, R.id.rl_teacher_recommend, "field 'teacherRecommend'", RelativeLayout.class);
    target.commonRecycleView = Utils.findRequiredViewAsType(source, R.id.main_no_scroll_view, "field 'commonRecycleView'", RecyclerView.class);
    target.rlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper_rl, "field 'rlPaper'", RelativeLayout.class);
    target.llToExamPaper = Utils.findRequiredViewAsType(source, R.id.ll_to_exam_paper, "field 'llToExamPaper'", LinearLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.exercise_drop_menu, "field 'dropDownMenu'", SlidingTabLayoutWithDrop.class);
    // This field is bound with findRequiredView, so it is looked up as a plain View with no type
    // check.
    target.ll_exercise_drop = Utils.findRequiredView(source, R.id.ll_exercise_drop, "field 'll_exercise_drop'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuSdkHomeSecondFragment target = this.target;
    // A second unbind() fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.tikuSdkPageHeadView = null;
    target.teacherRecommend = null;
    target.commonRecycleView = null;
    target.rlPaper = null;
    target.llToExamPaper = null;
    target.noScrollViewPager = null;
    target.dropDownMenu = null;
    target.ll_exercise_drop = null;
    target.recyclerView = null;
    target.app_bar_layout = null;
  }
}
