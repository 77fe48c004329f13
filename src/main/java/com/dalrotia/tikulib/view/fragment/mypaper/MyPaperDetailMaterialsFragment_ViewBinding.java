/*
 * Binds four views of the materials fragment, found by ID in the source view, onto the target's
 * fields after the parent binding has bound its own. unbind clears these four fields first and
 * then calls the parent's unbind, so the parent's cleanup runs last.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.tikulib.R;

public class MyPaperDetailMaterialsFragment_ViewBinding extends BaseMyPaperExerciseFragment_ViewBinding {
  public MyPaperDetailMaterialsFragment target;

  @UiThread
  public MyPaperDetailMaterialsFragment_ViewBinding(MyPaperDetailMaterialsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.tvMaterialoption = Utils.findRequiredViewAsType(source, R.id.tv_materialoption, "field 'tvMaterialoption'", TextView.class);
    target.handler = Utils.findRequiredViewAsType(source, R.id.handler, "field 'handler'", ImageButton.class);
    target.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
  }

  @Override
  public void unbind() {
    MyPaperDetailMaterialsFragment target = this.target;
    // The target field is nulled on the first unbind, so a second call finds it null and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterial = null;
    target.tvMaterialoption = null;
    target.handler = null;
    target.split = null;

    super.unbind();
  }
}
