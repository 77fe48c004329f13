/*
 * Binds CapabilityAnalysisFragment's views with ButterKnife. The constructor finds the error view
 * and the RecyclerView in the given root and assigns them to the fragment's fields, failing if
 * either is missing or of the wrong type. unbind clears those fields and the target, and a second
 * call throws IllegalStateException.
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

public class CapabilityAnalysisFragment_ViewBinding implements Unbinder {
    public CapabilityAnalysisFragment target;

    @UiThread
    public CapabilityAnalysisFragment_ViewBinding(CapabilityAnalysisFragment target, View source) {
        this.target = target;

        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
        target.rvSpecialList = Utils.findRequiredViewAsType(source, R.id.rv_special_list, "field 'rvSpecialList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CapabilityAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorView = null;
        target.rvSpecialList = null;
    }
}
