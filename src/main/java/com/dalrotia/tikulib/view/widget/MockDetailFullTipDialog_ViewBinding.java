/*
 * A ButterKnife binding that assigns the rl_parent view to MockDetailFullTipDialog.rlParent. It
 * fails if the view is missing or of another type, and it clears the field on unbind.
 */
package com.dalrotia.tikulib.view.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class MockDetailFullTipDialog_ViewBinding implements Unbinder {
  public MockDetailFullTipDialog target;

  @UiThread
  public MockDetailFullTipDialog_ViewBinding(MockDetailFullTipDialog target, View source) {
    this.target = target;

    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockDetailFullTipDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
  }
}
