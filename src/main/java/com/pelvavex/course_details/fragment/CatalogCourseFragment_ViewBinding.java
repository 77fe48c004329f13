/*
 * Binds three required views of CatalogCourseFragment: the constructor finds each by id in the
 * source view and assigns it to the fragment's field, failing if any is missing or of the wrong
 * type, and unbind releases them again.
 */
package com.pelvavex.course_details.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;

public class CatalogCourseFragment_ViewBinding implements Unbinder {
  public CatalogCourseFragment target;

  @UiThread
  public CatalogCourseFragment_ViewBinding(CatalogCourseFragment target, View source) {
    this.target = target;

    target.catalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.catalogRecyclerView, "field 'catalogRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'noDataLayout'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'parentLayout'", LinearLayout.class);
  }

  /**
   * Works once: it drops the target reference before nulling the fields, so a second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CatalogCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogRecyclerView = null;
    target.noDataLayout = null;
    target.parentLayout = null;
  }
}
