/*
 * Binds the four views of MyPaperListActivity on top of the bindings made by
 * BaseRefreshActivity_ViewBinding and clears them again on unbind. The constructor lets the parent
 * bind its fields first, then looks up this screen's views. unbind clears this class's fields
 * before handing over to the parent's unbind, and throws if called a second time.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyPaperListActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  public MyPaperListActivity target;

  @UiThread
  public MyPaperListActivity_ViewBinding(MyPaperListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaperListActivity_ViewBinding(MyPaperListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.rcvMyPaperView = Utils.findRequiredViewAsType(source, R.id.rcv_mypaper_list, "field 'rcvMyPaperView'", SwipeMenuRecyclerView.class);
    target.viewErrorView = Utils.findRequiredViewAsType(source, R.id.view_error_view, "field 'viewErrorView'", ViewErrorView.class);
    target.typeCategory = Utils.findRequiredViewAsType(source, R.id.tv_type_category, "field 'typeCategory'", TextView.class);
    target.categoryNum = Utils.findRequiredViewAsType(source, R.id.tv_category_num, "field 'categoryNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPaperListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPaperView = null;
    target.viewErrorView = null;
    target.typeCategory = null;
    target.categoryNum = null;

    // Runs after this class's fields are cleared, so the parent's fields are released last.
    super.unbind();
  }
}
