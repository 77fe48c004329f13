/*
 * Looks up the root LinearLayout and the options RecyclerView in an inflated view and stores them
 * in NewMultiOptionFragment's public fields, then nulls them again on unbind.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class NewMultiOptionFragment_ViewBinding implements Unbinder {
  public NewMultiOptionFragment target;

  @UiThread
  public NewMultiOptionFragment_ViewBinding(NewMultiOptionFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // a different type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMultiOptionFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.options = null;
  }
}
