/*
 * Binds CoverActivity's two @BindView fields, beginDoExercise and moreLl, by id from a source
 * view, and sets them back to null on unbind.
 */
package com.dalrotia.papercover.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class CoverActivity_ViewBinding implements Unbinder {
  public CoverActivity target;

  @UiThread
  public CoverActivity_ViewBinding(CoverActivity target) {
    // When no source view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverActivity_ViewBinding(CoverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type.
    target.beginDoExercise = Utils.findRequiredViewAsType(source, R.id.begin_do_exercise, "field 'beginDoExercise'", TextView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginDoExercise = null;
    target.moreLl = null;
  }
}
