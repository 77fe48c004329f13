/*
 * Binds FlagView's annotated view fields to the views with matching IDs under a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the FlagView itself as the
 * source.
 */
package com.dalrotia.cp_flag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlagView_ViewBinding implements Unbinder {
  private FlagView target;

  @UiThread
  public FlagView_ViewBinding(FlagView target) {
    this(target, target);
  }

  @UiThread
  public FlagView_ViewBinding(FlagView target, View source) {
    this.target = target;

    // Each lookup fails if no view with the ID is present; the string names the field in that
    // error.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mFlagRv = Utils.findRequiredViewAsType(source, R.id.flagRv, "field 'mFlagRv'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", ViewGroup.class);
    target.falgRvLayout = Utils.findRequiredViewAsType(source, R.id.falgRvLayout, "field 'falgRvLayout'", ViewGroup.class);
    target.divView = Utils.findRequiredView(source, R.id.divView, "field 'divView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlagView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mFlagRv = null;
    target.mContentLayout = null;
    target.falgRvLayout = null;
    target.divView = null;
  }
}
