/*
 * Binds the fragment's eight annotated view fields to views found by id in the given source view
 * and clears them again on unbind. Each lookup is required and type-checked, so a missing id or a
 * wrong view class fails at binding time with the field name in the message.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class ExerciseSubjectMultiMaterialFragment_ViewBinding implements Unbinder {
  public ExerciseSubjectMultiMaterialFragment target;

  @UiThread
  public ExerciseSubjectMultiMaterialFragment_ViewBinding(
      ExerciseSubjectMultiMaterialFragment target, View source) {
    this.target = target;

    target.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
    target.tvShenLunHint = Utils.findRequiredViewAsType(source, R.id.tv_shenlun_hint, "field 'tvShenLunHint'", TextView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
    target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
  }

  /**
   * Works only once: target is cleared first and a second call throws IllegalStateException.
   * Afterwards the fragment's view fields read null, which the null checks in its callbacks allow
   * for.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExerciseSubjectMultiMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.split = null;
    target.tvShenLunHint = null;
    target.topIndicator = null;
    target.topViewPager = null;
    target.bottomIndicator = null;
    target.bottomViewPager = null;
    target.llTitle = null;
    target.errorView = null;
  }
}
