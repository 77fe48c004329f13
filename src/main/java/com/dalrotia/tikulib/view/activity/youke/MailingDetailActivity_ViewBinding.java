/*
 * Finds the views of MailingDetailActivity by id in a given root and stores them in the activity's
 * fields, then nulls those fields on unbind. It implements Unbinder directly, so there is no
 * parent binding to call.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.google.android.material.appbar.AppBarLayout;

public class MailingDetailActivity_ViewBinding implements Unbinder {
  public MailingDetailActivity target;

  @UiThread
  public MailingDetailActivity_ViewBinding(MailingDetailActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailingDetailActivity_ViewBinding(MailingDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is not of the given
    // type, so every view here must exist in the layout.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvMailingDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_mailing_detail_title, "field 'tvMailingDetailTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailingDetailActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ButterKnife fields are cleared; the header views and data the activity sets itself
    // are left alone.
    target.commonTitleBar = null;
    target.tvMailingDetailTitle = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.tvCreateTime = null;
  }
}
