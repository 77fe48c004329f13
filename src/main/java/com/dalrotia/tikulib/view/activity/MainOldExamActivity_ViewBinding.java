/*
 * Binds the title bar that MainOldExamActivity marks with @BindView, using the R class from the
 * com.dalrotia.exercise package. The constructor looks the view up by id under a root view and
 * stores it in the public field. unbind clears it and the target, and a second call throws.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class MainOldExamActivity_ViewBinding implements Unbinder {
  public MainOldExamActivity target;

  @UiThread
  public MainOldExamActivity_ViewBinding(MainOldExamActivity target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainOldExamActivity_ViewBinding(MainOldExamActivity target, View source) {
    this.target = target;

    // Throws if common_title is missing or is not a CommonTitleBar.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOldExamActivity target = this.target;
    // Detects a double unbind, since target is nulled just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
  }
}
