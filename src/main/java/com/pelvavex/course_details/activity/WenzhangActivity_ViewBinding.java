/*
 * Binds WenzhangActivity's title, date and body views and routes the back arrow's click to
 * onViewClicked. unbind clears those fields and detaches that click.
 */
package com.pelvavex.course_details.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.utils.MyListView;

public class WenzhangActivity_ViewBinding implements Unbinder {
  public WenzhangActivity target;

  /**
   * Kept only so unbind can take the click listener off the back arrow, which has no field in the
   * activity.
   */
  public View iv_head_backView;

  @UiThread
  public WenzhangActivity_ViewBinding(final WenzhangActivity target, View source) {
    this.target = target;

    View view;
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    // The field is named mWebview, but the view with id webview is cast to MyListView, so the
    // layout must put a MyListView there or the lookup throws.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", MyListView.class);
    target.title_main = Utils.findRequiredViewAsType(source, R.id.title_main, "field 'title_main'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    iv_head_backView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WenzhangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head_title = null;
    target.mWebview = null;
    target.title_main = null;
    target.tv_date = null;

    iv_head_backView.setOnClickListener(null);
    iv_head_backView = null;
  }
}
