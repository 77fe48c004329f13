/*
 * Binds the views of the inflated layout to the fragment's public fields and clears them again.
 * The constructor looks up each view by id; findRequiredViewAsType and findRequiredView throw when
 * an id is missing from the layout, and the typed variant also casts to the field's class. unbind
 * nulls every field so that the fragment stops holding the old view tree, and it refuses to run
 * twice.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class SingleSubjectiveMaterialAnalysisFragment_ViewBinding implements Unbinder {
  public SingleSubjectiveMaterialAnalysisFragment target;

  @UiThread
  public SingleSubjectiveMaterialAnalysisFragment_ViewBinding(
      SingleSubjectiveMaterialAnalysisFragment target, View source) {
    // The target is kept so that unbind knows which fragment's fields to clear; it is set to null
    // there to mark the binding as spent.
    this.target = target;

    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.tvMaterialDes = Utils.findRequiredViewAsType(source, R.id.tv_material_des, "field 'tvMaterialDes'", TextView.class);
    target.tvMaterialContent = Utils.findRequiredViewAsType(source, R.id.tv_material_content, "field 'tvMaterialContent'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
    target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
    target.zuoDaFenXi = Utils.findRequiredViewAsType(source, R.id.zuo_da_fen_xi, "field 'zuoDaFenXi'", TextView.class);
    target.daAnJieXi = Utils.findRequiredViewAsType(source, R.id.da_an_jie_xi, "field 'daAnJieXi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
    target.rlExerciseStemVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_stem_video, "field 'rlExerciseStemVideo'", RelativeLayout.class);
    target.llStemAccFile = Utils.findRequiredViewAsType(source, R.id.ll_stem_acc_file, "field 'llStemAccFile'", AccessoriesFileLayout.class);
    target.llMaterialAccFile = Utils.findRequiredViewAsType(source, R.id.ll_material_acc_file, "field 'llMaterialAccFile'", AccessoriesFileLayout.class);
    // viewInput is bound with the untyped lookup, matching its declared type of plain View.
    target.viewInput = Utils.findRequiredView(source, R.id.view_input, "field 'viewInput'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSubjectiveMaterialAnalysisFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a new field added to one list must be
    // added to the other as well.
    target.splitView = null;
    target.tvMaterialDes = null;
    target.tvMaterialContent = null;
    target.errorView = null;
    target.title = null;
    target.content = null;
    target.devideLine = null;
    target.elevatorLl = null;
    target.zuoDaFenXi = null;
    target.daAnJieXi = null;
    target.recyclerView = null;
    target.rlExerciseVideo = null;
    target.rlExerciseStemVideo = null;
    target.llStemAccFile = null;
    target.llMaterialAccFile = null;
    target.viewInput = null;
  }
}
