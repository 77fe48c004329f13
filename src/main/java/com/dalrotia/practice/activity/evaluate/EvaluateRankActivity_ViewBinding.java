/*
 * Binds EvaluateRankActivity's title bar field to the view with id common_title, using Butter
 * Knife's required-view lookup, which fails if the view is missing or of another type. The
 * one-argument constructor searches from the window's decor view. unbind nulls the field and the
 * target, and a second call throws IllegalStateException.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class EvaluateRankActivity_ViewBinding implements Unbinder {
  public EvaluateRankActivity target;

  @UiThread
  public EvaluateRankActivity_ViewBinding(EvaluateRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateRankActivity_ViewBinding(EvaluateRankActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
  }
}
