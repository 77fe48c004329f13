/*
 * Binds the material fragment's views. The constructor finds each view in the inflated layout by
 * id and stores it in the fragment's public fields, and findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind clears those fields so the fragment drops its view
 * references, and it can run once per binding.
 */
package com.dalrotia.practice.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

/**
 * 单套题材料题页面 ViewBinding
 *
 */
public class SubjectSingleMaterialFragent_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    public SubjectSingleMaterialFragent target;

    @UiThread
    public SubjectSingleMaterialFragent_ViewBinding(SubjectSingleMaterialFragent target, View view) {
        this.target = target;

        // The field names in the messages only label errors and must match the fragment's fields.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.tvMaterial = Utils.findRequiredViewAsType(view, R.id.tv_material, "field 'tvMaterial'", TextView.class);
        target.vpPager = Utils.findRequiredViewAsType(view, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        target.split = Utils.findRequiredViewAsType(view, R.id.split, "field 'split'", SplitView.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
        target.circleIndicator = Utils.findRequiredViewAsType(view, R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.llMaterialAccFile = Utils.findRequiredViewAsType(view, R.id.ll_material_acc_file, "field 'llMaterialAccFile'", AccessoriesFileLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectSingleMaterialFragent target = this.target;
        // A second unbind throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvMaterial = null;
        target.vpPager = null;
        target.split = null;
        target.root = null;
        target.circleIndicator = null;
        target.llMaterialAccFile = null;
    }
}
