/*
 * Fills jumpGuide, iKnown and title on LearnPracticeGuideFragment1 from views found by id under
 * the source view, and sets all three back to null on unbind.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class LearnPracticeGuideFragment1_ViewBinding implements Unbinder {
  public LearnPracticeGuideFragment1 target;

  @UiThread
  public LearnPracticeGuideFragment1_ViewBinding(LearnPracticeGuideFragment1 target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails right here with an error
    // naming the field.
    target.jumpGuide = Utils.findRequiredViewAsType(source, R.id.jump_guide, "field 'jumpGuide'", TextView.class);
    target.iKnown = Utils.findRequiredViewAsType(source, R.id.i_known, "field 'iKnown'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPracticeGuideFragment1 target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpGuide = null;
    target.iKnown = null;
    target.title = null;
  }
}
