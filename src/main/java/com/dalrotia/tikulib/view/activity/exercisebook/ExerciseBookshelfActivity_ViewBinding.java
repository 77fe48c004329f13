/*
 * Connects the activity's five bound fields to views found in the given root view, and nulls them
 * all again on unbind.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.droptablayout.SlidingTabLayoutWithDrop;

public class ExerciseBookshelfActivity_ViewBinding implements Unbinder {
  public ExerciseBookshelfActivity target;

  @UiThread
  public ExerciseBookshelfActivity_ViewBinding(ExerciseBookshelfActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseBookshelfActivity_ViewBinding(ExerciseBookshelfActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type, so
    // binding stops at the first mismatch.
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.exercise_drop_menu, "field 'dropDownMenu'", SlidingTabLayoutWithDrop.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    // ll_exercise_drop is typed only as View, so no type check is made.
    target.ll_exercise_drop = Utils.findRequiredView(source, R.id.ll_exercise_drop, "field 'll_exercise_drop'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseBookshelfActivity target = this.target;
    // Unbinding twice throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity, such as a late network callback
    // touching the views, would find them null.
    target.noScrollViewPager = null;
    target.dropDownMenu = null;
    target.commonTitleBar = null;
    target.ll_exercise_drop = null;
    target.recyclerView = null;
  }
}
