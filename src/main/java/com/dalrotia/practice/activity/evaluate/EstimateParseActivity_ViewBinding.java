/*
 * Connects EstimateParseActivity's view fields to its layout and clears them again. The
 * constructor finds each id under the source view and writes the result into the activity's public
 * fields; unbind nulls the same fields and can succeed only once per instance.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;

public class EstimateParseActivity_ViewBinding implements Unbinder {
    public EstimateParseActivity target;

    @UiThread
    public EstimateParseActivity_ViewBinding(EstimateParseActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // matched by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EstimateParseActivity_ViewBinding(EstimateParseActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws with the quoted field name in the message,
        // so the layout must provide all eight views.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EViewErrorView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvUpPaperName = Utils.findRequiredViewAsType(source, R.id.tv_up_paper_name, "field 'tvUpPaperName'", TextView.class);
        target.tvCurrentPoistion = Utils.findRequiredViewAsType(source, R.id.tv_current_poistion, "field 'tvCurrentPoistion'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.ivFontSize = Utils.findRequiredViewAsType(source, R.id.iv_font_size, "field 'ivFontSize'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateParseActivity target = this.target;
        // Because target is cleared right after this check, any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its code must not touch them.
        target.rlRoot = null;
        target.viewPager = null;
        target.emptyView = null;
        target.ivBack = null;
        target.tvUpPaperName = null;
        target.tvCurrentPoistion = null;
        target.tvTotalCount = null;
        target.ivFontSize = null;
    }
}
