/*
 * Binds YoukeFragment's annotated fields to views in its layout and clears them again. The
 * constructor looks up each id in the given root view, and unbind nulls every field once.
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

public class YoukeFragment_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null afterwards marks the bindings as cleared.
     */
    private YoukeFragment fragment;

    @UiThread
    public YoukeFragment_ViewBinding(YoukeFragment target, View source) {
        this.fragment = target;

        // findRequiredViewAsType throws when the view is missing or has another type, naming the
        // field in its message.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonViewErrorView.class);
        target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.mViewLayout, "field 'mViewLayout'", LinearLayout.class);
        target.mViewLayoutNav = Utils.findRequiredViewAsType(source, R.id.mViewLayoutNav, "field 'mViewLayoutNav'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.topFrameLayout = Utils.findRequiredViewAsType(source, R.id.topFrameLayout, "field 'topFrameLayout'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YoukeFragment target = fragment;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.emptyView = null;
        target.mViewLayout = null;
        target.mViewLayoutNav = null;
        // The fragment's network callbacks check contentLayout for null, so clearing it here also
        // stops their UI updates.
        target.contentLayout = null;
        target.srlRefresh = null;
        target.topFrameLayout = null;
    }
}
