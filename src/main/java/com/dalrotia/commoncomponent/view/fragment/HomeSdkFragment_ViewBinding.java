/*
 * Connects a HomeSdkFragment to its layout: the constructor finds seven views in the given root by
 * id and stores each in a fragment field, and unbind later clears those fields and the link to the
 * fragment. Unbind can succeed only once per binding.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.commoncomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public class HomeSdkFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  private HomeSdkFragment target;

  @UiThread
  public HomeSdkFragment_ViewBinding(HomeSdkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source, so every field set here ends up
    // non-null.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonViewErrorView.class);
    target.contentEmptyView = Utils.findRequiredViewAsType(source, R.id.contentEmptyView, "field 'contentEmptyView'", CommonViewErrorView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.mViewLayout, "field 'mViewLayout'", LinearLayout.class);
    target.mViewLayoutNav = Utils.findRequiredViewAsType(source, R.id.mViewLayoutNav, "field 'mViewLayoutNav'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // Typed only as ViewGroup, so any container can carry this id.
    target.topFrameLayout = Utils.findRequiredViewAsType(source, R.id.topFrameLayout, "field 'topFrameLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSdkFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the views.
    target.emptyView = null;
    target.contentEmptyView = null;
    target.mViewLayout = null;
    target.mViewLayoutNav = null;
    target.contentLayout = null;
    target.srlRefresh = null;
    target.topFrameLayout = null;
  }
}
