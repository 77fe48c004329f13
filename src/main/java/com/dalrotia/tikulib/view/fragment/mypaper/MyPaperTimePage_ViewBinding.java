/*
 * Finds the swipe list and the error view by ID in the source view and assigns them to the time
 * page's fields; unbind nulls both and releases the target.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyPaperTimePage_ViewBinding implements Unbinder {
  public MyPaperTimePage target;

  @UiThread
  public MyPaperTimePage_ViewBinding(MyPaperTimePage target, View source) {
    this.target = target;

    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_list, "field 'rcvMyPaperView'", SwipeMenuRecyclerView.class);
    target.viewErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'viewErrorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaperTimePage target = this.target;
    // Once the bindings are cleared the target is null, so calling unbind again throws
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
    target.viewErrorView = null;
  }
}
