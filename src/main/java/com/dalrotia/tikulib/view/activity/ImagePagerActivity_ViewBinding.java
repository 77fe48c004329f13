/*
 * Binds the ViewPager and counter TextView that ImagePagerActivity marks with @BindView. Views are
 * found by id under a root view and assigned to the public fields. unbind clears them and the
 * target, and a second unbind throws.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  public ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    // Falls back to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view has another type. The quoted name only labels
    // that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_scaner_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.pager_scaner_tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    // The target is cleared first, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_num = null;
  }
}
