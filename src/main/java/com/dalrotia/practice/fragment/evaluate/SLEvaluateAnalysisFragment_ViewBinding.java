/*
 * Connects the four annotated view fields of SLEvaluateAnalysisFragment to the inflated layout and
 * clears them again. The constructor looks each id up in the source view, and unbind sets the same
 * fields to null.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

public class SLEvaluateAnalysisFragment_ViewBinding implements Unbinder {
  public SLEvaluateAnalysisFragment target;

  @UiThread
  public SLEvaluateAnalysisFragment_ViewBinding(SLEvaluateAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the quoted field name
    // appears in that error.
    target.rvMaterialParseList = Utils.findRequiredViewAsType(source, R.id.rv_material_parse_list, "field 'rvMaterialParseList'", RecyclerView.class);
    target.handler = Utils.findRequiredViewAsType(source, R.id.handler, "field 'handler'", ImageButton.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPagerFixed.class);
    target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SLEvaluateAnalysisFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMaterialParseList = null;
    target.handler = null;
    target.vpPager = null;
    target.bottomIndicator = null;
  }
}
