/*
 * Connects the dialog's six view fields to views in its layout and clears them again.
 * findRequiredViewAsType fails if an id is missing or its view has a different type. unbind nulls
 * the fields and its own link to the dialog, so a second call throws.
 */
package com.dalrotia.practice.activity.objectivesheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.MagicProgressCircle;
import com.dalrotia.view.widget.ShapeTextView;

public class UploadSSOImageDialog_ViewBinding implements Unbinder {
  public UploadSSOImageDialog dialog;

  @UiThread
  public UploadSSOImageDialog_ViewBinding(UploadSSOImageDialog dialog) {
    // The decor view is the root of everything set by setContentView, so every id in the dialog
    // layout can be found from it.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public UploadSSOImageDialog_ViewBinding(UploadSSOImageDialog dialog, View source) {
    this.dialog = dialog;

    dialog.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", MagicProgressCircle.class);
    dialog.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", ConstraintLayout.class);
    dialog.rlTimeDown = Utils.findRequiredViewAsType(source, R.id.rl_time_down, "field 'rlTimeDown'", RelativeLayout.class);
    dialog.showTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_show_time_down, "field 'showTimeDown'", TextView.class);
    dialog.shapeText = Utils.findRequiredViewAsType(source, R.id.shape_text, "field 'shapeText'", ShapeTextView.class);
    dialog.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSSOImageDialog dialog = this.dialog;
    // A null link means unbind has already run.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.viewProgress = null;
    dialog.rlUpload = null;
    dialog.rlTimeDown = null;
    dialog.showTimeDown = null;
    dialog.shapeText = null;
    dialog.tvCurrentProgress = null;
  }
}
