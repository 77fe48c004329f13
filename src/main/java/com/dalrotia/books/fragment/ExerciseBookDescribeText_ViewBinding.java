/*
 * Binds the three views of ExerciseBookDescribeText by id from the inflated layout: the WebView,
 * the error view and the scroll view around it. Binding fails if any of them is missing, and
 * unbind clears all three fields again.
 */
package com.dalrotia.books.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.emptyview.EViewErrorView;

public class ExerciseBookDescribeText_ViewBinding implements Unbinder {
  public ExerciseBookDescribeText target;

  @UiThread
  public ExerciseBookDescribeText_ViewBinding(ExerciseBookDescribeText target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the field
    // name appears in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_exercise_book_describe, "field 'webView'", WebView.class);
    target.viewErrorWebPage = Utils.findRequiredViewAsType(source, R.id.view_book_detail_error, "field 'viewErrorWebPage'", EViewErrorView.class);
    target.netScrollView = Utils.findRequiredViewAsType(source, R.id.net_scroll_book_error, "field 'netScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookDescribeText target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so the binding holds no
    // reference to the fragment afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.viewErrorWebPage = null;
    target.netScrollView = null;
  }
}
