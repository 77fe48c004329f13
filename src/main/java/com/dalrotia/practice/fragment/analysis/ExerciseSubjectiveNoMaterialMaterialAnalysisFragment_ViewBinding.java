/*
 * Binds the fourteen views of an ExerciseSubjectiveNoMaterialMaterialAnalysisFragment to its
 * public fields from an inflated view tree, and later releases them. The constructor looks up each
 * view by resource id and casts it to the field's type. unbind nulls the same fields and drops the
 * stored target, so it can succeed only once for each binding object.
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
import com.dalrotia.practice.widget.task.TaskPracticeTypeView;
import com.dalrotia.practice.widget.task.TaskPracticeView;
import com.dalrotia.view.widget.ShapeTextView;
import com.ui.libui.emptyview.EViewErrorView;

public class ExerciseSubjectiveNoMaterialMaterialAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind sets it to null, and a second unbind call checks
     * for that to detect that the bindings were already cleared.
     */
    public ExerciseSubjectiveNoMaterialMaterialAnalysisFragment target;

    /**
     * Must run on the UI thread. findRequiredViewAsType throws if an id is absent from source or
     * the view has a different type, and the quoted field description appears in the message. So
     * the inflated layout must contain every id listed here, with a matching view class.
     */
    @UiThread public ExerciseSubjectiveNoMaterialMaterialAnalysisFragment_ViewBinding(ExerciseSubjectiveNoMaterialMaterialAnalysisFragment target, View source) {
        this.target = target;

        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.taskpracticetypeview = Utils.findRequiredViewAsType(source, R.id.taskpracticetypeview, "field 'taskpracticetypeview'", TaskPracticeTypeView.class);
        target.taskpracticeview = Utils.findRequiredViewAsType(source, R.id.taskpracticeview, "field 'taskpracticeview'", TaskPracticeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
        target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
        target.zuoDaFenXi = Utils.findRequiredViewAsType(source, R.id.zuo_da_fen_xi, "field 'zuoDaFenXi'", TextView.class);
        target.daAnJieXi = Utils.findRequiredViewAsType(source, R.id.da_an_jie_xi, "field 'daAnJieXi'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
        target.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
        target.tvShapeView = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'tvShapeView'", ShapeTextView.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    }

    /**
     * Copies target to a local and clears the field before nulling views, so a repeated call
     * throws instead of running again. Overrides are required to call this through super.
     */
    @Override @CallSuper public void unbind() {
        ExerciseSubjectiveNoMaterialMaterialAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds the views, so the view tree can be
        // collected while the fragment lives on. Any later access to these fields in the fragment
        // yields null.
        target.errorView = null;
        target.llContent = null;
        target.taskpracticetypeview = null;
        target.taskpracticeview = null;
        target.title = null;
        target.devideLine = null;
        target.elevatorLl = null;
        target.zuoDaFenXi = null;
        target.daAnJieXi = null;
        target.recyclerView = null;
        target.rlExerciseVideo = null;
        target.tvInputView = null;
        target.tvShapeView = null;
        target.llInput = null;
    }
}
