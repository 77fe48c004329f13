/*
 * Binds the analysis screen's views into the fields of ShenLunAnalysisActivity and releases them
 * again. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails with an
 * exception when an id is missing or the view has the wrong type. The string argument names the
 * field in that error message. unbind() reverses every assignment. It may run only once per
 * binding, because the target reference is cleared as the guard.
 */
package com.dalrotia.practice.activity.shenlun.paper.readonly;

import android.view.View;
import android.widget.ImageView;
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

/**
 * 申论试卷解析界面
 */

public class ShenLunAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(). A null value marks the bindings as already
     * cleared.
     */
    public ShenLunAnalysisActivity target;

    @UiThread
    public ShenLunAnalysisActivity_ViewBinding(ShenLunAnalysisActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs. Otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShenLunAnalysisActivity_ViewBinding(ShenLunAnalysisActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // The layout id R.id.title feeds the field fromWhere. The quoted name is the field, not
        // the id, and is used only in the failure message.
        target.fromWhere = Utils.findRequiredViewAsType(source, R.id.title, "field 'fromWhere'", TextView.class);
        target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
        target.fontSize = Utils.findRequiredViewAsType(source, R.id.font_size, "field 'fontSize'", ImageView.class);
        target.feedBack = Utils.findRequiredViewAsType(source, R.id.feed_back, "field 'feedBack'", ImageView.class);
        target.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
        target.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
        target.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
        target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
        target.splitView = Utils.findRequiredViewAsType(source, R.id.split_view, "field 'splitView'", SplitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenLunAnalysisActivity target = this.target;
        // A second call to unbind() ends here with IllegalStateException instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips even if a later step
        // throws.
        this.target = null;

        // Nulling each field drops the activity's references to the bound views, so they are no
        // longer reachable through it after unbind().
        target.back = null;
        target.fromWhere = null;
        target.currentPosition = null;
        target.collect = null;
        target.fontSize = null;
        target.feedBack = null;
        target.topIndicator = null;
        target.topViewPager = null;
        target.bottomIndicator = null;
        target.bottomViewPager = null;
        target.errorView = null;
        target.splitView = null;
    }
}
