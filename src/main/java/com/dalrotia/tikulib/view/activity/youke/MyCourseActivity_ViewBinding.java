/*
 * Finds the title bar and RecyclerView of MyCourseActivity after the base refresh binding has run,
 * and clears them on unbind before handing back to the base unbind.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshActivity_ViewBinding;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class MyCourseActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
  public MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    // The base binding runs first, so its fields are set before these two.
    super(target, source);

    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    // This id is R.id.recyclerView, not the recycler_view id used by the mailing screen.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.recyclerView = null;

    // The base fields are released only after this class's own fields.
    super.unbind();
  }
}
