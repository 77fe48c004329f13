/*
 * Binds the analysis fragment's scroll view and error view to its public fields after the parent
 * binding has bound the base class's views. The constructor looks each view up by id as a required
 * view of the given type. unbind nulls this class's fields first and then hands off to the parent,
 * and it throws if it is called a second time.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.emptyview.EViewErrorView;

public class ExerciseSubjectiveAnalysisFragment_ViewBinding extends ExerciseBaseSubjectiveFragment_ViewBinding {
  public ExerciseSubjectiveAnalysisFragment target;

  @UiThread
  public ExerciseSubjectiveAnalysisFragment_ViewBinding(ExerciseSubjectiveAnalysisFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type fails here with the quoted field name, instead
    // of leaving a null field.
    target.svRootView = Utils.findRequiredViewAsType(source, R.id.sv_root_view, "field 'svRootView'", ScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
  }

  @Override
  public void unbind() {
    ExerciseSubjectiveAnalysisFragment target = this.target;
    // Clearing target right after this check makes a second unbind throw rather than silently run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svRootView = null;
    target.errorView = null;

    super.unbind();
  }
}
