/*
 * Fills the public view fields of ErrorAnalysisSdkPage from its layout by resource id, with the
 * same ids and types as the ErrorAnalysisPage binding. Unbind nulls them again.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.EDownLoadView;

public class ErrorAnalysisSdkPage_ViewBinding implements Unbinder {
  public ErrorAnalysisSdkPage target;

  @UiThread
  public ErrorAnalysisSdkPage_ViewBinding(ErrorAnalysisSdkPage target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAnalysisSdkPage_ViewBinding(ErrorAnalysisSdkPage target, View source) {
    this.target = target;

    // A missing id or a view of another class throws during construction instead of leaving a null
    // field.
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    // Some names differ from their ids: fromWhere reads R.id.title, toBack reads R.id.back and
    // viewPager reads R.id.error_analysis_viewPager.
    target.fromWhere = Utils.findRequiredViewAsType(source, R.id.title, "field 'fromWhere'", TextView.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.error_analysis_viewPager, "field 'viewPager'", ViewPager.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.toBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'toBack'", ImageView.class);
    // Bound without a type check, so titleBar accepts any view class under R.id.titlebar.
    target.titleBar = Utils.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
    target.draftPaperLl = Utils.findRequiredViewAsType(source, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
    target.analysisCardL = Utils.findRequiredViewAsType(source, R.id.analysis_card, "field 'analysisCardL'", LinearLayout.class);
    target.eDownLoadView = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'eDownLoadView'", EDownLoadView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_txt, "field 'collectText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAnalysisSdkPage target = this.target;
    // target is null after the first unbind, so clearing twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the page keeps no view references
    // afterward.
    target.currentPosition = null;
    target.collect = null;
    target.fromWhere = null;
    target.collectLl = null;
    target.viewPager = null;
    target.flEmpty = null;
    target.toBack = null;
    target.titleBar = null;
    target.analysisMoreLl = null;
    target.draftPaperLl = null;
    target.analysisCardL = null;
    target.eDownLoadView = null;
    target.collectText = null;
  }
}
