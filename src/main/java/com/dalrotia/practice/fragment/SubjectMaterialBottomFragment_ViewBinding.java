/*
 * Binds the fragment's RecyclerView and holder space by id and nulls both again on unbind.
 */
package com.dalrotia.practice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class SubjectMaterialBottomFragment_ViewBinding implements Unbinder {
  public SubjectMaterialBottomFragment target;

  @UiThread
  public SubjectMaterialBottomFragment_ViewBinding(SubjectMaterialBottomFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // holderSpace is a plain View, so no type check is needed, only a check that the view exists.
    target.holderSpace = Utils.findRequiredView(source, R.id.holder_space, "field 'holderSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectMaterialBottomFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.holderSpace = null;
  }
}
