/*
 * Sets PracticeGuideFragment4's two row fields and sends clicks on its begin button to
 * target.onClick. unbind nulls the fragment's fields, removes the listener and forgets the button,
 * so a fragment that outlives its view does not keep the old views alive.
 */
package com.dalrotia.practice.fragment.guide;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class PracticeGuideFragment4_ViewBinding implements Unbinder {
  public PracticeGuideFragment4 target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  public View beginPracticeView;

  @UiThread
  public PracticeGuideFragment4_ViewBinding(final PracticeGuideFragment4 target, View source) {
    this.target = target;

    View view;
    // Type-checked lookups: the constructor throws if either id is missing or refers to a view
    // that is not a RelativeLayout.
    target.collectRl = Utils.findRequiredViewAsType(source, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
    target.perExerciseCountRl = Utils.findRequiredViewAsType(source, R.id.per_exercise_count_up_rl, "field 'perExerciseCountRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.begin_practice, "method 'onClick'");
    beginPracticeView = view;
    // Debounced, so a repeat click that arrives before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after the binding has marked itself as
    // released.
    PracticeGuideFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectRl = null;
    target.perExerciseCountRl = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the fragment.
    beginPracticeView.setOnClickListener(null);
    beginPracticeView = null;
  }
}
