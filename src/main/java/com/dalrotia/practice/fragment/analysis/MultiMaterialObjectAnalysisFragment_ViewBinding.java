/*
 * Binds the five view fields of MultiMaterialObjectAnalysisFragment to views under a root view and
 * clears them on unbind, matching the fragment's @BindView declarations.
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

public class MultiMaterialObjectAnalysisFragment_ViewBinding implements Unbinder {
  public MultiMaterialObjectAnalysisFragment target;

  @UiThread
  public MultiMaterialObjectAnalysisFragment_ViewBinding(MultiMaterialObjectAnalysisFragment target,
      View source) {
    this.target = target;

    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    // vp_object_pager must exist in the fragment's layout, because setupPagers uses vpPager
    // without a null check.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_object_pager, "field 'vpPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiMaterialObjectAnalysisFragment target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitView = null;
    target.topIndicator = null;
    target.topViewPager = null;
    target.errorView = null;
    // After this, any use of these fields, for example in setupPagers, would throw
    // NullPointerException.
    target.vpPager = null;
  }
}
