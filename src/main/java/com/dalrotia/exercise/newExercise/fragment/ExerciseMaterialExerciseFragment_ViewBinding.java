/*
 * Butter Knife binding for the fragment's options list: the constructor finds R.id.options in the
 * given view and stores it on the target, and unbind clears that field and the target link.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ExerciseMaterialExerciseFragment_ViewBinding implements Unbinder {
  public ExerciseMaterialExerciseFragment target;

  @UiThread
  public ExerciseMaterialExerciseFragment_ViewBinding(ExerciseMaterialExerciseFragment target,
      View source) {
    this.target = target;

    // Throws if R.id.options is absent or is not a RecyclerView, naming the field in the message.
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseMaterialExerciseFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
  }
}
