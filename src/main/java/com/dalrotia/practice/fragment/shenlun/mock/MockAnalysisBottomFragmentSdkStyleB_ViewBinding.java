/*
 * Connects MockAnalysisBottomFragmentSdkStyleB's ButterKnife fields to views in an inflated
 * layout, and releases them again. The constructor looks up each id in source and assigns it to
 * the matching field. findRequiredViewAsType fails when a view is absent or has another type,
 * naming the field in its message. unbind sets every one of those fields to null and drops the
 * target.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class MockAnalysisBottomFragmentSdkStyleB_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public MockAnalysisBottomFragmentSdkStyleB target;

  @UiThread
  public MockAnalysisBottomFragmentSdkStyleB_ViewBinding(MockAnalysisBottomFragmentSdkStyleB target, View source) {
    this.target = target;

    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
    target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
    target.zuoDaFenXi = Utils.findRequiredViewAsType(source, R.id.zuo_da_fen_xi, "field 'zuoDaFenXi'", TextView.class);
    target.daAnJieXi = Utils.findRequiredViewAsType(source, R.id.da_an_jie_xi, "field 'daAnJieXi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShapeView = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'tvShapeView'", TextView.class);
    target.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockAnalysisBottomFragmentSdkStyleB target = this.target;
    // A second call throws IllegalStateException instead of silently clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInput = null;
    target.title = null;
    target.content = null;
    target.devideLine = null;
    target.elevatorLl = null;
    target.zuoDaFenXi = null;
    target.daAnJieXi = null;
    target.recyclerView = null;
    target.tvShapeView = null;
    target.tvInputView = null;
  }
}
