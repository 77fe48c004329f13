/*
 * Binds the title and material TextViews of ErrorMaterialExerciseFragment, after the base class
 * binding has handled the inherited fields. unbind clears these two fields and then hands off to
 * the base unbind.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class ErrorMaterialExerciseFragment_ViewBinding extends BaseErrorRecordFragment_ViewBinding {
  public ErrorMaterialExerciseFragment target;

  @UiThread
  public ErrorMaterialExerciseFragment_ViewBinding(ErrorMaterialExerciseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvMypaperExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_mypaper_exercise_title, "field 'tvMypaperExerciseTitle'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorMaterialExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMypaperExerciseTitle = null;
    target.tvMaterial = null;

    // The base unbind runs last. A second call throws above, before the base bindings are touched.
    super.unbind();
  }
}
