/*
 * Connects MockTrackFragment's five annotated view fields to an inflated layout and clears them
 * again. The constructor finds each required id in source with a type check, and unbind sets the
 * same fields to null. unbind can run only once per instance.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class MockTrackFragment_ViewBinding implements Unbinder {
  public MockTrackFragment target;

  @UiThread
  public MockTrackFragment_ViewBinding(MockTrackFragment target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLl'", LinearLayout.class);
    target.examName = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'examName'", TextView.class);
    target.devideLine = Utils.findRequiredViewAsType(source, R.id.devide_line, "field 'devideLine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.applyMockHint = Utils.findRequiredViewAsType(source, R.id.applyMockHint, "field 'applyMockHint'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockTrackFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.examName = null;
    target.devideLine = null;
    target.recyclerView = null;
    target.applyMockHint = null;
  }
}
