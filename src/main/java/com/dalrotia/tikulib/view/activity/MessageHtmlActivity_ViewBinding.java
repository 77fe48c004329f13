/*
 * Attaches the title bar of a MessageHtmlActivity on top of the web view bindings made by its base
 * binding, and releases it again on unbind.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseWebviewActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class MessageHtmlActivity_ViewBinding extends BaseWebviewActivity_ViewBinding {
  public MessageHtmlActivity target;

  @UiThread
  public MessageHtmlActivity_ViewBinding(MessageHtmlActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageHtmlActivity_ViewBinding(MessageHtmlActivity target, View source) {
    super(target, source);

    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    MessageHtmlActivity target = this.target;
    // Unbinding is allowed only once, because target is cleared and a second call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;

    // The base binding is released last, after this class's own field.
    super.unbind();
  }
}
