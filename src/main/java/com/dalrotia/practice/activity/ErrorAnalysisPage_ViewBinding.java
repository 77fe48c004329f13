/*
 * Copies the views of ErrorAnalysisPage into its public fields, by resource id. Unbind nulls them
 * again, and a second unbind throws.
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

public class ErrorAnalysisPage_ViewBinding implements Unbinder {
  public ErrorAnalysisPage target;

  @UiThread
  public ErrorAnalysisPage_ViewBinding(ErrorAnalysisPage target) {
    // Uses the window's decor view as the root, which only works once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAnalysisPage_ViewBinding(ErrorAnalysisPage target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has another class, so layout
    // changes surface here.
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    // Field and id names differ in places: fromWhere comes from R.id.title, toBack from R.id.back
    // and analysisMoreLl from R.id.analysis_more.
    target.fromWhere = Utils.findRequiredViewAsType(source, R.id.title, "field 'fromWhere'", TextView.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.error_analysis_viewPager, "field 'viewPager'", ViewPager.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.toBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'toBack'", ImageView.class);
    // Bound as a plain View with no cast, so any view class is accepted for the title bar id.
    target.titleBar = Utils.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
    target.draftPaperLl = Utils.findRequiredViewAsType(source, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
    target.analysisCardL = Utils.findRequiredViewAsType(source, R.id.analysis_card, "field 'analysisCardL'", LinearLayout.class);
    // The download field must be an EDownLoadView in the layout under R.id.rl_download.
    target.eDownLoadView = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'eDownLoadView'", EDownLoadView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_txt, "field 'collectText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAnalysisPage target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the page keeps no view references once bindings are cleared.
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
