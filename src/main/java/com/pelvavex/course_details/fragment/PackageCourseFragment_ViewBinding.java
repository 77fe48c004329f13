/*
 * Assigns the fragment's single RecyclerView field from the inflated view by id, and unbind sets
 * that field back to null. A second unbind throws because target was already cleared.
 */
package com.pelvavex.course_details.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;

public class PackageCourseFragment_ViewBinding implements Unbinder {
  public PackageCourseFragment target;

  @UiThread
  public PackageCourseFragment_ViewBinding(PackageCourseFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView.
    target.courseRV = Utils.findRequiredViewAsType(source, R.id.couserdetial_taocanneirong, "field 'courseRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageCourseFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.courseRV = null;
  }
}
