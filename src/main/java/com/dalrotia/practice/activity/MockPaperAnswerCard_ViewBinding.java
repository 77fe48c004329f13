/*
 * Fills the answer card's five view fields by resource id and sets them back to null on unbind.
 * The one-argument constructor looks the views up in the window's decor view, so the activity's
 * content must already be set. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when the id is absent or the view has a different type.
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

public class MockPaperAnswerCard_ViewBinding implements Unbinder {
  public MockPaperAnswerCard target;

  @UiThread
  public MockPaperAnswerCard_ViewBinding(MockPaperAnswerCard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockPaperAnswerCard_ViewBinding(MockPaperAnswerCard target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.titleAnswerCard = Utils.findRequiredViewAsType(source, R.id.title_answer_card, "field 'titleAnswerCard'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.submitPager = Utils.findRequiredViewAsType(source, R.id.submit_pager, "field 'submitPager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockPaperAnswerCard target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rightImg = null;
    target.titleAnswerCard = null;
    target.llRight = null;
    target.submitPager = null;
  }
}
