/*
 * Looks up the three header views that CaptureActivity uses, casts them and assigns them to its
 * fields, then clears them again on unbind. Each lookup is required, so a missing view fails at
 * bind time.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class CaptureActivity_ViewBinding implements Unbinder {
    public CaptureActivity target;

    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target) {
        // With only an activity given, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        target.addDefine = Utils.findRequiredViewAsType(source, R.id.addDefine, "field 'addDefine'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptureActivity target = this.target;
        // Each binding unbinds once; a second call throws, because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.addDefine = null;
        target.titleTextView = null;
    }
}
