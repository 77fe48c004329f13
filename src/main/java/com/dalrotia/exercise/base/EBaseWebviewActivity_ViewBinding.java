/*
 * Binding for EBaseWebviewActivity: it finds the WebView and progress bar under a root view (the
 * window's decor view by default), and each must exist with the right type. unbind clears both
 * fields and drops the target. A second unbind throws because the target is already null.
 */
package com.dalrotia.exercise.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class EBaseWebviewActivity_ViewBinding implements Unbinder {
  public EBaseWebviewActivity target;

  @UiThread
  public EBaseWebviewActivity_ViewBinding(EBaseWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBaseWebviewActivity_ViewBinding(EBaseWebviewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.wv_webview_loading, "field 'webview'", WebView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'webProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBaseWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.webProgress = null;
  }
}
