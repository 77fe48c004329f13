/*
 * Connects the dialog's moreFont and moreFeedBck fields to TextViews in its layout and clears them
 * again on unbind.
 */
package com.dalrotia.practice.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class AnalysisTitleMorePopupDialog_ViewBinding implements Unbinder {
    private AnalysisTitleMorePopupDialog target;

    @UiThread
    public AnalysisTitleMorePopupDialog_ViewBinding(AnalysisTitleMorePopupDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view found is not a
        // TextView.
        target.moreFont = Utils.findRequiredViewAsType(source, R.id.more_font, "field 'moreFont'", TextView.class);
        target.moreFeedBck = Utils.findRequiredViewAsType(source, R.id.more_feedback, "field 'moreFeedBck'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisTitleMorePopupDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails with
        // IllegalStateException.
        this.target = null;

        target.moreFont = null;
        target.moreFeedBck = null;
    }
}
