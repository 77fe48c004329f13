/*
 * Fills the tips activity's button and checkbox fields from the layout and nulls them on unbind.
 * The one-argument constructor searches from the window's decor view, and a missing id or wrong
 * view class makes the lookup throw. A second unbind throws IllegalStateException because target
 * is cleared first.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class MockShenLunCameraInputTipsActivity_ViewBinding implements Unbinder {
  public MockShenLunCameraInputTipsActivity target;

  @UiThread
  public MockShenLunCameraInputTipsActivity_ViewBinding(MockShenLunCameraInputTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockShenLunCameraInputTipsActivity_ViewBinding(MockShenLunCameraInputTipsActivity target,
      View source) {
    this.target = target;

    // The field button comes from the view with id btn, and neverShow from the view with id
    // never_show.
    target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", Button.class);
    target.neverShow = Utils.findRequiredViewAsType(source, R.id.never_show, "field 'neverShow'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockShenLunCameraInputTipsActivity target = this.target;
    // Guarding on target makes a repeated unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.neverShow = null;
  }
}
