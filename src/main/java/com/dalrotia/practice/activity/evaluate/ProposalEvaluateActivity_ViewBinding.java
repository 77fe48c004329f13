/*
 * Connects ProposalEvaluateActivity's fourteen view fields to the views in its layout and releases
 * them again. The two-argument constructor finds each id under the given root and casts it to the
 * field's type. It throws if an id is absent or the view has another type. The one-argument form
 * searches from the window's decor view. unbind nulls every field and rejects a second call.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;

public class ProposalEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses the null state to detect a repeated
   * call.
   */
  public ProposalEvaluateActivity target;

  @UiThread
  public ProposalEvaluateActivity_ViewBinding(ProposalEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalEvaluateActivity_ViewBinding(ProposalEvaluateActivity target, View source) {
    // Set first, so the activity is recorded before any field lookup runs.
    this.target = target;

    // The description string names the field in the error thrown for a missing or mistyped view.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EViewErrorView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fontSize = Utils.findRequiredViewAsType(source, R.id.font_size, "field 'fontSize'", ImageView.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.question_count, "field 'questionCount'", LinearLayout.class);
    target.answerCardRl = Utils.findRequiredViewAsType(source, R.id.answerCardRl, "field 'answerCardRl'", RelativeLayout.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", RelativeLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.llDoFlag = Utils.findRequiredViewAsType(source, R.id.ll_do_flag, "field 'llDoFlag'", LinearLayout.class);
    target.ivDoFlag = Utils.findRequiredViewAsType(source, R.id.iv_do_flag, "field 'ivDoFlag'", ImageView.class);
    target.draftPaper = Utils.findRequiredViewAsType(source, R.id.draft_paper, "field 'draftPaper'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second call fails at the check above.
    this.target = null;

    // No listeners were attached in this binding, so releasing only needs the fields nulled.
    target.ll_root = null;
    target.viewPager = null;
    target.emptyView = null;
    target.back = null;
    target.title = null;
    target.fontSize = null;
    target.currentPosition = null;
    target.questionCount = null;
    target.answerCardRl = null;
    target.allView = null;
    target.tvTotalCount = null;
    target.llDoFlag = null;
    target.ivDoFlag = null;
    target.draftPaper = null;
  }
}
