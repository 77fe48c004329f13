/*
 * Butter Knife binding for the fragment's recyclerView: the constructor finds R.id.recyclerView in
 * the given view and stores it on the target, and unbind clears that field and the target link.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ExerciseBookMockBottomFragment_ViewBinding implements Unbinder {
  public ExerciseBookMockBottomFragment target;

  @UiThread
  public ExerciseBookMockBottomFragment_ViewBinding(ExerciseBookMockBottomFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookMockBottomFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
