/*
 * Binds the activity's RecyclerView into studyRecord after the base class binds its own views, and
 * clears it again on unbind.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshActivity_ViewBinding;

public class ExerciseBookRecentActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  public ExerciseBookRecentActivity target;

  @UiThread
  public ExerciseBookRecentActivity_ViewBinding(ExerciseBookRecentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseBookRecentActivity_ViewBinding(ExerciseBookRecentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.studyRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'studyRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseBookRecentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyRecord = null;

    // Clears this class's field before the base class releases its own bindings.
    super.unbind();
  }
}
