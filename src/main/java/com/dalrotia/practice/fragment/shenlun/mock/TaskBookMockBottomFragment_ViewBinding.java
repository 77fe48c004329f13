/*
 * Binds the fragment's ll_container field to the ll_container view of its layout, and clears it on
 * unbind. A second unbind throws IllegalStateException because the target has already been
 * dropped.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class TaskBookMockBottomFragment_ViewBinding implements Unbinder {
  public TaskBookMockBottomFragment target;

  @UiThread
  public TaskBookMockBottomFragment_ViewBinding(TaskBookMockBottomFragment target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBookMockBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the container lets the old view tree be garbage-collected.
    target.ll_container = null;
  }
}
