/*
 * Binds PaperAnswerCard's six view fields from a view tree and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the source; each lookup throws
 * an exception naming the field if the view is missing or of the wrong type.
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

public class PaperAnswerCard_ViewBinding implements Unbinder {
  public PaperAnswerCard target;

  @UiThread
  public PaperAnswerCard_ViewBinding(PaperAnswerCard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperAnswerCard_ViewBinding(PaperAnswerCard target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.addDefine = Utils.findRequiredViewAsType(source, R.id.addDefine, "field 'addDefine'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.titleAnswerCard = Utils.findRequiredViewAsType(source, R.id.title_answer_card, "field 'titleAnswerCard'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.submitPager = Utils.findRequiredViewAsType(source, R.id.submit_pager, "field 'submitPager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperAnswerCard target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the activity's other state is left as it is.
    target.mRecyclerView = null;
    target.addDefine = null;
    target.rightImg = null;
    target.titleAnswerCard = null;
    target.llRight = null;
    target.submitPager = null;
  }
}
