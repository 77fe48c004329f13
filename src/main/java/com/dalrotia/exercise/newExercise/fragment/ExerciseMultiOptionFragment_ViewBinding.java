/*
 * Connects ExerciseMultiOptionFragment's root, options and btnSubmitAnswer fields to the views
 * with the same ids in the given layout. unbind nulls them again once the view is torn down. The
 * fragment's initView and initListener attach click listeners to root and the button, so those two
 * fields must be set before either runs.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class ExerciseMultiOptionFragment_ViewBinding implements Unbinder {
    public ExerciseMultiOptionFragment target;

    @UiThread
    public ExerciseMultiOptionFragment_ViewBinding(ExerciseMultiOptionFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of a different type, naming the
        // field in the message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RecyclerView.class);
        target.btnSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.btnSubmitAnswer, "field 'btnSubmitAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseMultiOptionFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.options = null;
        target.btnSubmitAnswer = null;
    }
}
