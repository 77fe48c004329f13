/*
 * Connects WrongPaperTimePage's two view fields to the views with ids rcv_mypaper_list and
 * view_error_view inside source, cast to their field types, so the layout must contain both.
 * unbind sets the fields back to null and throws IllegalStateException if called again after the
 * bindings are cleared.
 */
package com.dalrotia.tikulib.view.fragment.wrong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WrongPaperTimePage_ViewBinding implements Unbinder {
  public WrongPaperTimePage target;

  @UiThread
  public WrongPaperTimePage_ViewBinding(WrongPaperTimePage target, View source) {
    this.target = target;

    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_list, "field 'rcvMyPaperView'", SwipeMenuRecyclerView.class);
    target.viewErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'viewErrorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongPaperTimePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
    target.viewErrorView = null;
  }
}
