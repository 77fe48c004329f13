/*
 * Butter Knife view binding for BasePaperReportActivity. The constructor looks up each bound id in
 * the source view and stores it in the matching public field, throwing if a view is missing or has
 * the wrong type. unbind later clears those fields. The one-argument constructor uses the window's
 * decor view as the source, so the layout must already be set.
 */
package com.dalrotia.practice.activity.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.view.widget.IconfontView;
import com.dalrotia.view.widget.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ui.libui.emptyview.EViewErrorView;

public class BasePaperReportActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    public BasePaperReportActivity target;

    @UiThread
    public BasePaperReportActivity_ViewBinding(BasePaperReportActivity target) {
        // Searches the whole window, so it finds the views only after the layout has been inflated
        // into it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePaperReportActivity_ViewBinding(BasePaperReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view is not of the given class, so a layout that lacks any of these ids fails here at
        // bind time.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EViewErrorView.class);
        target.idViewPager = Utils.findRequiredViewAsType(source, R.id.exercise_report_card_id, "field 'idViewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_bar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.pageBack = Utils.findRequiredViewAsType(source, R.id.iv_image_back, "field 'pageBack'", IconfontView.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.score_report_aty_title, "field 'tvPageTitle'", TextView.class);
        target.eDownLoadView = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'eDownLoadView'", EDownLoadView.class);
        target.titleIconMore = Utils.findRequiredViewAsType(source, R.id.ic_more, "field 'titleIconMore'", ImageView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.ivReportBg = Utils.findRequiredViewAsType(source, R.id.iv_card_scroll, "field 'ivReportBg'", ImageView.class);
        target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
        target.tvErrorAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_error_analysis, "field 'tvErrorAnalysis'", TextView.class);
        target.tvAllAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_all_analysis, "field 'tvAllAnalysis'", TextView.class);
        target.tvScanAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_scan_analysis, "field 'tvScanAnalysis'", TextView.class);
        target.reportTitle = Utils.findRequiredViewAsType(source, R.id.title2, "field 'reportTitle'", TextView.class);
        target.blockList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'blockList'", RecyclerView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.teacherCorrecting = Utils.findRequiredViewAsType(source, R.id.tv_teacher_correcting, "field 'teacherCorrecting'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", Toolbar.class);
        target.shapeComment = Utils.findRequiredViewAsType(source, R.id.shape_comment, "field 'shapeComment'", ShapeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePaperReportActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referencing the activity.
        this.target = null;

        // Drops each view reference; code that reads these fields after unbind gets null.
        target.emptyView = null;
        target.idViewPager = null;
        target.appBarLayout = null;
        target.toolbarLayout = null;
        target.pageBack = null;
        target.tvPageTitle = null;
        target.eDownLoadView = null;
        target.titleIconMore = null;
        target.rlMore = null;
        target.tvMore = null;
        target.ivReportBg = null;
        target.llReportBottom = null;
        target.tvErrorAnalysis = null;
        target.tvAllAnalysis = null;
        target.tvScanAnalysis = null;
        target.reportTitle = null;
        target.blockList = null;
        target.flTitle = null;
        target.teacherCorrecting = null;
        target.titleBar = null;
        target.shapeComment = null;
    }
}
