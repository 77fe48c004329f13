/*
 * Looks up the three views that SSOUploadSkipActivity marks with @BindView and assigns them to its
 * public fields; unbind clears those fields again.
 */
package com.dalrotia.practice.activity.objectivesheet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;

public class SSOUploadSkipActivity_ViewBinding implements Unbinder {
    public SSOUploadSkipActivity target;

    @UiThread
    public SSOUploadSkipActivity_ViewBinding(SSOUploadSkipActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SSOUploadSkipActivity_ViewBinding(SSOUploadSkipActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type.
        target.llCheckNext = Utils.findRequiredViewAsType(source, R.id.ll_check_next, "field 'llCheckNext'", LinearLayout.class);
        target.checkNext = Utils.findRequiredViewAsType(source, R.id.checkbox_next_hint, "field 'checkNext'", CheckBox.class);
        target.shapeTextView = Utils.findRequiredViewAsType(source, R.id.shape_text_view, "field 'shapeTextView'", ShapeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSOUploadSkipActivity target = this.target;
        // A second unbind is an error, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCheckNext = null;
        target.checkNext = null;
        target.shapeTextView = null;

    }
}
