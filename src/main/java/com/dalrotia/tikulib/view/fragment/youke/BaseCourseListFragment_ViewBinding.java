/*
 * Binds the views of a course-list fragment's layout into that fragment's fields, and later clears
 * them. The constructor looks up each view by id in the given root view through ButterKnife's
 * Utils, which fails at once if a required view is missing or has the wrong type. unbind nulls the
 * same fields so the fragment no longer holds views from its layout. The binding keeps its target
 * until unbind, and unbind may run only once.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.DrawableLeftCenterTextView;

public class BaseCourseListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  public BaseCourseListFragment target;

  /**
   * Must run on the main thread, and source must be the root view that contains every id looked up
   * below.
   */
  @UiThread
  public BaseCourseListFragment_ViewBinding(BaseCourseListFragment target, View source) {
    this.target = target;

    target.imageBack =
        Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
    target.tvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.downloadAll =
        Utils.findRequiredViewAsType(source, R.id.tv_download_all, "field 'downloadAll'", TextView.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // downloadTip is kept as a plain View, so no type check is made for it.
    target.downloadTip = Utils.findRequiredView(source, R.id.view_download_tip, "field 'downloadTip'");
    target.downloadDelete =
        Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'downloadDelete'", DrawableLeftCenterTextView.class);
    target.downloadExecute =
        Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'downloadExecute'", DrawableLeftCenterTextView.class);
    target.dialogSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_all, "field 'dialogSelectAll'", ImageView.class);
    target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'dialogClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCourseListFragment target = this.target;
    // A second call throws instead of silently doing nothing, so a double unbind shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views of its released layout.
    target.imageBack = null;
    target.tvTitle = null;
    target.downloadAll = null;
    target.recyclerView = null;
    target.downloadTip = null;
    target.downloadDelete = null;
    target.downloadExecute = null;
    target.dialogSelectAll = null;
    target.rlSelectAll = null;
    target.dialogClose = null;
  }
}
