/*
 * Connects a subjective-question fragment's fields to its views, and later disconnects them. The
 * constructor looks up each view by id in the given root and assigns it, failing at once if one is
 * missing or of another type. unbind clears the same fields, so the fragment stops holding the old
 * view tree. The two lists must stay in step, because a field that is bound but never cleared
 * keeps its view alive after unbinding.
 */
package com.dalrotia.tikulib.view.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

/**
 * Binds the views of TBaseSubjectiveFragment; its subclasses without a binding of their own use this one.
 */
public class TBaseSubjectiveFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as spent.
   */
  public TBaseSubjectiveFragment target;

  @UiThread
  public TBaseSubjectiveFragment_ViewBinding(TBaseSubjectiveFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class.
    target.tvAnswerPrompt = Utils.findRequiredViewAsType(source, R.id.tv_answer_prompt, "field 'tvAnswerPrompt'", TextView.class);
    target.tvFillScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_fill_score_des, "field 'tvFillScoreDes'", TextView.class);
    target.tvFillScore = Utils.findRequiredViewAsType(source, R.id.tv_fill_score, "field 'tvFillScore'", TextView.class);
    target.tvYourScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_your_score_des, "field 'tvYourScoreDes'", TextView.class);
    target.tvYourScore = Utils.findRequiredViewAsType(source, R.id.tv_your_score, "field 'tvYourScore'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.tvMaterialExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_exercise_title, "field 'tvMaterialExerciseTitle'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.tvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tvAbstract'", TextView.class);
    target.tvAbstractDes = Utils.findRequiredViewAsType(source, R.id.tv_abstract_des, "field 'tvAbstractDes'", TextView.class);
    target.tvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_points, "field 'tvKnowledgePoints'", TextView.class);
    // Binding sets no adapter or layout manager on these lists.
    target.rvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_points, "field 'rvKnowledgePoints'", RecyclerView.class);
    target.tvReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.tv_reference_answer, "field 'tvReferenceAnswer'", TextView.class);
    target.rvReferenceAnswerDes = Utils.findRequiredViewAsType(source, R.id.rv_reference_answer_des, "field 'rvReferenceAnswerDes'", RecyclerView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvAnalysisDes = Utils.findRequiredViewAsType(source, R.id.tv_analysis_des, "field 'tvAnalysisDes'", TextView.class);
    target.tvTrainOfThought = Utils.findRequiredViewAsType(source, R.id.tv_train_of_thought, "field 'tvTrainOfThought'", TextView.class);
    target.rvTrainOfThought = Utils.findRequiredViewAsType(source, R.id.rv_train_of_thought, "field 'rvTrainOfThought'", RecyclerView.class);
    target.tvSingleAddNote = Utils.findRequiredViewAsType(source, R.id.tv_single_add_note, "field 'tvSingleAddNote'", TextView.class);
    target.singleNoteRootll = Utils.findRequiredViewAsType(source, R.id.single_note_rootll, "field 'singleNoteRootll'", LinearLayout.class);
    target.tvNoteTip = Utils.findRequiredViewAsType(source, R.id.tv_note_tip, "field 'tvNoteTip'", TextView.class);
    target.tvNoteSingleContent = Utils.findRequiredViewAsType(source, R.id.tv_note_single_content, "field 'tvNoteSingleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBaseSubjectiveFragment target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding is marked spent before its fields are released.
    this.target = null;

    // Every bound field is reset to null in the order it was bound. This lets the old views be
    // garbage-collected once nothing else holds them.
    target.tvAnswerPrompt = null;
    target.tvFillScoreDes = null;
    target.tvFillScore = null;
    target.tvYourScoreDes = null;
    target.tvYourScore = null;
    target.rlScore = null;
    target.tvMaterialExerciseTitle = null;
    target.tvMaterial = null;
    target.tvAbstract = null;
    target.tvAbstractDes = null;
    target.tvKnowledgePoints = null;
    target.rvKnowledgePoints = null;
    target.tvReferenceAnswer = null;
    target.rvReferenceAnswerDes = null;
    target.tvAnalysis = null;
    target.tvAnalysisDes = null;
    target.tvTrainOfThought = null;
    target.rvTrainOfThought = null;
    target.tvSingleAddNote = null;
    target.singleNoteRootll = null;
    target.tvNoteTip = null;
    target.tvNoteSingleContent = null;
  }
}
