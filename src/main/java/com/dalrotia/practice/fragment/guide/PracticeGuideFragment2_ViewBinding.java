/*
 * Connects PracticeGuideFragment2's two buttons to its onClick. The constructor looks both views
 * up in the root and attaches debouncing listeners. unbind detaches those listeners and clears
 * every stored reference, and it may run only once.
 */
package com.dalrotia.practice.fragment.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class PracticeGuideFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding was already released.
   */
  public PracticeGuideFragment2 target;

  public View jumpGuideView;

  public View iKnownView;

  @UiThread
  public PracticeGuideFragment2_ViewBinding(final PracticeGuideFragment2 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so the constructor fails before any listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.jump_guide, "method 'onClick'");
    jumpGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_known, "method 'onClick'");
    iKnownView = view;
    // Both listeners forward to the same target.onClick, which tells the buttons apart by id.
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
    // Guards against a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    jumpGuideView.setOnClickListener(null);
    jumpGuideView = null;
    iKnownView.setOnClickListener(null);
    iKnownView = null;
  }
}
