/*
 * Binds MockTopFragment's four view fields to views looked up by id in the inflated layout, and
 * clears them on unbind. The constructor fails through Utils.findRequiredViewAsType if a view is
 * missing or has another type. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.dalrotia.practice.fragment.shenlun.mock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;

public class MockTopFragment_ViewBinding implements Unbinder {
  public MockTopFragment target;

  @UiThread
  public MockTopFragment_ViewBinding(MockTopFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.rlExerciseVideo = Utils.findRequiredViewAsType(source, R.id.rl_exercise_video, "field 'rlExerciseVideo'", RelativeLayout.class);
    target.llMaterialAccFile = Utils.findRequiredViewAsType(source, R.id.ll_material_acc_file, "field 'llMaterialAccFile'", AccessoriesFileLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's old views be garbage-collected once its view is gone.
    target.root = null;
    target.material = null;
    target.rlExerciseVideo = null;
    target.llMaterialAccFile = null;
  }
}
