/*
 * Extends the base fragment's binding. The super constructor binds the base class's fields, and
 * this constructor then binds the fields declared by WorkBookMaterialsAnalysisFragment. unbind
 * clears the subclass fields first, then calls the base unbind.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class WorkBookMaterialsAnalysisFragment_ViewBinding extends BaseWorkBookAnalysisFragment_ViewBinding {
  public WorkBookMaterialsAnalysisFragment target;

  @UiThread
  public WorkBookMaterialsAnalysisFragment_ViewBinding(WorkBookMaterialsAnalysisFragment target,
      View source) {
    // The base binding must run first so the base class's views are assigned before the subclass's
    // views.
    super(target, source);

    // Kept as its own typed field so the subclass fields can be cleared later without a cast.
    this.target = target;

    target.tvMypaperExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_mypaper_exercise_title, "field 'tvMypaperExerciseTitle'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.rlMaterialExercise = Utils.findRequiredViewAsType(source, R.id.rl_material_exercise, "field 'rlMaterialExercise'", RelativeLayout.class);
    // Because target is typed as WorkBookMaterialsAnalysisFragment, errorView here resolves to the
    // field that subclass declares. Any errorView in the base class is a separate field.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
    target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
    target.llAccFile = Utils.findRequiredViewAsType(source, R.id.ll_acc_file, "field 'llAccFile'", AccessoriesFileLayout.class);
  }

  @Override
  public void unbind() {
    WorkBookMaterialsAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMypaperExerciseTitle = null;
    target.tvMaterial = null;
    target.rlMaterialExercise = null;
    target.errorView = null;
    target.split = null;
    target.rlExerciseVideo = null;
    target.llAccFile = null;

    // Runs after the subclass fields are cleared. A second call to unbind already throws at the
    // check above.
    super.unbind();
  }
}
