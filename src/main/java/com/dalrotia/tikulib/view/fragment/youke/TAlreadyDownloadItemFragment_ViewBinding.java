/*
 * Butter Knife binding for the fragment: the constructor finds the list and empty views in the
 * source view and writes them into the fragment's fields. unbind nulls both fields and drops the
 * fragment reference.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TAlreadyDownloadItemFragment_ViewBinding implements Unbinder {
  public TAlreadyDownloadItemFragment target;

  @UiThread
  public TAlreadyDownloadItemFragment_ViewBinding(TAlreadyDownloadItemFragment target,
      View source) {
    this.target = target;

    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_list, "field 'rcvMyPaperView'", SwipeMenuRecyclerView.class);
    target.viewErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'viewErrorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TAlreadyDownloadItemFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
    target.viewErrorView = null;
  }
}
