/*
 * Binds recyclerView and errorView of a MyBuyCorrectionFragment by id from the inflated layout,
 * throwing if either view is missing. unbind nulls both fields and throws on a repeated call.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class MyBuyCorrectionFragment_ViewBinding implements Unbinder {
  public MyBuyCorrectionFragment target;

  @UiThread
  public MyBuyCorrectionFragment_ViewBinding(MyBuyCorrectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBuyCorrectionFragment target = this.target;
    // target turns null after the first unbind, so this check rejects the second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
  }
}
