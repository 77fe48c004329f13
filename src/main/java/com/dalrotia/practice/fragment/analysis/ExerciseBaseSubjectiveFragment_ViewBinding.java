/*
 * Binds the view fields of an ExerciseBaseSubjectiveFragment to the views of an inflated layout,
 * then releases them again. The constructor looks up each view by resource id under the source
 * view and stores it in the matching field of the fragment. unbind clears every one of those
 * fields and drops the link to the fragment. The two steps must come in that order: bind once,
 * unbind once, with no rebinding through the same instance.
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
import com.dalrotia.view.widget.ShapeTextView;

public class ExerciseBaseSubjectiveFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; null afterwards, and that null is the check that
     * makes a second unbind fail.
     */
    public ExerciseBaseSubjectiveFragment target;

    /**
     * The source view is the root to search, normally the fragment's inflated layout. Every lookup
     * is required, so if any id is missing or its view has a different type, construction throws
     * and leaves the fields set before that point filled.
     */
    @UiThread
    public ExerciseBaseSubjectiveFragment_ViewBinding(ExerciseBaseSubjectiveFragment target, View source) {
        this.target = target;

        // The quoted field description only feeds the error message raised when a lookup fails; it
        // has no effect on binding.
        target.tvMaterialExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_exercise_title, "field 'tvMaterialExerciseTitle'", TextView.class);
        target.tvAnswerPrompt = Utils.findRequiredViewAsType(source, R.id.tv_answer_prompt, "field 'tvAnswerPrompt'", TextView.class);
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
        // The RecyclerView fields get only their views here; adapters and layout managers must be
        // set up by the fragment afterwards.
        target.rvReferenceAnswerDes = Utils.findRequiredViewAsType(source, R.id.rv_reference_answer_des, "field 'rvReferenceAnswerDes'", RecyclerView.class);
        target.tvTrainOfThought = Utils.findRequiredViewAsType(source, R.id.tv_train_of_thought, "field 'tvTrainOfThought'", TextView.class);
        target.rvTrainOfThought = Utils.findRequiredViewAsType(source, R.id.rv_train_of_thought, "field 'rvTrainOfThought'", RecyclerView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        target.tvAnalysisDes = Utils.findRequiredViewAsType(source, R.id.tv_analysis_des, "field 'tvAnalysisDes'", TextView.class);
        target.tvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_points, "field 'tvKnowledgePoints'", TextView.class);
        target.rvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_points, "field 'rvKnowledgePoints'", RecyclerView.class);
        target.tvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tvAbstract'", TextView.class);
        target.tvAbstractDes = Utils.findRequiredViewAsType(source, R.id.tv_abstract_des, "field 'tvAbstractDes'", TextView.class);
        // The score views are plain layout and text views here. Whether they are shown or filled
        // is left to the fragment.
        target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
        target.tvFillScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_fill_score_des, "field 'tvFillScoreDes'", TextView.class);
        target.tvFillScore = Utils.findRequiredViewAsType(source, R.id.tv_fill_score, "field 'tvFillScore'", TextView.class);
        target.tvYourScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_your_score_des, "field 'tvYourScoreDes'", TextView.class);
        target.tvYourScore = Utils.findRequiredViewAsType(source, R.id.tv_your_score, "field 'tvYourScore'", TextView.class);
        target.llVideoAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'llVideoAnalysis'", LinearLayout.class);
        target.rlVideoAnalysis = Utils.findRequiredViewAsType(source, R.id.rl_video_analysis, "field 'rlVideoAnalysis'", RelativeLayout.class);
        target.tvReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.tv_reference_answer, "field 'tvReferenceAnswer'", TextView.class);
        target.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
        // The view at this id must be a ShapeTextView or a subclass of it, not just a TextView, or
        // the typed lookup fails.
        target.tvShapeView = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'tvShapeView'", ShapeTextView.class);
        target.tvNoteSingleContent = Utils.findRequiredViewAsType(source, R.id.tv_note_single_content, "field 'tvNoteSingleContent'", TextView.class);
        target.tvSingleAddNote = Utils.findRequiredViewAsType(source, R.id.tv_single_add_note, "field 'tvSingleAddNote'", TextView.class);
        target.tvNoteTip = Utils.findRequiredViewAsType(source, R.id.tv_note_tip, "field 'tvNoteTip'", TextView.class);
        target.singleNoteRootll = Utils.findRequiredViewAsType(source, R.id.single_note_root_ll, "field 'singleNoteRootll'", LinearLayout.class);
        // Three separate AccessoriesFileLayout containers are bound, for hint, analysis and stem.
        // Each id must resolve to that layout type.
        target.llHintAccFile = Utils.findRequiredViewAsType(source, R.id.ll_hint_acc_file, "field 'llHintAccFile'", AccessoriesFileLayout.class);
        target.llAnalysisAccFile = Utils.findRequiredViewAsType(source, R.id.ll_analysis_acc_file, "field 'llAnalysisAccFile'", AccessoriesFileLayout.class);
        target.llStemAccFile = Utils.findRequiredViewAsType(source, R.id.ll_stem_acc_file, "field 'llStemAccFile'", AccessoriesFileLayout.class);
        target.rvExerciseAsk = Utils.findRequiredViewAsType(source, R.id.rv_exercise_ask, "field 'rvExerciseAsk'", RecyclerView.class);
    }

    /**
     * Subclasses that override unbind must call this version, as the CallSuper annotation
     * requires, or the fields bound here stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExerciseBaseSubjectiveFragment target = this.target;
        // The field is copied to a local first, so it can be cleared before the view fields are
        // nulled. A second call then finds null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment outlive its view hierarchy without holding on to
        // it. After this point, code in the fragment that reads these fields sees null until a new
        // binding is made.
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
        target.tvInputView = null;
        target.tvShapeView = null;
        target.tvNoteSingleContent = null;
        target.tvSingleAddNote = null;
        target.tvNoteTip = null;
        target.singleNoteRootll = null;
        target.llHintAccFile = null;
        target.llAnalysisAccFile = null;
        target.llStemAccFile = null;
        // This is the last of the thirty fields bound in the constructor; a view field added there
        // also needs clearing here.
        target.rvExerciseAsk = null;
    }
}
