/*
 * Binds the holder's loadingTv to the TextView with id loading_tv in the row view, failing if that
 * view is missing or is not a TextView, and clears the field again in unbind.
 */
package com.pelvavex.module_playback.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.module_playback.R;

public class LoadingAdapter$LoadingHolder_ViewBinding implements Unbinder {
  public LoadingAdapter.LoadingHolder target;

  @UiThread
  public LoadingAdapter$LoadingHolder_ViewBinding(LoadingAdapter.LoadingHolder target, View source) {
    this.target = target;

    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'loadingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingAdapter.LoadingHolder target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingTv = null;
  }
}
