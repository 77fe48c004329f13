/*
 * Fills jumpGuide, iKnown and title on LearnPracticeGuideFragment2 from views found by id under
 * the source view, and nulls all three when unbind runs.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class LearnPracticeGuideFragment2_ViewBinding implements Unbinder {
  public LearnPracticeGuideFragment2 target;

  @UiThread
  public LearnPracticeGuideFragment2_ViewBinding(LearnPracticeGuideFragment2 target,
      View source) {
    this.target = target;

    // These lookups are required; if the inflated layout lacks one of the ids, construction fails
    // with an error that names the field.
    target.jumpGuide = Utils.findRequiredViewAsType(source, R.id.jump_guide, "field 'jumpGuide'", TextView.class);
    target.iKnown = Utils.findRequiredViewAsType(source, R.id.i_known, "field 'iKnown'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPracticeGuideFragment2 target = this.target;
    // Unbinding twice finds target already null and throws, so each binding allows a single
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpGuide = null;
    target.iKnown = null;
    target.title = null;
  }
}
