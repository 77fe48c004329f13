/*
 * Connects a LearningPathFragment to its error view, learning-path RecyclerView and
 * IndicatorSeekBar inside a given root view, and clears those references again on unbind. The
 * constructor runs on the UI thread after the layout exists, and fails if an id is missing or its
 * view has another type.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.warkiz.widget.IndicatorSeekBar;

public class LearningPathFragment_ViewBinding implements Unbinder {
  public LearningPathFragment target;

  @UiThread
  public LearningPathFragment_ViewBinding(LearningPathFragment target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
    target.rvLearningPathList = Utils.findRequiredViewAsType(source, R.id.rv_learning_path_list, "field 'rvLearningPathList'", RecyclerView.class);
    target.isbBar = Utils.findRequiredViewAsType(source, R.id.isb_bar, "field 'isbBar'", IndicatorSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningPathFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.rvLearningPathList = null;
    target.isbBar = null;
  }
}
