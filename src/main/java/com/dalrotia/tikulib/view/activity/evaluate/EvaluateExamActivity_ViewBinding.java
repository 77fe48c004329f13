/*
 * Butterknife binding that fills EvaluateExamActivity's four view fields from the layout after the
 * base class binds its own, and clears them again on unbind.
 */
package com.dalrotia.tikulib.view.activity.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.google.android.material.appbar.AppBarLayout;

public class EvaluateExamActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  public EvaluateExamActivity target;

  @UiThread
  public EvaluateExamActivity_ViewBinding(EvaluateExamActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateExamActivity_ViewBinding(EvaluateExamActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four views.
    target.collapseTitle = Utils.findRequiredViewAsType(source, R.id.collapse_title, "field 'collapseTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  public void unbind() {
    EvaluateExamActivity target = this.target;
    // Unbinding works only once; a second call fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapseTitle = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.errorView = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
