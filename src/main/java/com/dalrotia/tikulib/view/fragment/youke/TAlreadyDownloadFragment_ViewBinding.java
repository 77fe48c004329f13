/*
 * Binds TAlreadyDownloadFragment's tab indicator and pager by id from the root view, and nulls
 * both on unbind. A lookup fails at once if a view is missing or has another type, and a second
 * unbind throws because the target has already been cleared.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class TAlreadyDownloadFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; clearing it is what makes a repeated unbind
   * throw.
   */
  public TAlreadyDownloadFragment target;

  @UiThread
  public TAlreadyDownloadFragment_ViewBinding(TAlreadyDownloadFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DalrotiaMagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TAlreadyDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
