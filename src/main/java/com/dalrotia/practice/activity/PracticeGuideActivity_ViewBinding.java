/*
 * Binds the guide screen's pager and page indicator to PracticeGuideActivity's fields by resource
 * id and clears them again in unbind(); no listeners are attached here.
 */
package com.dalrotia.practice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

public class PracticeGuideActivity_ViewBinding implements Unbinder {
  public PracticeGuideActivity target;

  @UiThread
  public PracticeGuideActivity_ViewBinding(PracticeGuideActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeGuideActivity_ViewBinding(PracticeGuideActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong type throws
    // IllegalStateException.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'circlePageIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeGuideActivity target = this.target;
    // Calling unbind() twice throws, since target is nulled on the first call before the fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.viewPager = null;
    target.circlePageIndicator = null;
  }
}
