/*
 * Connects StudyPackageListActivity's title bar, refresh layout and recycler view fields to views
 * found by id, and clears them on unbind. A missing id or a wrong view type makes the constructor
 * throw, and unbind works only once.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyPackageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind.
   */
  public StudyPackageListActivity target;

  @UiThread
  public StudyPackageListActivity_ViewBinding(StudyPackageListActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPackageListActivity_ViewBinding(StudyPackageListActivity target, View source) {
    this.target = target;

    // The refresh layout is typed with the SmartRefreshLayout class imported here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPackageListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smartrefreshlayout = null;
    target.recyclerview = null;
  }
}
