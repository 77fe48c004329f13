/*
 * Binds VideoPresenter's player view. The constructor finds it in the source and stores it on the
 * presenter. unbind clears it along with the target, and a second unbind throws.
 */
package com.pelvavex.video.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.video.R;

/** ButterKnife's binding of VideoPresenter's @BindView field (detailPlayer). */
public class VideoPresenter_ViewBinding implements Unbinder {
  public VideoPresenter target;

  @UiThread
  public VideoPresenter_ViewBinding(VideoPresenter target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPresenter target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
  }
}
