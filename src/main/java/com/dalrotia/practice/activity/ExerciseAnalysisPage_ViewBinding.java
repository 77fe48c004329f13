/*
 * Connects ExerciseAnalysisPage's view fields to the views found by id under a root view, and sets
 * them back to null on unbind so the activity no longer holds them.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.timerview.ETimerView;

public class ExerciseAnalysisPage_ViewBinding implements Unbinder {
    public ExerciseAnalysisPage target;
    @UiThread
    public ExerciseAnalysisPage_ViewBinding(ExerciseAnalysisPage target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ExerciseAnalysisPage_ViewBinding(ExerciseAnalysisPage target, View source) {
        this.target = target;
        // Each lookup is required: a missing view or one of the wrong type makes binding fail here
        // instead of leaving a null field.
        target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.error_analysis_viewPager, "field 'viewPager'", ViewPager.class);
        target.toBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'toBack'", ImageView.class);
        target.saveAnswer = Utils.findRequiredViewAsType(source, R.id.save_answer, "field 'saveAnswer'", TextView.class);
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar_for_exercise, "field 'titleBar'");
        target.bottomMistake = Utils.findRequiredViewAsType(source, R.id.rl_common_bottom_mistake, "field 'bottomMistake'", RelativeLayout.class);
        target.mETimerView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'mETimerView'", ETimerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExerciseAnalysisPage target = this.target;
        // Unbinding works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.currentPosition = null;
        target.viewPager = null;
        target.toBack = null;
        target.saveAnswer = null;
        target.titleBar = null;
        target.bottomMistake = null;
        target.mETimerView = null;
    }
}
