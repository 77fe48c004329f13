/*
 * Butter Knife binding for ListUploadActivity. The constructors find the title bar and the upload
 * grid by id inside the given view, by default the window's decor view, and assign them to the
 * activity's fields. unbind clears those fields.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class ListUploadActivity_ViewBinding implements Unbinder {
  public ListUploadActivity target;

  @UiThread
  public ListUploadActivity_ViewBinding(ListUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListUploadActivity_ViewBinding(ListUploadActivity target, View source) {
    this.target = target;

    target.subjectiveUploadTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'subjectiveUploadTitle'", ECommonTitleBar.class);
    target.viewUpload = Utils.findRequiredViewAsType(source, R.id.recycle_view_upload, "field 'viewUpload'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListUploadActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectiveUploadTitle = null;
    target.viewUpload = null;
  }
}
