/*
 * Binds the ten annotated text views of SLQAnalysisFragment to the inflated layout and later
 * clears them. The constructor resolves each id in the source view and stores the result in the
 * fragment's public field. unbind reverses this by setting the same ten fields to null.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class SLQAnalysisFragment_ViewBinding implements Unbinder {
  public SLQAnalysisFragment target;

  @UiThread
  public SLQAnalysisFragment_ViewBinding(SLQAnalysisFragment target, View source) {
    // target is kept so that unbind knows which fragment to clear; once set back to null, it marks
    // the binding as released.
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, naming the field in the
    // message, so a layout that drops a view fails at bind time rather than later.
    target.tvQuestionDes = Utils.findRequiredViewAsType(source, R.id.tv_question_des, "field 'tvQuestionDes'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTotalScoreText = Utils.findRequiredViewAsType(source, R.id.tv_total_score_text, "field 'tvTotalScoreText'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvUserScoreText = Utils.findRequiredViewAsType(source, R.id.tv_user_score_text, "field 'tvUserScoreText'", TextView.class);
    target.tvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tvUserScore'", TextView.class);
    target.tvReferenceVersion = Utils.findRequiredViewAsType(source, R.id.tv_reference_version, "field 'tvReferenceVersion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvParse = Utils.findRequiredViewAsType(source, R.id.tv_parse, "field 'tvParse'", TextView.class);
    target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SLQAnalysisFragment target = this.target;
    // Calling unbind twice throws rather than clearing a fragment a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionDes = null;
    target.tvQuestion = null;
    target.tvTotalScoreText = null;
    target.tvTotalScore = null;
    target.tvUserScoreText = null;
    target.tvUserScore = null;
    target.tvReferenceVersion = null;
    target.tvAnswer = null;
    target.tvParse = null;
    target.tvParseContent = null;
  }
}
