/*
 * Binds the fourteen view fields of a MoldTestResultsFragment to views in an inflated layout, and
 * releases them later. The constructor looks up each view by id under the given root and casts it
 * to the field's type. Butterknife's Utils.findRequiredViewAsType throws if an id is missing or
 * the view has the wrong type. unbind drops the fragment reference and then nulls every field, so
 * it can succeed only once per binding.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.github.mikephil.charting.charts.LineChart;

public class MoldTestResultsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and null afterwards; unbind uses null to
   * detect a repeated call.
   */
  public MoldTestResultsFragment target;

  /**
   * Must run on the UI thread after the layout is inflated. The quoted field names only appear in
   * the exception text when a lookup fails.
   */
  @UiThread
  public MoldTestResultsFragment_ViewBinding(MoldTestResultsFragment target, View source) {
    this.target = target;

    target.llContrastivieTerm = Utils.findRequiredViewAsType(source, R.id.ll_contrastive_term, "field 'llContrastivieTerm'", LinearLayout.class);
    target.tvContrastiveTerm = Utils.findRequiredViewAsType(source, R.id.tv_contrastive_term, "field 'tvContrastiveTerm'", TextView.class);
    target.lcChart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lcChart'", LineChart.class);
    target.cpPager = Utils.findRequiredViewAsType(source, R.id.cp_pager, "field 'cpPager'", ViewPager.class);
    target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
    target.tvYAxisUnit = Utils.findRequiredViewAsType(source, R.id.tv_yaxis_unit, "field 'tvYAxisUnit'", TextView.class);
    target.rlLegend = Utils.findRequiredViewAsType(source, R.id.rl_legend, "field 'rlLegend'", RelativeLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.llTwoData = Utils.findRequiredViewAsType(source, R.id.ll_two_data, "field 'llTwoData'", LinearLayout.class);
    target.llOneData = Utils.findRequiredViewAsType(source, R.id.ll_one_data, "field 'llOneData'", LinearLayout.class);
    target.tvTotalGrade = Utils.findRequiredViewAsType(source, R.id.tv_total_grade, "field 'tvTotalGrade'", TextView.class);
    target.tvBeatThan = Utils.findRequiredViewAsType(source, R.id.tv_beat_than, "field 'tvBeatThan'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
  }

  /**
   * A second call throws IllegalStateException instead of silently doing nothing, because the
   * first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoldTestResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means that even a partly finished unbind counts as
    // done.
    this.target = null;

    // Nulling the fields lets the old view tree be garbage collected while the fragment object
    // itself lives on.
    target.llContrastivieTerm = null;
    target.tvContrastiveTerm = null;
    target.lcChart = null;
    target.cpPager = null;
    target.rvClassifyList = null;
    target.tvYAxisUnit = null;
    target.rlLegend = null;
    target.flEmpty = null;
    target.llTwoData = null;
    target.llOneData = null;
    target.tvTotalGrade = null;
    target.tvBeatThan = null;
    target.tvGrade = null;
    target.flLoading = null;
  }
}
