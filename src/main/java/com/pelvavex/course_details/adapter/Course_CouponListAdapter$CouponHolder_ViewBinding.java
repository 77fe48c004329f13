/*
 * Assigns the six TextView fields of a Course_CouponListAdapter.CouponHolder from the views with
 * matching ids in an inflated coupon row, and clears them again on unbind. The fields are usable
 * only between construction and unbind, and a second unbind throws.
 */
package com.pelvavex.course_details.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;

public class Course_CouponListAdapter$CouponHolder_ViewBinding implements Unbinder {
  public Course_CouponListAdapter.CouponHolder target;

  @UiThread
  public Course_CouponListAdapter$CouponHolder_ViewBinding(
      Course_CouponListAdapter.CouponHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // is not a TextView.
    target.tvParvalue = Utils.findRequiredViewAsType(source, R.id.tv_parvalue, "field 'tvParvalue'", TextView.class);
    target.quato = Utils.findRequiredViewAsType(source, R.id.quato, "field 'quato'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.getCoupon = Utils.findRequiredViewAsType(source, R.id.get_coupon, "field 'getCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course_CouponListAdapter.CouponHolder target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so a repeated
    // call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParvalue = null;
    target.quato = null;
    target.scope = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.getCoupon = null;
  }
}
