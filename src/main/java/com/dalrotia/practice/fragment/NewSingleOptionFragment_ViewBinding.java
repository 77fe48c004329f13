/*
 * Finds the options RecyclerView and the holder_space view for NewSingleOptionFragment, assigns
 * them to its public fields, and nulls them on unbind.
 */
package com.dalrotia.practice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class NewSingleOptionFragment_ViewBinding implements Unbinder {
  public NewSingleOptionFragment target;

  @UiThread
  public NewSingleOptionFragment_ViewBinding(NewSingleOptionFragment target, View source) {
    this.target = target;

    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RecyclerView.class);
    // Only a plain View is looked up here, since the fragment uses the spacer just for its click
    // listener.
    target.spaceHold = Utils.findRequiredView(source, R.id.holder_space, "field 'spaceHold'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSingleOptionFragment target = this.target;
    // Calling unbind twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
    target.spaceHold = null;
  }
}
