/*
 * Connects ExerciseSingleOptionFragment's options field to the RecyclerView with id options in the
 * given layout, and clears it on unbind.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ExerciseSingleOptionFragment_ViewBinding implements Unbinder {
    public ExerciseSingleOptionFragment target;

    @UiThread
    public ExerciseSingleOptionFragment_ViewBinding(ExerciseSingleOptionFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseSingleOptionFragment target = this.target;
        // unbind runs only once; target is nulled, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.options = null;
    }
}
