/*
 * Binds the four views UiModelFragment uses from an inflated layout into its public fields, and
 * clears them on unbind. The constructor resolves each id in source and casts the view to the
 * field's type, throwing if one is missing. topFrameLayout is bound as a FrameLayout here, so the
 * layout must use one at that id.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.commoncomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import landaria.zjwidget.emptyview.CommonViewErrorView;

public class UiModelFragment_ViewBinding implements Unbinder {
  public UiModelFragment target;

  @UiThread
  public UiModelFragment_ViewBinding(UiModelFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonViewErrorView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.mViewLayout, "field 'mViewLayout'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.topFrameLayout = Utils.findRequiredViewAsType(source, R.id.topFrameLayout, "field 'topFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first is what lets a repeated unbind be detected and
    // rejected.
    this.target = null;

    target.emptyView = null;
    target.mViewLayout = null;
    target.srlRefresh = null;
    target.topFrameLayout = null;
  }
}
