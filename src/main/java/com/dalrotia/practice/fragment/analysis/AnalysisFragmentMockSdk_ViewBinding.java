/*
 * Binds the error view of AnalysisFragmentMockSdk after the base binding has filled the shared
 * views. unbind clears that field before handing off to the base unbind.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.ui.libui.emptyview.EViewErrorView;

public class AnalysisFragmentMockSdk_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    public AnalysisFragmentMockSdk target3;

    @UiThread
    public AnalysisFragmentMockSdk_ViewBinding(AnalysisFragmentMockSdk target3, View source) {
        super(target3, source);
        this.target3 = target3;

        // Throws an exception naming "errorView" if the layout lacks this id or holds a different
        // view type there.
        target3.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    }

    @Override
    public void unbind() {
        // Nulling target3 first makes a second unbind call throw instead of clearing the fields
        // twice.
        AnalysisFragmentMockSdk target3 = this.target3;
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target3 = null;

        target3.errorView = null;

        super.unbind();
    }
}
