/*
 * Looks up the four views shared by the analysis fragments: the list, input text, shape text and
 * input row. It writes them into the target's fields, and unbind nulls them again so the fragment
 * keeps no view references after teardown. Subclass bindings call this constructor first and this
 * unbind last, after clearing their own fields.
 */
package com.dalrotia.practice.fragment.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ShapeTextView;

public class BaseAnalysisFragment_ViewBinding implements Unbinder {
    public BaseAnalysisFragment target;

    @UiThread
    public BaseAnalysisFragment_ViewBinding(BaseAnalysisFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing from the layout or holds
        // another view type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.tvInputView = Utils.findRequiredViewAsType(source, R.id.tv_input_view, "field 'tvInputView'", TextView.class);
        target.tvShapeView = Utils.findRequiredViewAsType(source, R.id.tv_shape_view, "field 'tvShapeView'", ShapeTextView.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    }

    /**
     * Overrides must call this method. A second call throws because target has already been set to
     * null.
     */
    @CallSuper
    @Override
    public void unbind() {
        BaseAnalysisFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.tvInputView = null;
        target.tvShapeView = null;
        target.llInput = null;
    }
}
