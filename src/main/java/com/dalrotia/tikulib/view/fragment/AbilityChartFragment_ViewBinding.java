/*
 * Fills and clears the five view fields of AbilityChartFragment from its inflated layout, matching
 * the ids in its @BindView annotations.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class AbilityChartFragment_ViewBinding implements Unbinder {
  public AbilityChartFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type, and the
   * message names the field.
   */
  @UiThread
  public AbilityChartFragment_ViewBinding(AbilityChartFragment target, View source) {
    this.target = target;

    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectName'", TextView.class);
    target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null; the first call
   * clears every bound view field on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AbilityChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectName = null;
    target.devideLine = null;
    target.recyclerView = null;
    target.contentLl = null;
    target.errorView = null;
  }
}
