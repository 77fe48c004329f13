/*
 * Butter Knife view binding for LivingRoomImVideoActivity. The constructor looks up each view in
 * source by id, stores it in the activity's fields, and routes clicks on robMicroPhoneImg and
 * videoFm to onViewClicked. findRequiredView throws when an id is missing, so the layout must
 * contain every id listed. unbind clears all of this and may run only once.
 */
package com.pelvavex.livingroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tv.danmaku.ijk.media.player.ijkPlayConfigure.media.IjkVideoView;

public class LivingRoomImVideoActivity_ViewBinding implements Unbinder {
  public LivingRoomImVideoActivity target;

  /**
   * Views that hold click listeners are kept here, so unbind can remove the listeners after the
   * activity's fields are cleared.
   */
  public View videoFmView;

  public View robMicroPhoneImgView;

  @UiThread
  public LivingRoomImVideoActivity_ViewBinding(final LivingRoomImVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoBg = Utils.findRequiredViewAsType(source, R.id.videoBg, "field 'videoBg'", ImageView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", FrameLayout.class);
    target.robMicroPhoneOrder = Utils.findRequiredViewAsType(source, R.id.robMicroPhoneOrder, "field 'robMicroPhoneOrder'", TextView.class);
    // The description string goes into the error message when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.robMicroPhoneImg, "field 'robMicroPhoneImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field name if not.
    target.robMicroPhoneImg = Utils.castView(view, R.id.robMicroPhoneImg, "field 'robMicroPhoneImg'", ImageView.class);
    robMicroPhoneImgView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.blank_spark = Utils.findRequiredView(source, R.id.blank_spark, "field 'blank_spark'");
    target.blank_private = Utils.findRequiredView(source, R.id.blank_private, "field 'blank_private'");
    target.robMicroPhoneRL = Utils.findRequiredViewAsType(source, R.id.robMicroPhoneRL, "field 'robMicroPhoneRL'", RelativeLayout.class);
    target.livingBottom = Utils.findRequiredViewAsType(source, R.id.living_bottom, "field 'livingBottom'", FrameLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.passwordFm = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordFm'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.videoFm, "field 'videoFm' and method 'onViewClicked'");
    target.videoFm = Utils.castView(view, R.id.videoFm, "field 'videoFm'", FrameLayout.class);
    videoFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomImVideoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoBg = null;
    target.evaluate = null;
    target.robMicroPhoneOrder = null;
    target.robMicroPhoneImg = null;
    target.blank_spark = null;
    target.blank_private = null;
    target.robMicroPhoneRL = null;
    target.livingBottom = null;
    target.framelayout = null;
    target.passwordFm = null;
    target.videoFm = null;
    target.videoView = null;

    // Removing the listeners matters because the anonymous classes capture target; otherwise the
    // views would keep the activity reachable.
    robMicroPhoneImgView.setOnClickListener(null);
    robMicroPhoneImgView = null;
    videoFmView.setOnClickListener(null);
    videoFmView = null;
  }
}
