/*
 * Connects fourteen views of a score-report layout to the same-named fields of
 * BaseExerciseScoreReportActivity, in the Butter Knife Unbinder pattern. A constructor looks up
 * each view by its resource id and assigns it to the target, and unbind later nulls every one of
 * those fields and drops the target. The calls must come in that order, and unbind may run only
 * once: a second call throws.
 */
package com.dalrotia.books.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ExerciseNestedScrollView;
import com.ui.libui.emptyview.EViewErrorView;

public class BaseExerciseScoreReportActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; it stays set until unbind runs, and null afterwards
     * marks the binding as cleared.
     */
    public BaseExerciseScoreReportActivity target;

    @UiThread
    public BaseExerciseScoreReportActivity_ViewBinding(BaseExerciseScoreReportActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseExerciseScoreReportActivity_ViewBinding(BaseExerciseScoreReportActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, and the
        // quoted field name goes into that error, so a layout change shows up here as a clear
        // crash rather than as a null later.
        target.previousPageTitle = Utils.findRequiredViewAsType(source, R.id.previous_page_title, "field 'previousPageTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.score_report_analysis_view, "field 'recyclerView'", RecyclerView.class);
        target.continueDoExercise = Utils.findRequiredViewAsType(source, R.id.continue_do_exercise, "field 'continueDoExercise'", TextView.class);
        target.errorAnalysis = Utils.findRequiredViewAsType(source, R.id.error_analysis, "field 'errorAnalysis'", TextView.class);
        // No view class is requested here, so this field accepts whatever view type the layout
        // uses for that id, with no cast.
        target.errorAnalysisRightLine = Utils.findRequiredView(source, R.id.error_analysis_right_line, "field 'errorAnalysisRightLine'");
        target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", EViewErrorView.class);
        target.writeCard = Utils.findRequiredViewAsType(source, R.id.write_card, "field 'writeCard'", ImageView.class);
        target.reportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'reportName'", TextView.class);
        target.netScrollExercise = Utils.findRequiredViewAsType(source, R.id.net_scroll_exercise, "field 'netScrollExercise'", ExerciseNestedScrollView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.toBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'toBack'", ImageView.class);
        target.allAnalysis = Utils.findRequiredViewAsType(source, R.id.all_analysis, "field 'allAnalysis'", TextView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseExerciseScoreReportActivity target = this.target;
        // Guards against unbinding twice; the local copy lets the field be cleared before the
        // target's views are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views be released with their layout even while the
        // activity object is still referenced.
        target.previousPageTitle = null;
        target.title = null;
        target.recyclerView = null;
        target.continueDoExercise = null;
        target.errorAnalysis = null;
        target.errorAnalysisRightLine = null;
        target.errorView = null;
        target.writeCard = null;
        target.reportName = null;
        target.netScrollExercise = null;
        target.rlHead = null;
        target.toBack = null;
        target.allAnalysis = null;
        target.iv_share = null;
    }
}
