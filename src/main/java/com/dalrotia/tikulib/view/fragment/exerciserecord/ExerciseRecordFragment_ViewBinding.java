/*
 * Binds ExerciseRecordFragment's RecyclerView and error view from the inflated layout by id, and
 * unbind sets both fields back to null. A missing view or one of the wrong type makes
 * findRequiredViewAsType fail, and its message names the field.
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

public class ExerciseRecordFragment_ViewBinding implements Unbinder {
  public ExerciseRecordFragment target;

  @UiThread
  public ExerciseRecordFragment_ViewBinding(ExerciseRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseRecordFragment target = this.target;
    // Because target is nulled first, a repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
  }
}
