/*
 * Fills the fragment's exerciseOtherType field from the view with id exercise_other_type when
 * constructed, and sets it back to null on unbind.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class BlankOtherTypeFragment_ViewBinding implements Unbinder {
  public BlankOtherTypeFragment target;

  @UiThread
  public BlankOtherTypeFragment_ViewBinding(BlankOtherTypeFragment target, View source) {
    this.target = target;

    // Looks the view up under source and casts it to TextView; the quoted field name is used in
    // the error raised if the view is missing.
    target.exerciseOtherType = Utils.findRequiredViewAsType(source, R.id.exercise_other_type, "field 'exerciseOtherType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankOtherTypeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseOtherType = null;
  }
}
