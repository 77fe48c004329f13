/*
 * Binds the correcting screen's icon and two text views onto the activity's public fields by
 * resource id, and clears them again on unbind, in butterknife's binding pattern.
 */
package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class PaperCorrectingActivity_ViewBinding implements Unbinder {
  public PaperCorrectingActivity activity;

  @UiThread
  public PaperCorrectingActivity_ViewBinding(PaperCorrectingActivity activity) {
    // Binding against the window's decor view lets the lookups search the activity's whole view
    // hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PaperCorrectingActivity_ViewBinding(PaperCorrectingActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails when the id is absent or has the wrong view type; the quoted
    // field name is used in that error message.
    activity.correctingIcon = Utils.findRequiredViewAsType(source, R.id.correcting_icon, "field 'correctingIcon'", ImageView.class);
    activity.goBackToPaperList = Utils.findRequiredViewAsType(source, R.id.go_back_to_paper_list, "field 'goBackToPaperList'", TextView.class);
    activity.paperCorrectTip = Utils.findRequiredViewAsType(source, R.id.paper_correct_tip, "field 'paperCorrectTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperCorrectingActivity activity = this.activity;
    // The first unbind nulls the stored activity, so a second call reaches this check and throws
    // instead of clearing the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.correctingIcon = null;
    activity.goBackToPaperList = null;
    activity.paperCorrectTip = null;
  }
}
