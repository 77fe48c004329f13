/*
 * Copies the five views of the correction dialog layout into MyCorrectDialogFragment's fields and
 * clears them again on unbind. Construction looks up each id in the source view and requires the
 * expected type; each binding instance can be unbound only once.
 */
package com.dalrotia.tikulib.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class MyCorrectDialogFragment_ViewBinding implements Unbinder {
    public MyCorrectDialogFragment target;

    @UiThread
    public MyCorrectDialogFragment_ViewBinding(MyCorrectDialogFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, and the quoted field
        // name appears in that error.
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
        target.tv_mock_list_title = Utils.findRequiredViewAsType(source, R.id.tv_mock_list_title, "field 'tv_mock_list_title'", TextView.class);
        target.headSwitchTitle = Utils.findRequiredViewAsType(source, R.id.head_mypaper_swithtitle, "field 'headSwitchTitle'", HeadSwitchTitle.class);
        target.vp_mypager = Utils.findRequiredViewAsType(source, R.id.vp_mypager, "field 'vp_mypager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCorrectDialogFragment target = this.target;
        // A second unbind throws, because the first one cleared target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so this binding no longer
        // holds the fragment.
        this.target = null;

        target.tv_total = null;
        target.tv_remaining = null;
        target.tv_mock_list_title = null;
        target.headSwitchTitle = null;
        target.vp_mypager = null;
    }
}
