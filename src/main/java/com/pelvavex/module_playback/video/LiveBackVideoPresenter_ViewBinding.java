/*
 * Binds the presenter's detailPlayer to the LiveBackVideo with id detail_player in the source
 * view, failing if it is missing or of another type. unbind sets the field back to null and throws
 * when called a second time.
 */
package com.pelvavex.module_playback.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_playback.R;

public class LiveBackVideoPresenter_ViewBinding implements Unbinder {
  public LiveBackVideoPresenter target;

  @UiThread
  public LiveBackVideoPresenter_ViewBinding(LiveBackVideoPresenter target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LiveBackVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackVideoPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
  }
}
