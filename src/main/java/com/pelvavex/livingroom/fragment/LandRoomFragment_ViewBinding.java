/*
 * Wires the landscape room fragment to its layout. The constructor looks up thirteen views by id
 * in the source view, stores them in the fragment's fields, and sends clicks on six of them to the
 * fragment's single onViewClicked method. Those six clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind reverses the binding and may run
 * only once, because it clears target and a second call throws.
 */
package com.pelvavex.livingroom.fragment;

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

import com.pelvavex.livingroom.R;

public class LandRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  public LandRoomFragment target;

  /**
   * References to each clickable view, kept only so unbind can remove the listener set on it.
   */
  public View liveVideoImgView;

  public View liveLineImgView;

  public View livebackView;

  public View fmPPtImgView;

  public View liveVideorateView;

  public View robMicroPhoneImgView;

  /**
   * Must run on the UI thread. Each lookup throws if source has no view with that id or if the
   * view is not of the expected class, so a layout change that drops or retypes one of these ids
   * fails here rather than later.
   */
  @UiThread
  public LandRoomFragment_ViewBinding(final LandRoomFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.fmPPtImg, "field 'fmPPtImg' and method 'onViewClicked'");
    target.fmPPtImg = Utils.castView(view, R.id.fmPPtImg, "field 'fmPPtImg'", FrameLayout.class);
    fmPPtImgView = view;
    // The debouncing listener ignores clicks until its re-enable post runs on the main thread, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.fmLayoutLand = Utils.findRequiredViewAsType(source, R.id.fmLayoutLand, "field 'fmLayoutLand'", FrameLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTitle, "field 'tvLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveVideoImg, "field 'liveVideoImg' and method 'onViewClicked'");
    target.liveVideoImg = Utils.castView(view, R.id.liveVideoImg, "field 'liveVideoImg'", ImageView.class);
    liveVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveLineImg, "field 'liveLineImg' and method 'onViewClicked'");
    target.liveLineImg = Utils.castView(view, R.id.liveLineImg, "field 'liveLineImg'", ImageView.class);
    liveLineImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveback, "field 'liveback' and method 'onViewClicked'");
    target.liveback = Utils.castView(view, R.id.liveback, "field 'liveback'", ImageView.class);
    livebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.robMicroPhoneImg, "field 'robMicroPhoneImg' and method 'onViewClicked'");
    target.robMicroPhoneImg = Utils.castView(view, R.id.robMicroPhoneImg, "field 'robMicroPhoneImg'", ImageView.class);
    robMicroPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.robMicroPhoneOrder = Utils.findRequiredViewAsType(source, R.id.robMicroPhoneOrder, "field 'robMicroPhoneOrder'", TextView.class);
    target.landcontrolView = Utils.findRequiredViewAsType(source, R.id.landcontrolView, "field 'landcontrolView'", RelativeLayout.class);
    target.pptHead = Utils.findRequiredViewAsType(source, R.id.pptHead, "field 'pptHead'", ImageView.class);
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'pageTv'", TextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
    // Lookups run in this order, so when several ids are missing, the first one reached is the one
    // reported.
    view = Utils.findRequiredView(source, R.id.liveVideorate, "field 'liveVideorate' and method 'onViewClicked'");
    target.liveVideorate = Utils.castView(view, R.id.liveVideorate, "field 'liveVideorate'", TextView.class);
    liveVideorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: it clears the fragment's view fields, then detaches each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandRoomFragment target = this.target;
    // Copying target to a local lets the field be cleared first while the old fragment's fields
    // are still nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmPPtImg = null;
    target.fmLayoutLand = null;
    target.tvLiveTitle = null;
    target.liveVideoImg = null;
    target.liveLineImg = null;
    target.liveback = null;
    target.robMicroPhoneImg = null;
    target.robMicroPhoneOrder = null;
    target.landcontrolView = null;
    target.pptHead = null;
    target.pageTv = null;
    target.baseLayout = null;
    target.liveVideorate = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment through the captured target.
    liveVideoImgView.setOnClickListener(null);
    liveVideoImgView = null;
    liveLineImgView.setOnClickListener(null);
    liveLineImgView = null;
    livebackView.setOnClickListener(null);
    livebackView = null;
    fmPPtImgView.setOnClickListener(null);
    fmPPtImgView = null;
    liveVideorateView.setOnClickListener(null);
    liveVideorateView = null;
    robMicroPhoneImgView.setOnClickListener(null);
    robMicroPhoneImgView = null;
  }
}
