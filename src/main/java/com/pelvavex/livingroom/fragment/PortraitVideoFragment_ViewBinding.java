/*
 * Connects the portrait video fragment to its layout. The constructor looks up each view by id in
 * the source view, stores most of them in the fragment's fields, and forwards clicks from nine of
 * them to the fragment's onViewClicked. Those nine clickable views are kept in this object's own
 * fields. unbind nulls the fragment's fields, detaches the nine listeners and clears target, so a
 * second unbind throws. The marquee text view comes from the playback module, and messageCloseImg
 * is bound for clicks only.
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
import com.pelvavex.module_playback.view.MarqueeTextView;

public class PortraitVideoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is how a repeated unbind is detected.
   */
  public PortraitVideoFragment target;

  /**
   * Holds each clickable view for unbind. messageCloseImgView is the only reference to that view
   * kept after binding.
   */
  public View liveVideoImgView;

  public View fmHeadView;

  public View liveLineImgView;

  public View liveFullImgView;

  public View liveCloseImgView;

  public View liveShareImgView;

  public View teacherImgView;

  public View messageCloseImgView;

  public View room_controll_ViewView;

  /**
   * Must run on the UI thread. A missing id, or a view of another class, throws here and names the
   * field or method from the description string.
   */
  @UiThread
  public PortraitVideoFragment_ViewBinding(final PortraitVideoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fmHead, "field 'fmHead' and method 'onViewClicked'");
    target.fmHead = Utils.castView(view, R.id.fmHead, "field 'fmHead'", FrameLayout.class);
    fmHeadView = view;
    // The debouncing listener ignores clicks until it is re-enabled on the main thread's next
    // pass, so rapid taps cause only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding shares this handler, which must dispatch on the
        // clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveVideoImg, "field 'liveVideoImg' and method 'onViewClicked'");
    target.liveVideoImg = Utils.castView(view, R.id.liveVideoImg, "field 'liveVideoImg'", ImageView.class);
    liveVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'pageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveFullImg, "field 'liveFullImg' and method 'onViewClicked'");
    target.liveFullImg = Utils.castView(view, R.id.liveFullImg, "field 'liveFullImg'", ImageView.class);
    liveFullImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveShareImg, "field 'liveShareImg' and method 'onViewClicked'");
    target.liveShareImg = Utils.castView(view, R.id.liveShareImg, "field 'liveShareImg'", ImageView.class);
    liveShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveCloseImg, "field 'liveCloseImg' and method 'onViewClicked'");
    target.liveCloseImg = Utils.castView(view, R.id.liveCloseImg, "field 'liveCloseImg'", ImageView.class);
    liveCloseImgView = view;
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
    target.pptHead = Utils.findRequiredViewAsType(source, R.id.pptHead, "field 'pptHead'", ImageView.class);
    target.fmLayoutPortrait = Utils.findRequiredViewAsType(source, R.id.fm_layout_portrait, "field 'fmLayoutPortrait'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.teacherImg, "field 'teacherImg' and method 'onViewClicked'");
    target.teacherImg = Utils.castView(view, R.id.teacherImg, "field 'teacherImg'", ImageView.class);
    teacherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView and findRequiredViewAsType check that the view really is a MarqueeTextView, so the
    // layout must use that class for this id.
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", MarqueeTextView.class);
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marqueeLayout, "field 'marqueeLayout'", RelativeLayout.class);
    // This container is both a field and a click source. Its listener field keeps the id's
    // spelling, room_controll_ViewView.
    view = Utils.findRequiredView(source, R.id.room_controll_View, "field 'roomControllView' and method 'onViewClicked'");
    target.roomControllView = Utils.castView(view, R.id.room_controll_View, "field 'roomControllView'", RelativeLayout.class);
    room_controll_ViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollTextView, "field 'scrollTextView'", TextView.class);
    target.marqueeLL = Utils.findRequiredViewAsType(source, R.id.marqueeLL, "field 'marqueeLL'", RelativeLayout.class);
    // Only the click is bound here. The description names just the method, and no fragment field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.messageCloseImg, "method 'onViewClicked'");
    messageCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitVideoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmHead = null;
    target.liveVideoImg = null;
    target.pageTv = null;
    target.liveFullImg = null;
    target.liveShareImg = null;
    target.liveCloseImg = null;
    target.liveLineImg = null;
    target.pptHead = null;
    target.fmLayoutPortrait = null;
    target.teacherImg = null;
    target.marqueeText = null;
    target.marqueeLayout = null;
    target.roomControllView = null;
    target.scrollTextView = null;
    target.marqueeLL = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture the fragment.
    liveVideoImgView.setOnClickListener(null);
    liveVideoImgView = null;
    fmHeadView.setOnClickListener(null);
    fmHeadView = null;
    liveLineImgView.setOnClickListener(null);
    liveLineImgView = null;
    liveFullImgView.setOnClickListener(null);
    liveFullImgView = null;
    liveCloseImgView.setOnClickListener(null);
    liveCloseImgView = null;
    liveShareImgView.setOnClickListener(null);
    liveShareImgView = null;
    teacherImgView.setOnClickListener(null);
    teacherImgView = null;
    messageCloseImgView.setOnClickListener(null);
    messageCloseImgView = null;
    room_controll_ViewView.setOnClickListener(null);
    room_controll_ViewView = null;
  }
}
