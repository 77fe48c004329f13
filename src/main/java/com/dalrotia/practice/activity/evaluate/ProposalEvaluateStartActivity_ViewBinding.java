/*
 * ButterKnife binding for ProposalEvaluateStartActivity: the constructor looks up six views by id
 * under the source view and assigns them to the activity's fields, and unbind nulls them again.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class ProposalEvaluateStartActivity_ViewBinding implements Unbinder {
  public ProposalEvaluateStartActivity target;

  @UiThread
  public ProposalEvaluateStartActivity_ViewBinding(ProposalEvaluateStartActivity target) {
    // Uses the window's decor view as the search root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalEvaluateStartActivity_ViewBinding(ProposalEvaluateStartActivity target,
      View source) {
    this.target = target;

    // Throws if an id is absent or its view has another type; the quoted field name appears in
    // that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.proposalPageTitle = Utils.findRequiredViewAsType(source, R.id.proposal_page_title, "field 'proposalPageTitle'", ECommonTitleBar.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.rlStartAnswer = Utils.findRequiredViewAsType(source, R.id.rl_start_answer, "field 'rlStartAnswer'", RelativeLayout.class);
    target.notesAll = Utils.findRequiredViewAsType(source, R.id.notesBeforeAnswerAll, "field 'notesAll'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalEvaluateStartActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.proposalPageTitle = null;
    target.tvTestName = null;
    target.rlStartAnswer = null;
    target.notesAll = null;
    target.flEmpty = null;
  }
}
