/*
 * Connects HireOrganizationChildActivity's title bar, list and letter bar fields to views looked
 * up by id under a root view, which defaults to the window's decor view, and nulls them on unbind.
 * Each lookup throws IllegalStateException when its id is missing or the view is of another type,
 * so the layout must contain all three views.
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

public class HireOrganizationChildActivity_ViewBinding implements Unbinder {
  public HireOrganizationChildActivity target;

  @UiThread
  public HireOrganizationChildActivity_ViewBinding(HireOrganizationChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HireOrganizationChildActivity_ViewBinding(HireOrganizationChildActivity target,
      View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.hire_organization_title, "field 'commonTitleBar'", ECommonTitleBar.class);
    target.rvHireOrganization = Utils.findRequiredViewAsType(source, R.id.rv_hire_organization, "field 'rvHireOrganization'", RecyclerView.class);
    target.slb = Utils.findRequiredViewAsType(source, R.id.slb, "field 'slb'", SideLetterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HireOrganizationChildActivity target = this.target;
    // A repeated unbind throws, and the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.rvHireOrganization = null;
    target.slb = null;
  }
}
