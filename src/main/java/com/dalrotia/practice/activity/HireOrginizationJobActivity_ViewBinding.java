/*
 * Connects the activity's title bar, list and letter bar fields to views found by id under a root
 * view, and sets those fields back to null on unbind.
 */
package com.dalrotia.practice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.view.widget.SideLetterBar;

public class HireOrginizationJobActivity_ViewBinding implements Unbinder {
    public HireOrginizationJobActivity activity;

    @UiThread
    public HireOrginizationJobActivity_ViewBinding(HireOrginizationJobActivity activity) {
        // Uses the window's decor view as the root to search, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HireOrginizationJobActivity_ViewBinding(HireOrginizationJobActivity activity, View source) {
        this.activity = activity;

        activity.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.hire_organization_title, "field 'commonTitleBar'", ECommonTitleBar.class);
        activity.rvHireOrganization = Utils.findRequiredViewAsType(source, R.id.rv_hire_organization, "field 'rvHireOrganization'", RecyclerView.class);
        activity.slb = Utils.findRequiredViewAsType(source, R.id.slb, "field 'slb'", SideLetterBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HireOrginizationJobActivity activity = this.activity;
        // A second unbind throws, because the activity reference is cleared on the first one.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the activity.
        this.activity = null;

        activity.commonTitleBar = null;
        activity.rvHireOrganization = null;
        activity.slb = null;
    }
}
