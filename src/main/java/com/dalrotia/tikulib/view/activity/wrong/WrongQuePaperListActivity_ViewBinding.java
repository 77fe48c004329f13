/*
 * Binds the four views this list screen adds on top of those bound by
 * BaseRefreshActivity_ViewBinding. The constructor lets the base binding run first, then finds
 * each view by ID and throws if any is missing or has another type. unbind() nulls the four fields
 * and then calls the base unbind() to clear the inherited ones.
 */
package com.dalrotia.tikulib.view.activity.wrong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WrongQuePaperListActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  /**
   * This field hides the base binding's own target field. Each class nulls its own copy in
   * unbind().
   */
  public WrongQuePaperListActivity target;

  @UiThread
  public WrongQuePaperListActivity_ViewBinding(WrongQuePaperListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongQuePaperListActivity_ViewBinding(WrongQuePaperListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_list, "field 'rcvMyPaperView'", SwipeMenuRecyclerView.class);
    target.viewErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'viewErrorView'", ViewErrorView.class);
    target.typeCategory = Utils.findRequiredViewAsType(source, R.id.tv_type_category, "field 'typeCategory'", TextView.class);
    target.categoryNum = Utils.findRequiredViewAsType(source, R.id.tv_category_num, "field 'categoryNum'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongQuePaperListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
    target.viewErrorView = null;
    target.typeCategory = null;
    target.categoryNum = null;

    // The inherited views are cleared only through this call.
    super.unbind();
  }
}
