/*
 * Binds ErrorExerciseRecordFragment's RecyclerView and error view from the inflated layout by id,
 * and unbind sets both fields back to null. findRequiredViewAsType fails if a view is missing or
 * has the wrong type, and its message carries the field name.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class ErrorExerciseRecordFragment_ViewBinding implements Unbinder {
  public ErrorExerciseRecordFragment target;

  @UiThread
  public ErrorExerciseRecordFragment_ViewBinding(ErrorExerciseRecordFragment target,
      View source) {
    this.target = target;

    target.rvErrorExerciseRecord = Utils.findRequiredViewAsType(source, R.id.rv_error_exercise_record, "field 'rvErrorExerciseRecord'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorExerciseRecordFragment target = this.target;
    // target is set to null before the fields are cleared, so calling unbind a second time throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvErrorExerciseRecord = null;
    target.errorView = null;
  }
}
