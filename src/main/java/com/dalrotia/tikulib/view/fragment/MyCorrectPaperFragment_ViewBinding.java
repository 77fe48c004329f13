/*
 * Binds MyCorrectPaperFragment's recyclerView and errorView fields to their views by ID, and
 * clears them again. The constructor looks both up in the source view and fails if an ID is
 * missing or has the wrong type. unbind nulls both fields and the target, so a second unbind
 * throws.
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

public class MyCorrectPaperFragment_ViewBinding implements Unbinder {
  public MyCorrectPaperFragment target;

  @UiThread
  public MyCorrectPaperFragment_ViewBinding(MyCorrectPaperFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_correct_list, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCorrectPaperFragment target = this.target;
    // The target is nulled before the fields, so any repeated call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
  }
}
