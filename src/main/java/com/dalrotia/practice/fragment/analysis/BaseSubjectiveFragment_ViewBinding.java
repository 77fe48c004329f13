/*
 * Connects a subjective-question analysis fragment to its inflated layout by looking up each view
 * by resource id and storing it in one of the fragment's fields. The constructor fills every field
 * in one pass. unbind() later sets the same fields back to null. The binding object and the
 * fragment share those fields, so code in the fragment may use them only between construction and
 * unbind(). A second unbind() on the same binding is rejected.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

public class BaseSubjectiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. A null value marks that unbind() has already run.
   */
  public BaseSubjectiveFragment fragment;

  /**
   * Must run on the UI thread, with source being the root view whose subtree holds every id below.
   * The lookups run in order. If an id is missing or its view has the wrong class, an exception
   * stops the constructor and leaves the earlier fields already set.
   */
  @UiThread
  public BaseSubjectiveFragment_ViewBinding(BaseSubjectiveFragment fragment, View source) {
    this.fragment = fragment;

    // The quoted string is used only to name the field in the failure message; the lookup itself
    // goes by id and class.
    fragment.tvMaterialExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_exercise_title, "field 'tvMaterialExerciseTitle'", TextView.class);
    fragment.tvAnswerPrompt = Utils.findRequiredViewAsType(source, R.id.tv_answer_prompt, "field 'tvAnswerPrompt'", TextView.class);
    fragment.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    // Only the RecyclerView instance is stored here. No adapter or layout manager is set by this
    // binding.
    fragment.rvReferenceAnswerDes = Utils.findRequiredViewAsType(source, R.id.rv_reference_answer_des, "field 'rvReferenceAnswerDes'", RecyclerView.class);
    fragment.tvTrainOfThought = Utils.findRequiredViewAsType(source, R.id.tv_train_of_thought, "field 'tvTrainOfThought'", TextView.class);
    fragment.rvTrainOfThought = Utils.findRequiredViewAsType(source, R.id.rv_train_of_thought, "field 'rvTrainOfThought'", RecyclerView.class);
    fragment.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    fragment.tvAnalysisDes = Utils.findRequiredViewAsType(source, R.id.tv_analysis_des, "field 'tvAnalysisDes'", TextView.class);
    fragment.tvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_points, "field 'tvKnowledgePoints'", TextView.class);
    fragment.rvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_points, "field 'rvKnowledgePoints'", RecyclerView.class);
    fragment.tvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tvAbstract'", TextView.class);
    fragment.tvAbstractDes = Utils.findRequiredViewAsType(source, R.id.tv_abstract_des, "field 'tvAbstractDes'", TextView.class);
    // Layout-typed fields such as this one are cast to RelativeLayout or LinearLayout, so changing
    // the container type in the XML requires changing the field type as well.
    fragment.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    fragment.tvFillScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_fill_score_des, "field 'tvFillScoreDes'", TextView.class);
    fragment.tvFillScore = Utils.findRequiredViewAsType(source, R.id.tv_fill_score, "field 'tvFillScore'", TextView.class);
    fragment.tvYourScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_your_score_des, "field 'tvYourScoreDes'", TextView.class);
    fragment.tvYourScore = Utils.findRequiredViewAsType(source, R.id.tv_your_score, "field 'tvYourScore'", TextView.class);
    fragment.llVideoAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'llVideoAnalysis'", LinearLayout.class);
    fragment.rlVideoAnalysis = Utils.findRequiredViewAsType(source, R.id.rl_video_analysis, "field 'rlVideoAnalysis'", RelativeLayout.class);
    fragment.tvReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.tv_reference_answer, "field 'tvReferenceAnswer'", TextView.class);
    // These three lookups cast to the custom AccessoriesFileLayout, so the layout must declare
    // these ids with that widget class or a subclass.
    fragment.llHintAccFile = Utils.findRequiredViewAsType(source, R.id.ll_hint_acc_file, "field 'llHintAccFile'", AccessoriesFileLayout.class);
    fragment.llAnalysisAccFile = Utils.findRequiredViewAsType(source, R.id.ll_analysis_acc_file, "field 'llAnalysisAccFile'", AccessoriesFileLayout.class);
    fragment.llStemAccFile = Utils.findRequiredViewAsType(source, R.id.ll_stem_acc_file, "field 'llStemAccFile'", AccessoriesFileLayout.class);
    fragment.tvNoteSingleContent = Utils.findRequiredViewAsType(source, R.id.tv_note_single_content, "field 'tvNoteSingleContent'", TextView.class);
    fragment.tvSingleAddNote = Utils.findRequiredViewAsType(source, R.id.tv_single_add_note, "field 'tvSingleAddNote'", TextView.class);
    fragment.tvNoteTip = Utils.findRequiredViewAsType(source, R.id.tv_note_tip, "field 'tvNoteTip'", TextView.class);
    fragment.singleNoteRootll = Utils.findRequiredViewAsType(source, R.id.single_note_root_ll, "field 'singleNoteRootll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSubjectiveFragment target = this.fragment;
    // Guards against unbinding twice; the second call throws instead of silently nulling fields of
    // a fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no link to the
    // fragment after unbind() returns.
    this.fragment = null;

    // Nulling every view field lets the detached view tree be released. Fragment code that runs
    // after this point sees null in each of these fields.
    target.tvMaterialExerciseTitle = null;
    target.tvAnswerPrompt = null;
    target.tvMaterial = null;
    target.rvReferenceAnswerDes = null;
    target.tvTrainOfThought = null;
    target.rvTrainOfThought = null;
    target.tvAnalysis = null;
    target.tvAnalysisDes = null;
    target.tvKnowledgePoints = null;
    target.rvKnowledgePoints = null;
    target.tvAbstract = null;
    target.tvAbstractDes = null;
    target.rlScore = null;
    target.tvFillScoreDes = null;
    target.tvFillScore = null;
    target.tvYourScoreDes = null;
    target.tvYourScore = null;
    target.llVideoAnalysis = null;
    target.rlVideoAnalysis = null;
    target.tvReferenceAnswer = null;
    target.llHintAccFile = null;
    target.llAnalysisAccFile = null;
    target.llStemAccFile = null;
    target.tvNoteSingleContent = null;
    target.tvSingleAddNote = null;
    target.tvNoteTip = null;
    target.singleNoteRootll = null;
  }
}
