/*
 * Finds the app bar layout and the recycler view inside the given root view, the window's decor
 * view by default, and assigns them to the activity's fields after the base class has bound its
 * own views. unbind clears both fields and then lets the base class clear its own.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public class ExerciseSmartListActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
    public ExerciseSmartListActivity target;

    @UiThread
    public ExerciseSmartListActivity_ViewBinding(ExerciseSmartListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExerciseSmartListActivity_ViewBinding(ExerciseSmartListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExerciseSmartListActivity target = this.target;
        // A second unbind call fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.recyclerView = null;

        // The base class is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
