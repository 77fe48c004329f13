/*
 * Binds the two views of OldExamFragmentContent from the inflated layout and clears them again.
 * The constructor looks up each id and fails if the view is missing or has another type. unbind
 * nulls both fields and throws if it is called a second time.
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

public class OldExamFragmentContent_ViewBinding implements Unbinder {
  public OldExamFragmentContent target;

  @UiThread
  public OldExamFragmentContent_ViewBinding(OldExamFragmentContent target, View source) {
    this.target = target;

    target.mExamPagerListRecycler = Utils.findRequiredViewAsType(source, R.id.exam_pager_list, "field 'mExamPagerListRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldExamFragmentContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above.
    this.target = null;

    target.mExamPagerListRecycler = null;
    target.emptyView = null;
  }
}
