/*
 * Binds the fragment's swipe layout and drop-down title bar to their view ids, failing if either
 * view is missing or of another type. unbind clears both fields so that late callbacks see null
 * views.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.widget.TikuSdkDropDownMenuTitleBar;

public class TikuSdkHomeFirstFragment_ViewBinding implements Unbinder {
  public TikuSdkHomeFirstFragment target;

  @UiThread
  public TikuSdkHomeFirstFragment_ViewBinding(TikuSdkHomeFirstFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dropDownMenuTitleBar = Utils.findRequiredViewAsType(source, R.id.drop_down_menu_title_bar, "field 'dropDownMenuTitleBar'", TikuSdkDropDownMenuTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikuSdkHomeFirstFragment target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.dropDownMenuTitleBar = null;
  }
}
