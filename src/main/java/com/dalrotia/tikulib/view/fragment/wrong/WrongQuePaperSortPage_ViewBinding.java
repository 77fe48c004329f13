/*
 * Connects WrongQuePaperSortPage's RecyclerView field to the view with id rcv_mypaper_view in
 * source, so the layout must contain it. unbind sets the field back to null and throws
 * IllegalStateException if called again after the binding is cleared.
 */
package com.dalrotia.tikulib.view.fragment.wrong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class WrongQuePaperSortPage_ViewBinding implements Unbinder {
  public WrongQuePaperSortPage target;

  @UiThread
  public WrongQuePaperSortPage_ViewBinding(WrongQuePaperSortPage target, View source) {
    this.target = target;

    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_view, "field 'rcvMyPaperView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuePaperSortPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
  }
}
