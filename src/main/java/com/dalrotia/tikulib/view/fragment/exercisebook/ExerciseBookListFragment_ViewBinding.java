/*
 * Binds the four views of ExerciseBookListFragment with ButterKnife. The constructor looks up each
 * view in source by ID, checked as required and of the given type, and assigns it to the target's
 * public field. unbind releases those references so the fragment does not hold detached views.
 */
package com.dalrotia.tikulib.view.fragment.exercisebook;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.tablayout.SlidingTabLayout;

public class ExerciseBookListFragment_ViewBinding implements Unbinder {
    public ExerciseBookListFragment target;

    @UiThread
    public ExerciseBookListFragment_ViewBinding(ExerciseBookListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type, using the
        // quoted field description in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", ViewErrorView.class);
        target.llWholePage = Utils.findRequiredViewAsType(source, R.id.ll_whole_page, "field 'llWholePage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseBookListFragment target = this.target;
        // A second unbind call fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding itself no
        // longer points at the fragment.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.errorView = null;
        target.llWholePage = null;
    }
}
