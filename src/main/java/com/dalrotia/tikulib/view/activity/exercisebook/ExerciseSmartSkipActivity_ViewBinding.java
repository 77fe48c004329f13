/*
 * Finds the row, the checkbox and the button inside the given root view, the window's decor view
 * by default, and assigns them to the skip activity's fields; unbind sets them back to null.
 * Unlike the list activity's binding it has no base class to delegate to, so these three fields
 * are all it handles.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.ShapeTextView;

public class ExerciseSmartSkipActivity_ViewBinding implements Unbinder {
    public ExerciseSmartSkipActivity target;

    @UiThread
    public ExerciseSmartSkipActivity_ViewBinding(ExerciseSmartSkipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseSmartSkipActivity_ViewBinding(ExerciseSmartSkipActivity target, View source) {
        this.target = target;

        target.llCheckNext = Utils.findRequiredViewAsType(source, R.id.ll_check_next, "field 'llCheckNext'", LinearLayout.class);
        target.checkNext = Utils.findRequiredViewAsType(source, R.id.checkbox_next_hint, "field 'checkNext'", CheckBox.class);
        target.shapeTextView = Utils.findRequiredViewAsType(source, R.id.shape_text_view, "field 'shapeTextView'", ShapeTextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ExerciseSmartSkipActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCheckNext = null;
        target.checkNext = null;
        target.shapeTextView = null;

    }
}
