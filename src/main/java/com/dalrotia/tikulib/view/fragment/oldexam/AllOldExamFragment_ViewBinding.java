/*
 * Fills AllOldExamFragment's recycler and empty view by finding them in the inflated layout, so
 * they are non-null once constructed. unbind sets both fields and the held target to null, which
 * is why the fragment's callbacks check for null.
 */
package com.dalrotia.tikulib.view.fragment.oldexam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class AllOldExamFragment_ViewBinding implements Unbinder {
  public AllOldExamFragment target;

  @UiThread
  public AllOldExamFragment_ViewBinding(AllOldExamFragment target, View source) {
    this.target = target;

    target.allExamListRecycler = Utils.findRequiredViewAsType(source, R.id.all_exam_list_recycler, "field 'allExamListRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOldExamFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allExamListRecycler = null;
    target.emptyView = null;
  }
}
