/*
 * Connects the mic-order fragment to its layout. Ten views are looked up by id in the source view
 * and assigned to the fragment's fields, and the audio and camera toggles forward their clicks to
 * the fragment's onViewClicked. Those two views are also stored here so unbind can clear their
 * listeners after nulling the fragment's fields. A second unbind throws because target is already
 * null.
 */
package com.pelvavex.livingroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.livingroom.R;

public class MicroPhoneOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind depends on this.
   */
  public MicroPhoneOrderFragment target;

  public View liveCameraView;

  public View liveAudioView;

  /**
   * Runs on the UI thread. Any id missing from source, or bound to a view of another class, throws
   * at this point.
   */
  @UiThread
  public MicroPhoneOrderFragment_ViewBinding(final MicroPhoneOrderFragment target, View source) {
    this.target = target;

    View view;
    target.studentRecyclerview = Utils.findRequiredViewAsType(source, R.id.student_recyclerview, "field 'studentRecyclerview'", RecyclerView.class);
    target.queshengye = Utils.findRequiredViewAsType(source, R.id.queshengye, "field 'queshengye'", RelativeLayout.class);
    target.queshengyeNoLogin = Utils.findRequiredViewAsType(source, R.id.queshengye_no_login, "field 'queshengyeNoLogin'", RelativeLayout.class);
    target.noValidLinearLayout = Utils.findRequiredViewAsType(source, R.id.noValidLinearLayout, "field 'noValidLinearLayout'", LinearLayout.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    // liveAudio and liveCamera are bound both as fields and as click sources, while the icon and
    // label views are plain fields.
    view = Utils.findRequiredView(source, R.id.liveAudio, "field 'liveAudio' and method 'onViewClicked'");
    target.liveAudio = Utils.castView(view, R.id.liveAudio, "field 'liveAudio'", LinearLayout.class);
    liveAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both toggles share this one handler, so it must branch on the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveCamera, "field 'liveCamera' and method 'onViewClicked'");
    target.liveCamera = Utils.castView(view, R.id.liveCamera, "field 'liveCamera'", LinearLayout.class);
    liveCameraView = view;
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
    MicroPhoneOrderFragment target = this.target;
    // A second call to unbind lands here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentRecyclerview = null;
    target.queshengye = null;
    target.queshengyeNoLogin = null;
    target.noValidLinearLayout = null;
    target.iv_camera = null;
    target.tv_camera = null;
    target.iv_audio = null;
    target.tv_audio = null;
    target.liveAudio = null;
    target.liveCamera = null;

    // Detaching the listeners removes the last path from these views to the fragment, which the
    // listener closures hold.
    liveCameraView.setOnClickListener(null);
    liveCameraView = null;
    liveAudioView.setOnClickListener(null);
    liveAudioView = null;
  }
}
