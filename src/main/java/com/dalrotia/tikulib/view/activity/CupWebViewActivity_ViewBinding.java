/*
 * ButterKnife binding that fills the three @BindView fields of CupWebViewActivity and clears them
 * again on unbind.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class CupWebViewActivity_ViewBinding implements Unbinder {
  public CupWebViewActivity target;

  @UiThread
  public CupWebViewActivity_ViewBinding(CupWebViewActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CupWebViewActivity_ViewBinding(CupWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout change
    // fails at binding time.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wv_webview_loading, "field 'webview'", WebView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'webProgress'", ProgressBar.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupWebViewActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.webProgress = null;
    target.commonTitleBar = null;
  }
}
