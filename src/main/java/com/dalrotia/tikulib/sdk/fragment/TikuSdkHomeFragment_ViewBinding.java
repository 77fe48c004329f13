/*
 * Looks up view_error_view in the inflated view, assigns it to the fragment's errorView, and sets
 * that field back to null on unbind.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class TikuSdkHomeFragment_ViewBinding implements Unbinder {
  public TikuSdkHomeFragment target;

  @UiThread
  public TikuSdkHomeFragment_ViewBinding(TikuSdkHomeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks a ViewErrorView with this id.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuSdkHomeFragment target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
  }
}
