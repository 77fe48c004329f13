/*
 * Fills a CollectedCourseAdapter.MyViewHolder with the views of one inflated row. The constructor
 * looks up each id under the given root, checks its type and stores it in the matching holder
 * field. unbind later sets every one of those fields back to null. The holder is kept in target
 * between the two calls, so unbind can run only once per construction.
 */
package com.pelvavex.course_details.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.itc_wx.lib.wiget.RoundImageView;

public class CollectedCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  public CollectedCourseAdapter.MyViewHolder target;

  @UiThread
  public CollectedCourseAdapter$MyViewHolder_ViewBinding(CollectedCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent under source or the view has
    // another type, so a row layout lacking any of these ten ids cannot be bound.
    target.swipeMenLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenLayout, "field 'swipeMenLayout'", SwipeMenuLayout.class);
    // Both swipe fields are typed as SwipeMenuLayout, so the view with id swipeMenLayoutLL must be
    // one too.
    target.swipeMenLayoutLL = Utils.findRequiredViewAsType(source, R.id.swipeMenLayoutLL, "field 'swipeMenLayoutLL'", SwipeMenuLayout.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", RoundImageView.class);
    // The view with id tv_course_title is stored in the field named text.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'text'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.tv_course_period = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tv_course_period'", TextView.class);
    target.livingLL = Utils.findRequiredViewAsType(source, R.id.livingLL, "field 'livingLL'", LinearLayout.class);
    target.rlOuttime = Utils.findRequiredViewAsType(source, R.id.rl_outtime, "field 'rlOuttime'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", Button.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedCourseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields, so a second call reaches the check above instead of
    // clearing again.
    this.target = null;

    target.swipeMenLayout = null;
    target.swipeMenLayoutLL = null;
    target.iv_course_img = null;
    target.text = null;
    target.tv_course_time = null;
    target.tv_course_period = null;
    target.livingLL = null;
    target.rlOuttime = null;
    target.btnDelete = null;
    target.item = null;
  }
}
