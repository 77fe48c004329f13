/*
 * Connects ExerciseMockBottomFragment's recyclerView field to the view with id recyclerView in the
 * given layout, and clears that field again on unbind.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ExerciseMockBottomFragment_ViewBinding implements Unbinder {
    public ExerciseMockBottomFragment target;

    @UiThread
    public ExerciseMockBottomFragment_ViewBinding(ExerciseMockBottomFragment target, View source) {
        this.target = target;

        // Throws if no view with this id exists or it is not a RecyclerView. The error message
        // names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseMockBottomFragment target = this.target;
        // unbind works only once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
