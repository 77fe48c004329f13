/*
 * Binds six views from an inflated layout into a ShuaTiFragment's fields and clears them again.
 * The constructor looks up each view by id in the source view and casts it to the field's type.
 * unbind sets the same fields to null so the fragment no longer holds them. It drops its own
 * target reference first, so it works only once per binding.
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

public class ShuaTiFragment_ViewBinding implements Unbinder {
  public ShuaTiFragment target;

  @UiThread
  public ShuaTiFragment_ViewBinding(ShuaTiFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from source or
    // the view has another type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonViewErrorView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.mViewLayout, "field 'mViewLayout'", LinearLayout.class);
    target.mViewLayoutNav = Utils.findRequiredViewAsType(source, R.id.mViewLayoutNav, "field 'mViewLayoutNav'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // topFrameLayout is cast only to ViewGroup here, so any container type at that id passes the
    // check.
    target.topFrameLayout = Utils.findRequiredViewAsType(source, R.id.topFrameLayout, "field 'topFrameLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuaTiFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mViewLayout = null;
    target.mViewLayoutNav = null;
    target.contentLayout = null;
    target.srlRefresh = null;
    target.topFrameLayout = null;
  }
}
