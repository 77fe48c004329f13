/*
 * Binds and later clears view references for a BaseCatalogFragment. The constructor looks up five
 * views by id under the given root and assigns them to the fragment's fields; unbind sets those
 * fields back to null. unbind works only once per binding.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseCatalogFragment_ViewBinding implements Unbinder {
  public BaseCatalogFragment target;

  @UiThread
  public BaseCatalogFragment_ViewBinding(BaseCatalogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has a different type, so every id listed here must exist in the inflated layout.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_noloadmore, "field 'recyclerview'", RecyclerView.class);
    target.rlCatalogTitle = Utils.findRequiredViewAsType(source, R.id.rl_catalog_title, "field 'rlCatalogTitle'", RelativeLayout.class);
    target.tvCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCatalogTitle'", TextView.class);
    target.tvDownloadAll = Utils.findRequiredViewAsType(source, R.id.tv_download_all, "field 'tvDownloadAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCatalogFragment target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so the binding no
    // longer holds on to the fragment.
    this.target = null;

    target.smartrefreshlayout = null;
    target.recyclerview = null;
    target.rlCatalogTitle = null;
    target.tvCatalogTitle = null;
    target.tvDownloadAll = null;
  }
}
