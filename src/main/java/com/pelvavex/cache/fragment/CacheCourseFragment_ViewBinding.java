/*
 * Runs once per fragment view. The constructor must find every id in source, or ButterKnife throws
 * naming the missing field. unbind must run at most once after the view is gone.
 */
package com.pelvavex.cache.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.cache.R;

/**
 * Binds the list, the bottom bar and its two buttons (both clicks go to onClick), and clears them
 * on unbind.
 */
public class CacheCourseFragment_ViewBinding implements Unbinder {
  public CacheCourseFragment target;

  @UiThread
  public CacheCourseFragment_ViewBinding(CacheCourseFragment target, View source) {
    this.target = target;
    target.xiazailiebiao = Utils.findRequiredViewAsType(source, R.id.xiazailiebiao, "field 'xiazailiebiao'", RecyclerView.class);
    target.all_select_button = Utils.findRequiredViewAsType(source, R.id.all_select_button, "field 'all_select_button'", Button.class);
    target.bottemlayout = Utils.findRequiredViewAsType(source, R.id.bottemlayout, "field 'bottemlayout'", LinearLayout.class);
    target.deletebutton = Utils.findRequiredViewAsType(source, R.id.deletebutton, "field 'deletebutton'", Button.class);
    // The listeners are set after the lookups because they go through the fields just filled. Both
    // buttons share one handler, which receives the clicked view.
    target.all_select_button.setOnClickListener(target::onClick);
    target.deletebutton.setOnClickListener(target::onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCourseFragment target = this.target;
    // Calling unbind twice throws, since this.target is cleared on the first call and stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.xiazailiebiao = null;
    target.all_select_button = null;
    target.bottemlayout = null;
    target.deletebutton = null;
  }
}
