/*
 * Butter Knife binder for the real-paper screen. It looks up the title bar by id under a root
 * view, stores it in the activity's public field, and nulls the field on unbind.
 */
package com.dalrotia.tikulib.sdk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class TikuSdkRealPaperActivity_ViewBinding implements Unbinder {
    public TikuSdkRealPaperActivity target;

    @UiThread
    public TikuSdkRealPaperActivity_ViewBinding(TikuSdkRealPaperActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TikuSdkRealPaperActivity_ViewBinding(TikuSdkRealPaperActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TikuSdkRealPaperActivity target = this.target;
        // Because target is cleared here, calling unbind twice throws rather than nulling the
        // field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
    }
}
