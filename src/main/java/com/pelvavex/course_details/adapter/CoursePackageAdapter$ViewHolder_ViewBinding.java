/*
 * Connects the seven view fields of a CoursePackageAdapter.ViewHolder to views found by id inside
 * one inflated row, and disconnects them again. The constructor looks up each id under source,
 * checks its type and assigns the matching field. unbind nulls the same fields and can succeed
 * only once for each binding object.
 */
package com.pelvavex.course_details.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;

public class CoursePackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; a null value afterwards marks this binding as cleared.
   */
  public CoursePackageAdapter.ViewHolder target;

  @UiThread
  public CoursePackageAdapter$ViewHolder_ViewBinding(CoursePackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has another type, so a layout missing any of these ids fails when the row is
    // created.
    target.kechengtupian = Utils.findRequiredViewAsType(source, R.id.kechengtupian, "field 'kechengtupian'", RoundImageView.class);
    target.ziliaolistItemName = Utils.findRequiredViewAsType(source, R.id.ziliaolist_item_name, "field 'ziliaolistItemName'", TextView.class);
    target.relatedKeshiRenshu = Utils.findRequiredViewAsType(source, R.id.related_keshi_renshu, "field 'relatedKeshiRenshu'", TextView.class);
    target.kechengjiage = Utils.findRequiredViewAsType(source, R.id.kechengjiage, "field 'kechengjiage'", TextView.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceTypeTv, "field 'priceTypeTv'", TextView.class);
    target.spikeLayout = Utils.findRequiredViewAsType(source, R.id.layout_spike, "field 'spikeLayout'", RelativeLayout.class);
    target.spikeText = Utils.findRequiredViewAsType(source, R.id.text_spike, "field 'spikeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageAdapter.ViewHolder target = this.target;
    // target is cleared before the holder's fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kechengtupian = null;
    target.ziliaolistItemName = null;
    target.relatedKeshiRenshu = null;
    target.kechengjiage = null;
    target.priceTypeTv = null;
    target.spikeLayout = null;
    target.spikeText = null;
  }
}
