/*
 * Connects TDownloadEditActivity's close and select-all icons, title, selection and delete texts,
 * list, select-all row and bottom bar to views found by id, and clears them on unbind. The
 * constructor throws if any id is missing or a view is not of the expected class. unbind nulls the
 * eight fields and works only once, because a second call finds target already null and throws. No
 * listeners are set here; the activity attaches its own.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class TDownloadEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which marks the bindings as cleared.
   */
  public TDownloadEditActivity target;

  @UiThread
  public TDownloadEditActivity_ViewBinding(TDownloadEditActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TDownloadEditActivity_ViewBinding(TDownloadEditActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id is present and that the view is of the stated class, and
    // the quoted field name appears in the error if not.
    target.imageFinish = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'imageFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dialogSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_all, "field 'dialogSelectAll'", ImageView.class);
    target.selectToDelete = Utils.findRequiredViewAsType(source, R.id.tv_select_to_delete, "field 'selectToDelete'", TextView.class);
    target.ensureToDelete = Utils.findRequiredViewAsType(source, R.id.tv_ensure_to_delete, "field 'ensureToDelete'", TextView.class);
    // The view with id recyclerView goes into the field recyclerViews.
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViews'", RecyclerView.class);
    target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
    target.llBottomSelect = Utils.findRequiredViewAsType(source, R.id.ll_bottom_select, "field 'llBottomSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TDownloadEditActivity target = this.target;
    // Guard that rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call fails at the guard.
    this.target = null;

    target.imageFinish = null;
    target.tvTitle = null;
    target.dialogSelectAll = null;
    target.selectToDelete = null;
    target.ensureToDelete = null;
    target.recyclerViews = null;
    target.rlSelectAll = null;
    target.llBottomSelect = null;
  }
}
