/*
 * Binds PasswordModular to an inflated view. It finds each required view by id, casts the typed
 * fields, and sends clicks on the eye, confirm and back views to onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the target's fields and the listeners, and a second
 * unbind throws.
 */
package com.pelvavex.livingroom.modular;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.livingroom.R;

public class PasswordModular_ViewBinding implements Unbinder {
  public PasswordModular target;

  /**
   * View references are kept only so unbind can detach their click listeners.
   */
  public View editEyeView;

  public View textSureView;

  public View backView;

  @UiThread
  public PasswordModular_ViewBinding(final PasswordModular target, View source) {
    this.target = target;

    View view;
    target.editRoom = Utils.findRequiredViewAsType(source, R.id.editRoom, "field 'editRoom'", EditText.class);
    // editEye is both a field and a click target, so it is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.editEye, "field 'editEye' and method 'onViewClicked'");
    target.editEye = Utils.castView(view, R.id.editEye, "field 'editEye'", ImageView.class);
    editEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.rlAnimate = Utils.findRequiredViewAsType(source, R.id.rlAnimate, "field 'rlAnimate'", RelativeLayout.class);
    target.baseAnimate = Utils.findRequiredViewAsType(source, R.id.baseAnimate, "field 'baseAnimate'", RelativeLayout.class);
    // textSure and back have no fields in the target; only the click listener and a reference for
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.textSure, "method 'onViewClicked'");
    textSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordModular target = this.target;
    // Nulling target first makes the binding usable only once; calling it again hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRoom = null;
    target.editEye = null;
    target.errorText = null;
    target.rlAnimate = null;
    target.baseAnimate = null;

    editEyeView.setOnClickListener(null);
    editEyeView = null;
    textSureView.setOnClickListener(null);
    textSureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
