/*
 * Connects the eleven view fields of MockAnalysisBottomSdkFragment to views in the inflated layout
 * and later releases them. The constructor looks up each view by resource id in source and assigns
 * it to the matching field. unbind sets every field to null so the fragment no longer holds its
 * views.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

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

public class MockAnalysisBottomSdkFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private MockAnalysisBottomSdkFragment target;

    @UiThread
    public MockAnalysisBottomSdkFragment_ViewBinding(MockAnalysisBottomSdkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message, so a layout mismatch fails at bind time.
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
        target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
        target.zuoDaFenXi = Utils.findRequiredViewAsType(source, R.id.zuo_da_fen_xi, "field 'zuoDaFenXi'", TextView.class);
        target.daAnJieXi = Utils.findRequiredViewAsType(source, R.id.da_an_jie_xi, "field 'daAnJieXi'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
        target.tvShapeView = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'tvShapeView'", TextView.class);
        target.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockAnalysisBottomSdkFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llInput = null;
        target.title = null;
        target.content = null;
        target.devideLine = null;
        target.elevatorLl = null;
        target.zuoDaFenXi = null;
        target.daAnJieXi = null;
        target.recyclerView = null;
        target.rlExerciseVideo = null;
        target.tvShapeView = null;
        target.tvInputView = null;
    }
}
