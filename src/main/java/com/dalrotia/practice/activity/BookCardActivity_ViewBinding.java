/*
 * Wires three views of a BookCardActivity into its public fields by looking them up in a source
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that source.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class BookCardActivity_ViewBinding implements Unbinder {
  public BookCardActivity target;

  @UiThread
  public BookCardActivity_ViewBinding(BookCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCardActivity_ViewBinding(BookCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ECommonTitleBar.class);
    target.submitPager = Utils.findRequiredViewAsType(source, R.id.submit_pager, "field 'submitPager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCardActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.commonTitle = null;
    target.submitPager = null;
  }
}
