/*
 * Binds recyclerView to rv_correct_list and errorView to error_view in a MyCorrectMockFragment,
 * throwing if either view is missing. unbind nulls both fields and throws if it is called again.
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

public class MyCorrectMockFragment_ViewBinding implements Unbinder {
  public MyCorrectMockFragment target;

  @UiThread
  public MyCorrectMockFragment_ViewBinding(MyCorrectMockFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_correct_list, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCorrectMockFragment target = this.target;
    // target turns null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
  }
}
