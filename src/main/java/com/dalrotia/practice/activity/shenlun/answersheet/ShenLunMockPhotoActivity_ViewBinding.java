/*
 * Butter Knife binding for ShenLunMockPhotoActivity. The constructors find the list, the
 * swipe-refresh layout, the title bar and the submit button by id inside the given view and assign
 * them to the activity's fields. unbind releases them and the target.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class ShenLunMockPhotoActivity_ViewBinding implements Unbinder {
  public ShenLunMockPhotoActivity target;

  @UiThread
  public ShenLunMockPhotoActivity_ViewBinding(ShenLunMockPhotoActivity target) {
    // Uses the decor view so that ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenLunMockPhotoActivity_ViewBinding(ShenLunMockPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
    target.submitAnswer = Utils.findRequiredViewAsType(source, R.id.submit_paper, "field 'submitAnswer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenLunMockPhotoActivity target = this.target;
    // Clearing target first makes any later unbind throw IllegalStateException rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.commonTitleBar = null;
    target.submitAnswer = null;
  }
}
