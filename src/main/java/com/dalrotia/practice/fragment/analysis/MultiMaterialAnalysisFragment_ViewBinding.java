/*
 * Binds the twelve view fields of MultiMaterialAnalysisFragment to views found under a given root
 * view, and clears them again on unbind. The constructor looks up each view by its resource id and
 * casts it to the field's type; the quoted field name is used in the message if the lookup fails.
 * unbind nulls the same fields, so the fragment no longer holds the views. The instance keeps its
 * target only between these two calls.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class MultiMaterialAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards, which is how a second
   * unbind is detected.
   */
  public MultiMaterialAnalysisFragment target;

  @UiThread
  public MultiMaterialAnalysisFragment_ViewBinding(MultiMaterialAnalysisFragment target,
      View source) {
    this.target = target;

    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The field name and the id differ here: rlStemVideo is filled from rl_exercise_video_2.
    target.rlStemVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video_2, "field 'rlStemVideo'", RelativeLayout.class);
    target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
    target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
    target.zuoDaFenXi = Utils.findRequiredViewAsType(source, R.id.zuo_da_fen_xi, "field 'zuoDaFenXi'", TextView.class);
    target.daAnJieXi = Utils.findRequiredViewAsType(source, R.id.da_an_jie_xi, "field 'daAnJieXi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiMaterialAnalysisFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeat call always reports the
    // bindings as already cleared.
    this.target = null;

    target.splitView = null;
    target.topIndicator = null;
    target.topViewPager = null;
    target.errorView = null;
    target.title = null;
    target.content = null;
    target.rlStemVideo = null;
    target.devideLine = null;
    target.elevatorLl = null;
    target.zuoDaFenXi = null;
    target.daAnJieXi = null;
    target.recyclerView = null;
  }
}
