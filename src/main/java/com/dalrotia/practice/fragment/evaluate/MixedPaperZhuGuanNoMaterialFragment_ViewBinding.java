/*
 * Butter Knife binding that fills the fragment's recycler and placeholder fields from the root
 * view and clears them again in unbind. A second unbind throws because the target is already null.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class MixedPaperZhuGuanNoMaterialFragment_ViewBinding implements Unbinder {
  public MixedPaperZhuGuanNoMaterialFragment target;

  @UiThread
  public MixedPaperZhuGuanNoMaterialFragment_ViewBinding(
      MixedPaperZhuGuanNoMaterialFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // placeHolder is looked up as a plain View, so no type check is applied to it, only its
    // presence.
    target.placeHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MixedPaperZhuGuanNoMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.placeHolder = null;
  }
}
