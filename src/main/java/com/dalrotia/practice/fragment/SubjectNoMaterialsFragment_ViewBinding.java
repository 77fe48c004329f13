/*
 * Binds SubjectNoMaterialsFragment's single pager field to the view with id vp_pager in the given
 * layout, and fails if that view is missing or is not a ViewPager. unbind clears the field and the
 * target, and throws IllegalStateException on a second call.
 */
package com.dalrotia.practice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class SubjectNoMaterialsFragment_ViewBinding implements Unbinder {
    public SubjectNoMaterialsFragment target;

    @UiThread
    public SubjectNoMaterialsFragment_ViewBinding(SubjectNoMaterialsFragment target, View source) {
        this.target = target;

        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectNoMaterialsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPager = null;
    }
}
