/*
 * Assigns AnalysisBottomFragment's recyclerView field from the root view and clears it on unbind.
 * It keeps no other state.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class AnalysisBottomFragment_ViewBinding implements Unbinder {
  public AnalysisBottomFragment target;

  @UiThread
  public AnalysisBottomFragment_ViewBinding(AnalysisBottomFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisBottomFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
