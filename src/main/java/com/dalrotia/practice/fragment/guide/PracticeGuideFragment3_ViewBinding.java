/*
 * Fills PracticeGuideFragment3's three row fields from the root view and sends clicks on its two
 * buttons to target.onClick. The fields are assigned before the listeners are set. unbind reverses
 * both: it nulls the fragment's row fields, detaches the button listeners and drops its own
 * references.
 */
package com.dalrotia.practice.fragment.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class PracticeGuideFragment3_ViewBinding implements Unbinder {
  public PracticeGuideFragment3 target;

  public View jumpGuideView;

  public View iKnownView;

  @UiThread
  public PracticeGuideFragment3_ViewBinding(final PracticeGuideFragment3 target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view against the expected class. A missing id or a view of another
    // type makes the constructor throw.
    target.totalCountLl = Utils.findRequiredViewAsType(source, R.id.total_count_ll, "field 'totalCountLl'", LinearLayout.class);
    target.collectRl = Utils.findRequiredViewAsType(source, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
    target.perExerciseCountRl = Utils.findRequiredViewAsType(source, R.id.per_exercise_count_up_rl, "field 'perExerciseCountRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jump_guide, "method 'onClick'");
    jumpGuideView = view;
    // Debounced, so a second click arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_known, "method 'onClick'");
    iKnownView = view;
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
    // A local copy is kept so the fragment's fields can still be cleared after this.target is
    // nulled to mark the binding as released.
    PracticeGuideFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading these rows in the fragment, for example in initData, would throw
    // NullPointerException.
    target.totalCountLl = null;
    target.collectRl = null;
    target.perExerciseCountRl = null;

    jumpGuideView.setOnClickListener(null);
    jumpGuideView = null;
    iKnownView.setOnClickListener(null);
    iKnownView = null;
  }
}
