/*
 * Connects the exercise record screen to its layout by looking up five views by id and storing
 * them in the activity's fields, then clearing those fields again on unbind. A binding holds the
 * activity until unbind runs, and unbind may run only once.
 */
package com.dalrotia.tikulib.view.activity.exerciserecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

public class ExerciseRecordActivity_ViewBinding implements Unbinder {
    public ExerciseRecordActivity target;

    @UiThread
    public ExerciseRecordActivity_ViewBinding(ExerciseRecordActivity target) {
        // The search starts at the window's decor view, so the activity's layout must already be
        // set before this constructor runs, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseRecordActivity_ViewBinding(ExerciseRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception carrying the quoted field name if the id is not found
        // under source or the view found is not of the requested type.
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.tvExerciseRecord = Utils.findRequiredViewAsType(source, R.id.tv_exercise_record, "field 'tvExerciseRecord'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DalrotiaMagicIndicator.class);
        target.vpExciseRecord = Utils.findRequiredViewAsType(source, R.id.vp_excise_record, "field 'vpExciseRecord'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseRecordActivity target = this.target;
        // Because target is nulled just below, a second unbind call lands here and throws rather
        // than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.tvExerciseRecord = null;
        target.appBarLayout = null;
        target.tabLayout = null;
        target.vpExciseRecord = null;
    }
}
