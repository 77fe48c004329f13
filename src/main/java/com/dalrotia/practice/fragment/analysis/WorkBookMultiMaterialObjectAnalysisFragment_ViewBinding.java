/*
 * Butter Knife binding for the analysis fragment. On construction it looks up each annotated view
 * in the given root view and assigns it to the matching public field; unbind clears those fields
 * and the held target.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class WorkBookMultiMaterialObjectAnalysisFragment_ViewBinding implements Unbinder {
  public WorkBookMultiMaterialObjectAnalysisFragment target;

  @UiThread
  public WorkBookMultiMaterialObjectAnalysisFragment_ViewBinding(
      WorkBookMultiMaterialObjectAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain all five ids with these view types.
    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_object_pager, "field 'vpPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBookMultiMaterialObjectAnalysisFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws. The fields are then
    // nulled so the fragment drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitView = null;
    target.topIndicator = null;
    target.topViewPager = null;
    target.errorView = null;
    target.vpPager = null;
  }
}
