/*
 * Binds AnalysisFragment's error view on top of the shared views bound by the base binding. unbind
 * clears that field first, then lets the base clear the rest.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.emptyview.EViewErrorView;

public class AnalysisFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    public AnalysisFragment target4;

    @UiThread
    public AnalysisFragment_ViewBinding(AnalysisFragment target4, View source) {
        super(target4, source);
        this.target4 = target4;

        // Fails with an exception naming "errorView" if R.id.error_view is absent or is not an
        // EViewErrorView.
        target4.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    }

    @Override
    public void unbind() {
        // Once target4 is null, any further unbind call throws IllegalStateException.
        AnalysisFragment target4 = this.target4;
        if (target4 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target4 = null;

        target4.errorView = null;

        super.unbind();
    }
}
