/*
 * Connects the fragment's annotated view fields to views in an inflated layout. The constructor
 * looks up each id in source and assigns the result to the matching field on target, and unbind
 * sets the same fields back to null and forgets target. Each lookup is required, so a layout that
 * lacks one of these ids, or holds a different view type under it, fails in the constructor rather
 * than leaving a null field.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.AmountEditText;

public class ProposalQuestionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private ProposalQuestionFragment target;

    @UiThread
    public ProposalQuestionFragment_ViewBinding(ProposalQuestionFragment target, View source) {
        this.target = target;

        // The quoted string names the field in the error thrown if the id is absent or has the
        // wrong type.
        target.tvEstimateQuestion = Utils.findRequiredViewAsType(source, R.id.tv_estimate_question, "field 'tvEstimateQuestion'", TextView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'tvTotalScore'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'etInput'", AmountEditText.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_poistion, "field 'tvPosition'", TextView.class);
        target.tvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'tvQuestionAnswer'", TextView.class);
        target.tvPositionDes = Utils.findRequiredViewAsType(source, R.id.tv_position_des, "field 'tvPositionDes'", TextView.class);
        target.tvReferenceVersion = Utils.findRequiredViewAsType(source, R.id.tv_reference_version, "field 'tvReferenceVersion'", TextView.class);
        // Layout ids and field names differ here (title, input_desc1 to input_desc3), so renaming
        // a layout id needs matching changes here and in the fragment's annotations.
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvMyScore'", TextView.class);
        target.tvQuestionFillScore = Utils.findRequiredViewAsType(source, R.id.input_desc1, "field 'tvQuestionFillScore'", TextView.class);
        target.tvQuestionFillScoreDes = Utils.findRequiredViewAsType(source, R.id.input_desc2, "field 'tvQuestionFillScoreDes'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.input_desc3, "field 'tvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProposalQuestionFragment target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views while the fragment instance itself stays
        // alive.
        target.tvEstimateQuestion = null;
        target.tvTotalScore = null;
        target.etInput = null;
        target.root = null;
        target.tvPosition = null;
        target.tvQuestionAnswer = null;
        target.tvPositionDes = null;
        target.tvReferenceVersion = null;
        target.tvMyScore = null;
        target.tvQuestionFillScore = null;
        target.tvQuestionFillScoreDes = null;
        target.tvScore = null;
    }
}
