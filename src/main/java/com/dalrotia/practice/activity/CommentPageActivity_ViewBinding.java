/*
 * Wires the title bar, correction text view and attachment layout of a CommentPageActivity into
 * its fields from a source view, and nulls them on unbind. The one-argument constructor binds
 * against the window's decor view.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

public class CommentPageActivity_ViewBinding implements Unbinder {
  public CommentPageActivity target;

  @UiThread
  public CommentPageActivity_ViewBinding(CommentPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPageActivity_ViewBinding(CommentPageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the source or its view has another
    // type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
    target.tvCorrectContent = Utils.findRequiredViewAsType(source, R.id.tv_correct_content, "field 'tvCorrectContent'", TextView.class);
    target.llAccFile = Utils.findRequiredViewAsType(source, R.id.ll_acc_file, "field 'llAccFile'", AccessoriesFileLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPageActivity target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvCorrectContent = null;
    target.llAccFile = null;
  }
}
