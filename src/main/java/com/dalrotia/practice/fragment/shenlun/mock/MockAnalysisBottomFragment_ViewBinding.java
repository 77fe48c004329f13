/*
 * Binds the views that MockAnalysisBottomFragment needs. The constructor looks up each of the
 * eight ids in the source view and assigns the match to the fragment's field, and unbind sets
 * those fields back to null. It matches the StyleB binding except that it binds rlExerciseVideo
 * instead of llInput.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class MockAnalysisBottomFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null to reject a repeat
   * call.
   */
  public MockAnalysisBottomFragment target;

  @UiThread
  public MockAnalysisBottomFragment_ViewBinding(MockAnalysisBottomFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes construction fail,
    // naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
    target.elevatorLl = Utils.findRequiredViewAsType(source, R.id.elevator_ll, "field 'elevatorLl'", LinearLayout.class);
    target.zuoDaFenXi = Utils.findRequiredViewAsType(source, R.id.zuo_da_fen_xi, "field 'zuoDaFenXi'", TextView.class);
    target.daAnJieXi = Utils.findRequiredViewAsType(source, R.id.da_an_jie_xi, "field 'daAnJieXi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This is the only layout-container field here that is a RelativeLayout; the others are
    // TextView, LinearLayout or RecyclerView.
    target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockAnalysisBottomFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.devideLine = null;
    target.elevatorLl = null;
    target.zuoDaFenXi = null;
    target.daAnJieXi = null;
    target.recyclerView = null;
    target.rlExerciseVideo = null;
  }
}
