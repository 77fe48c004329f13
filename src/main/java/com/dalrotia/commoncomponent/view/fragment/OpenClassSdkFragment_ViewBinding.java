/*
 * Binds each view field of OpenClassSdkFragment by looking up its id in the given root view, and
 * clears those fields again in unbind. The constructor runs on the UI thread after the layout
 * exists; findRequiredViewAsType fails when an id is absent or holds another view type.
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

public class OpenClassSdkFragment_ViewBinding implements Unbinder {
  private OpenClassSdkFragment target;

  @UiThread
  public OpenClassSdkFragment_ViewBinding(OpenClassSdkFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonViewErrorView.class);
    target.contentEmptyView = Utils.findRequiredViewAsType(source, R.id.contentEmptyView, "field 'contentEmptyView'", CommonViewErrorView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.mViewLayout, "field 'mViewLayout'", LinearLayout.class);
    target.mViewLayoutNav = Utils.findRequiredViewAsType(source, R.id.mViewLayoutNav, "field 'mViewLayoutNav'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.topFrameLayout = Utils.findRequiredViewAsType(source, R.id.topFrameLayout, "field 'topFrameLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassSdkFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped; the views themselves are left as they are.
    target.emptyView = null;
    target.contentEmptyView = null;
    target.mViewLayout = null;
    target.mViewLayoutNav = null;
    target.srlRefresh = null;
    target.contentLayout = null;
    target.topFrameLayout = null;
  }
}
