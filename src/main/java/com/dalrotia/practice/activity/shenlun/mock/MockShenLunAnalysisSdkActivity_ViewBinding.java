/*
 * Fills the activity's view fields with views looked up by resource id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so the activity's layout must already be attached when it runs. Every lookup is
 * required: a missing id or a view of the wrong class makes Utils throw during construction,
 * before any later field is set. After unbind, target is null, so a second unbind throws instead
 * of clearing twice.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class MockShenLunAnalysisSdkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  public MockShenLunAnalysisSdkActivity target;

  @UiThread
  public MockShenLunAnalysisSdkActivity_ViewBinding(MockShenLunAnalysisSdkActivity target) {
    // The decor view is the top of the window's view tree, so ids anywhere in the activity's
    // content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockShenLunAnalysisSdkActivity_ViewBinding(MockShenLunAnalysisSdkActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The field fromWhere is filled from the view whose id is title, not from an id of the same
    // name.
    target.fromWhere = Utils.findRequiredViewAsType(source, R.id.title, "field 'fromWhere'", TextView.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
    target.analysisCardLl = Utils.findRequiredViewAsType(source, R.id.analysis_card, "field 'analysisCardLl'", LinearLayout.class);
    target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
    target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.eDownLoadView = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'eDownLoadView'", EDownLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockShenLunAnalysisSdkActivity target = this.target;
    // Reading target into a local and checking it before nulling makes repeated unbind calls fail
    // loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views, so code that touches these
    // fields after unbind sees null.
    target.back = null;
    target.fromWhere = null;
    target.currentPosition = null;
    target.titleBar = null;
    target.analysisMoreLl = null;
    target.analysisCardLl = null;
    target.splitView = null;
    target.topIndicator = null;
    target.topViewPager = null;
    target.bottomIndicator = null;
    target.bottomViewPager = null;
    target.errorView = null;
    target.eDownLoadView = null;
  }
}
