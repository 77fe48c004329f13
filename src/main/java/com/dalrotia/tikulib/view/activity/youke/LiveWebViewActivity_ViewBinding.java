/*
 * Adds the title bar field of LiveWebViewActivity on top of the base web view activity binding.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseWebviewActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class LiveWebViewActivity_ViewBinding extends BaseWebviewActivity_ViewBinding {
  public LiveWebViewActivity target;

  @UiThread
  public LiveWebViewActivity_ViewBinding(LiveWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWebViewActivity_ViewBinding(LiveWebViewActivity target, View source) {
    // The base binding runs first, so its views are bound before the title bar lookup.
    super(target, source);

    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    LiveWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here. The title bar is cleared before the base binding releases its
    // own views.
    this.target = null;

    target.commonTitleBar = null;

    super.unbind();
  }
}
