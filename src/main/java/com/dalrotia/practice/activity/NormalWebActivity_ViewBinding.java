/*
 * Binds the title bar on top of the base webview bindings: super binds the base class's views
 * first, then this class fills commonTitleBar.
 */
package com.dalrotia.practice.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseWebviewActivity_ViewBinding;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class NormalWebActivity_ViewBinding extends EBaseWebviewActivity_ViewBinding {
  /**
   * Kept separate from the base binding's own target, so each level clears only its own fields.
   */
  public NormalWebActivity target2;

  @UiThread
  public NormalWebActivity_ViewBinding(NormalWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalWebActivity_ViewBinding(NormalWebActivity target, View source) {
    super(target, source);
    this.target2 = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
  }

  @Override
  public void unbind() {
    NormalWebActivity target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.commonTitleBar = null;

    // This level's field is cleared before the base unbind runs; a second call throws at the null
    // target2 check before reaching super.
    super.unbind();
  }
}
