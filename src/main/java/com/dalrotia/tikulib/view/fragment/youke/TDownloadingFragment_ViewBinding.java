/*
 * Fills the six view fields of TDownloadingFragment by looking up their ids in the given root
 * view, and sets them back to null on unbind.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.DrawableLeftCenterTextView;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TDownloadingFragment_ViewBinding implements Unbinder {
  public TDownloadingFragment target;

  @UiThread
  public TDownloadingFragment_ViewBinding(TDownloadingFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used in the error raised when the view is absent or of another type.
    target.allStart = Utils.findRequiredViewAsType(source, R.id.tv_all_start, "field 'allStart'", DrawableLeftCenterTextView.class);
    target.allPause = Utils.findRequiredViewAsType(source, R.id.tv_all_pause, "field 'allPause'", DrawableLeftCenterTextView.class);
    target.allDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'allDelete'", DrawableLeftCenterTextView.class);
    target.rcySwipeRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_list, "field 'rcySwipeRecycleView'", SwipeMenuRecyclerView.class);
    target.viewErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'viewErrorView'", ViewErrorView.class);
    target.llDownloadController = Utils.findRequiredViewAsType(source, R.id.download_controller, "field 'llDownloadController'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TDownloadingFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.allStart = null;
    target.allPause = null;
    target.allDelete = null;
    target.rcySwipeRecycleView = null;
    target.viewErrorView = null;
    target.llDownloadController = null;
  }
}
