/*
 * Connects HfjgGroupsAnswerCard's five view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so the content view must already be set before it runs.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class HfjgGroupsAnswerCard_ViewBinding implements Unbinder {
  public HfjgGroupsAnswerCard target;

  @UiThread
  public HfjgGroupsAnswerCard_ViewBinding(HfjgGroupsAnswerCard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HfjgGroupsAnswerCard_ViewBinding(HfjgGroupsAnswerCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type, and the message names the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_answer_card, "field 'title'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.submitPager = Utils.findRequiredViewAsType(source, R.id.submit_pager, "field 'submitPager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HfjgGroupsAnswerCard target = this.target;
    // A second unbind is an error rather than a no-op; the target reference is dropped before the
    // fields are nulled, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.llRight = null;
    target.rightImg = null;
    target.mRecyclerView = null;
    target.submitPager = null;
  }
}
