/*
 * Binds the line row's lineTv to the TextView with id line_tv, failing if that view is missing or
 * of another type; unbind drops the reference again.
 */
package com.pelvavex.module_playback.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_playback.R;

public class VideoSwtichLineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public VideoSwtichLineAdapter.MyViewHolder target;

  @UiThread
  public VideoSwtichLineAdapter$MyViewHolder_ViewBinding(VideoSwtichLineAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.lineTv = Utils.findRequiredViewAsType(source, R.id.line_tv, "field 'lineTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first, which makes a repeated unbind throw
    // instead of silently passing.
    VideoSwtichLineAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTv = null;
  }
}
