/*
 * Connects SubjectMultiMaterialFragent's view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each view by resource id in source and casts it to
 * the field's type. Utils.findRequiredViewAsType throws if a view is missing or of the wrong
 * class, and its message uses the quoted field name. unbind nulls every field and the target
 * reference, so the fragment holds no views after that.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class SubjectMultiMaterialFragent_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding already released.
     */
    public SubjectMultiMaterialFragent target;

    @UiThread
    public SubjectMultiMaterialFragent_ViewBinding(SubjectMultiMaterialFragent target, View source) {
        this.target = target;

        target.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
        target.tvShenLunHint = Utils.findRequiredViewAsType(source, R.id.tv_shenlun_hint, "field 'tvShenLunHint'", TextView.class);
        target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
        target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
        target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
        target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectMultiMaterialFragent target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.split = null;
        target.tvShenLunHint = null;
        target.topIndicator = null;
        target.topViewPager = null;
        target.bottomIndicator = null;
        target.bottomViewPager = null;
        target.errorView = null;
    }
}
