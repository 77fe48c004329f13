/*
 * Binds VideoOnlineFragment's image-or-video container. The constructor looks it up in the source
 * view and stores it on the fragment. unbind drops the field and the target, and a repeated unbind
 * throws instead of passing silently.
 */
package com.pelvavex.module_video.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_video.R;

/** ButterKnife's binding of VideoOnlineFragment's @BindView field (imgOrMvFm). */
public class VideoOnlineFragment_ViewBinding implements Unbinder {
  public VideoOnlineFragment target;

  @UiThread
  public VideoOnlineFragment_ViewBinding(VideoOnlineFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds a different view type.
    target.imgOrMvFm = Utils.findRequiredViewAsType(source, R.id.imgOrMvFm, "field 'imgOrMvFm'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrMvFm = null;
  }
}
