/*
 * Looks up the list, refresh and empty-state views in a root view and stores them in the matching
 * public fields of MyCollectedActivity. It also puts a debouncing click listener on the back icon
 * that calls the activity's onViewClicked. The one-argument constructor searches the window's
 * decor view. unbind reverses all of this and may run only once.
 */
package com.pelvavex.course_details.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectedActivity_ViewBinding implements Unbinder {
  public MyCollectedActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  public View backView;

  @UiThread
  public MyCollectedActivity_ViewBinding(MyCollectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectedActivity_ViewBinding(final MyCollectedActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // A required lookup, so the layout must contain iv_back; the description names the method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectedActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refresh = null;
    target.llNoData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
