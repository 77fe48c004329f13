/*
 * Connects the report screen's five clickable views to the activity's single onClick handler, on
 * top of the views the parent binding already handles. The constructor looks up each view by id
 * and attaches a debouncing listener. unbind reverses this for each of the five views and then
 * lets the parent release its own views.
 */
package com.dalrotia.practice.activity.evaluate;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class EvaluateReportActivity_ViewBinding extends BaseEvaluateReportActivity_ViewBinding {

    /**
     * A null value here means the bindings were already released, which unbind uses to reject a
     * second call.
     */
    public EvaluateReportActivity activity;
    public View rankLayout;
    public View rankText;
    public View errorAnalysisText;
    public View allAnalysisText;
    public View compareTarget;

    @UiThread
    public EvaluateReportActivity_ViewBinding(EvaluateReportActivity activity) {
        // Searching from the window's decor view lets ids anywhere in the activity's layout be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }


    @Override
    public void unbind() {
        EvaluateReportActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are touched, so a repeated unbind fails at the null check
        // above.
        this.activity = null;

        // Removing the listener drops the anonymous listener's hold on the activity, not just the
        // field's hold on the view.
        rankLayout.setOnClickListener(null);
        rankLayout = null;
        rankText.setOnClickListener(null);
        rankText = null;
        errorAnalysisText.setOnClickListener(null);
        errorAnalysisText = null;
        allAnalysisText.setOnClickListener(null);
        allAnalysisText = null;
        compareTarget.setOnClickListener(null);
        compareTarget = null;

        // The parent's views are released only after this class's own.
        super.unbind();
    }

    @UiThread
    public EvaluateReportActivity_ViewBinding(final EvaluateReportActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // findRequiredView throws if the id is absent, and the description names the bound method
        // in that error.
        rankLayout = Utils.findRequiredView(view, R.id.rank_ll, "method 'onClick'");
        // Every listener passes the tapped view itself, so onClick tells the five apart by id,
        // while the debouncing base drops rapid repeat taps.
        rankLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        rankText = Utils.findRequiredView(view, R.id.tv_rank, "method 'onClick'");
        rankText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        errorAnalysisText = Utils.findRequiredView(view, R.id.tv_error_analysis, "method 'onClick'");
        errorAnalysisText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        allAnalysisText = Utils.findRequiredView(view, R.id.tv_all_analysis, "method 'onClick'");
        allAnalysisText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        compareTarget = Utils.findRequiredView(view, R.id.compare_target, "method 'onClick'");
        compareTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }
}
