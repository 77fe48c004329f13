/*
 * Connects the dialog's three view fields to views in its inflated layout and later clears them.
 * The constructor looks up each view by resource id and casts it, failing if a view is missing or
 * of another type. unbind nulls the fields and may run only once.
 */
package com.dalrotia.practice.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;

public class ReplyInputDialogFragment_ViewBinding implements Unbinder {
  public ReplyInputDialogFragment target;

  @UiThread
  public ReplyInputDialogFragment_ViewBinding(ReplyInputDialogFragment target, View source) {
    this.target = target;

    target.etEditView = Utils.findRequiredViewAsType(source, R.id.et_edit_view, "field 'etEditView'", EditText.class);
    target.showTextChange = Utils.findRequiredViewAsType(source, R.id.tv_show_text_change, "field 'showTextChange'", TextView.class);
    target.btnReplay = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'btnReplay'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyInputDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditView = null;
    target.showTextChange = null;
    target.btnReplay = null;
  }
}
