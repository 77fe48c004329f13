/*
 * Butter Knife binder that finds the title bar and the container by id under a root view and
 * stores them in the activity's public fields. Unbind nulls those fields and the binding's own
 * target.
 */
package com.dalrotia.tikulib.sdk.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class TikuSdkChooseExamActivity_ViewBinding implements Unbinder {
    public TikuSdkChooseExamActivity target;

    @UiThread
    public TikuSdkChooseExamActivity_ViewBinding(TikuSdkChooseExamActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TikuSdkChooseExamActivity_ViewBinding(TikuSdkChooseExamActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
        // without these ids fails here.
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TikuSdkChooseExamActivity target = this.target;
        // target is nulled first, so a second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.container = null;
    }
}
