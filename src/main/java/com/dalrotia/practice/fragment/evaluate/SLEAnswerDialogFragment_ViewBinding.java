/*
 * Butter Knife binding for the answer-card dialog. The constructor assigns the title, close icon,
 * grid and submit row from the given root view, and unbind nulls them and the target.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class SLEAnswerDialogFragment_ViewBinding implements Unbinder {
  public SLEAnswerDialogFragment target;

  @UiThread
  public SLEAnswerDialogFragment_ViewBinding(SLEAnswerDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // supply all four with these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlvAnswerCard = Utils.findRequiredViewAsType(source, R.id.rlv_answer_card, "field 'rlvAnswerCard'", RecyclerView.class);
    target.rlAtOncePaper = Utils.findRequiredViewAsType(source, R.id.rl_at_once_paper, "field 'rlAtOncePaper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SLEAnswerDialogFragment target = this.target;
    // Clearing the target before the fields makes any later unbind call throw instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rlvAnswerCard = null;
    target.rlAtOncePaper = null;
  }
}
