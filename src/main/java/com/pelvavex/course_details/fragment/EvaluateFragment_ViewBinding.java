/*
 * Binds three required views of EvaluateFragment: the constructor finds the refresh layout, the
 * appraisal list and the no-data layout by id in the source view and assigns them to the
 * fragment's fields, failing if any is missing or of the wrong type, while unbind releases them
 * again.
 */
package com.pelvavex.course_details.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
  public EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.allAppraiseRecycler = Utils.findRequiredViewAsType(source, R.id.all_appraise_recycler, "field 'allAppraiseRecycler'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  /**
   * Works once: it drops the target reference before nulling the fields, so a second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.allAppraiseRecycler = null;
    target.llNoData = null;
  }
}
