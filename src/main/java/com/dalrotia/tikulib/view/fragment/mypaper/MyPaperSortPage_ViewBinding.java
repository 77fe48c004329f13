/*
 * Looks up the sort page's RecyclerView by ID in the source view and stores it on the target;
 * unbind nulls that field and drops the target.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class MyPaperSortPage_ViewBinding implements Unbinder {
  public MyPaperSortPage target;

  @UiThread
  public MyPaperSortPage_ViewBinding(MyPaperSortPage target, View source) {
    this.target = target;

    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_view, "field 'rcvMyPaperView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaperSortPage target = this.target;
    // The target is already null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
  }
}
