/*
 * Butter Knife binding for the multi-option fragment: the constructor finds the root layout, the
 * options list and the submit button in the given view and stores each on the target, and unbind
 * clears all three fields and the target link.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ExerciseMaterialExerciseMultiFragment_ViewBinding implements Unbinder {
  public ExerciseMaterialExerciseMultiFragment target;

  @UiThread
  public ExerciseMaterialExerciseMultiFragment_ViewBinding(
      ExerciseMaterialExerciseMultiFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of another type, naming the field in the message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RecyclerView.class);
    target.btnSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.btnSubmitAnswer, "field 'btnSubmitAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseMaterialExerciseMultiFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.options = null;
    target.btnSubmitAnswer = null;
  }
}
