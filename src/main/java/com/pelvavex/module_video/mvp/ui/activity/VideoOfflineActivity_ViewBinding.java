/*
 * Binds VideoOfflineActivity's player container. The constructor finds the view in the given
 * source and stores it on the activity. unbind clears both that field and the reference to the
 * activity, so calling unbind a second time throws.
 */
package com.pelvavex.module_video.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_video.R;

/** ButterKnife's binding of VideoOfflineActivity's @BindView field (playerContainer). */
public class VideoOfflineActivity_ViewBinding implements Unbinder {
  public VideoOfflineActivity target;

  @UiThread
  public VideoOfflineActivity_ViewBinding(VideoOfflineActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout; the quoted text names the
    // field in that error.
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.playerContainer, "field 'playerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerContainer = null;
  }
}
