/*
 * Connects BaseEvaluateReportActivity's view fields to the views in its layout and later detaches
 * them. Construction looks up every id once and assigns the results straight into the activity's
 * public fields; unbind clears them again, so each binding instance pairs one bind with one
 * unbind.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.EvaluateCompositeReportCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class BaseEvaluateReportActivity_ViewBinding implements Unbinder {
    public BaseEvaluateReportActivity target;

    @UiThread
    public BaseEvaluateReportActivity_ViewBinding(BaseEvaluateReportActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseEvaluateReportActivity_ViewBinding(BaseEvaluateReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has a different type, so a layout lacking any of these views stops the
        // screen at bind time.
        target.rcyEvaluateReport = Utils.findRequiredViewAsType(source, R.id.rcy_evaluate_report, "field 'rcyEvaluateReport'", RecyclerView.class);
        target.evaluateReportCard = Utils.findRequiredViewAsType(source, R.id.evaluate_report_card, "field 'evaluateReportCard'", EvaluateCompositeReportCard.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.report_appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapseTitle = Utils.findRequiredViewAsType(source, R.id.collapse_title, "field 'collapseTitle'", CollapsingToolbarLayout.class);
        // viewBackground is a plain View, so no type check or cast is needed.
        target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.tvErrorAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_error_analysis, "field 'tvErrorAnalysis'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EViewErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseEvaluateReportActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the activity's views be released once the activity is gone.
        target.rcyEvaluateReport = null;
        target.evaluateReportCard = null;
        target.appBarLayout = null;
        target.commonTitleBar = null;
        target.toolbar = null;
        target.collapseTitle = null;
        target.viewBackground = null;
        target.tvErrorAnalysis = null;
        target.emptyView = null;
    }
}
