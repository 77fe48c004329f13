/*
 * Butter Knife binding for BaseMyPaperExerciseFragment. The constructor assigns recyclerView from
 * R.id.recycler_view and throws if that view is missing or is not a RecyclerView; unbind clears
 * the field again.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

/**
 * Binds the question list of BaseMyPaperExerciseFragment; subclasses' bindings extend it.
 */
public class BaseMyPaperExerciseFragment_ViewBinding implements Unbinder {
  public BaseMyPaperExerciseFragment target;

  @UiThread
  public BaseMyPaperExerciseFragment_ViewBinding(BaseMyPaperExerciseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMyPaperExerciseFragment target = this.target;
    // unbind may run once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
