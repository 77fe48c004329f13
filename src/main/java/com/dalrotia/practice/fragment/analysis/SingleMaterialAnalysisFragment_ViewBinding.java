/*
 * Extends the base subjective binding so it also binds and clears the five material-view fields of
 * SingleMaterialAnalysisFragment. The base binding constructor runs first with the same target and
 * root, and then this one looks up its own views.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class SingleMaterialAnalysisFragment_ViewBinding extends BaseSubjectiveFragment_ViewBinding {
  /**
   * Typed as the subclass so its material fields can be reached; it is null after unbind.
   */
  public SingleMaterialAnalysisFragment target;

  @UiThread
  public SingleMaterialAnalysisFragment_ViewBinding(SingleMaterialAnalysisFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.tvMaterialDes = Utils.findRequiredViewAsType(source, R.id.tv_material_des, "field 'tvMaterialDes'", TextView.class);
    target.tvMaterialContent = Utils.findRequiredViewAsType(source, R.id.tv_material_content, "field 'tvMaterialContent'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.llMaterialAccFile = Utils.findRequiredViewAsType(source, R.id.ll_material_acc_file, "field 'llMaterialAccFile'", AccessoriesFileLayout.class);
  }

  @Override
  public void unbind() {
    SingleMaterialAnalysisFragment target = this.target;
    // A repeat unbind throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitView = null;
    target.tvMaterialDes = null;
    target.tvMaterialContent = null;
    target.errorView = null;
    target.llMaterialAccFile = null;

    // The base unbind is called last, after this class has nulled its own fields.
    super.unbind();
  }
}
