/*
 * Connects a workbook-analysis fragment to its layout, filling five view fields by id in the
 * constructor and nulling them in unbind(). A second unbind() on the same binding throws.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;
import com.ui.libui.emptyview.EViewErrorView;

public class BaseWorkBookAnalysisFragment_ViewBinding implements Unbinder {
  public BaseWorkBookAnalysisFragment fragment;

  /**
   * Runs on the UI thread against the inflated root view. Any missing id or mismatched view class
   * throws during construction.
   */
  @UiThread
  public BaseWorkBookAnalysisFragment_ViewBinding(BaseWorkBookAnalysisFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    // The lookup goes by the id recyclerView. The differently cased field name appears only in the
    // error text.
    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    fragment.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
    fragment.tvShapeView = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'tvShapeView'", ShapeTextView.class);
    fragment.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWorkBookAnalysisFragment target = this.fragment;
    // Rejects a repeated unbind() on the same binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After these assignments, fragment code that reads these fields gets null.
    target.errorView = null;
    target.recyclerview = null;
    target.tvInputView = null;
    target.tvShapeView = null;
    target.llInput = null;
  }
}
