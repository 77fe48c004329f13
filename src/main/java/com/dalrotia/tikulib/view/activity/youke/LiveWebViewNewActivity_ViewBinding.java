/*
 * Finds the title bar view for LiveWebViewNewActivity on top of the bindings done by the base web
 * view binding, and clears that field again on unbind.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseWebviewActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class LiveWebViewNewActivity_ViewBinding extends BaseWebviewActivity_ViewBinding {
  public LiveWebViewNewActivity target;

  @UiThread
  public LiveWebViewNewActivity_ViewBinding(LiveWebViewNewActivity target) {
    // Uses the window's decor view as the root in which the view ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWebViewNewActivity_ViewBinding(LiveWebViewNewActivity target, View source) {
    // The base binding runs first, so the fields it handles are set before this class's own field.
    super(target, source);

    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    LiveWebViewNewActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before the base binding clears its own fields.
    target.commonTitleBar = null;

    super.unbind();
  }
}
