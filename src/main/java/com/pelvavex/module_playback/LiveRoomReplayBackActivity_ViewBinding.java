/*
 * Looks up the replay screen's video and chat containers and its message list in the source view
 * by id, and stores them in the activity's fields. unbind sets those fields back to null so they
 * no longer hold the views. Each lookup fails with an exception when the id is missing or the view
 * has another type.
 */
package com.pelvavex.module_playback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveRoomReplayBackActivity_ViewBinding implements Unbinder {
  public LiveRoomReplayBackActivity target;

  @UiThread
  public LiveRoomReplayBackActivity_ViewBinding(LiveRoomReplayBackActivity target, View source) {
    this.target = target;

    target.videoFm = Utils.findRequiredViewAsType(source, R.id.video_fm, "field 'videoFm'", FrameLayout.class);
    target.chatFm = Utils.findRequiredViewAsType(source, R.id.chatFm, "field 'chatFm'", FrameLayout.class);
    target.messageRL = Utils.findRequiredViewAsType(source, R.id.messageRL, "field 'messageRL'", RelativeLayout.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.messageRV, "field 'messageRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomReplayBackActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoFm = null;
    target.chatFm = null;
    target.messageRL = null;
    target.messageRV = null;
  }
}
