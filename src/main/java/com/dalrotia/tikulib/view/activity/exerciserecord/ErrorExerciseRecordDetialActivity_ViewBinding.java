/*
 * Fills the activity's view fields by finding each id under a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be set. Each lookup is a required one that fails with an exception naming the field
 * if the view is missing or has another type.
 */
package com.dalrotia.tikulib.view.activity.exerciserecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class ErrorExerciseRecordDetialActivity_ViewBinding implements Unbinder {
    public ErrorExerciseRecordDetialActivity target;

    @UiThread
    public ErrorExerciseRecordDetialActivity_ViewBinding(ErrorExerciseRecordDetialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorExerciseRecordDetialActivity_ViewBinding(ErrorExerciseRecordDetialActivity target, View source) {
        this.target = target;

        target.vpErrorExerciseRecordDetialPager = Utils.findRequiredViewAsType(source, R.id.vp_error_exercise_record_detial_pager, "field 'vpErrorExerciseRecordDetialPager'", ViewPager.class);
        target.ivErrorExerciseRecordDeitalBack = Utils.findRequiredViewAsType(source, R.id.iv_error_exercise_record_deital_back, "field 'ivErrorExerciseRecordDeitalBack'", ImageView.class);
        target.tvErrorExerciseRecordDetialTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_exercise_record_detial_title, "field 'tvErrorExerciseRecordDetialTitle'", TextView.class);
        target.tvErrorExerciseRecordDetialCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_error_exercise_record_detial_current_num, "field 'tvErrorExerciseRecordDetialCurrentNum'", TextView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
        target.collectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_txt, "field 'collectText'", TextView.class);
        // titleBar is a plain View, so it needs no type-checked lookup.
        target.titleBar = Utils.findRequiredView(source, R.id.title, "field 'titleBar'");
        target.analysisMoreLl = Utils.findRequiredViewAsType(source, R.id.analysis_more, "field 'analysisMoreLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorExerciseRecordDetialActivity target = this.target;
        // Binding is single use: the target is dropped before the fields are cleared, so a second
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpErrorExerciseRecordDetialPager = null;
        target.ivErrorExerciseRecordDeitalBack = null;
        target.tvErrorExerciseRecordDetialTitle = null;
        target.tvErrorExerciseRecordDetialCurrentNum = null;
        target.collect = null;
        target.collectLl = null;
        target.collectText = null;
        target.titleBar = null;
        target.analysisMoreLl = null;
    }
}
