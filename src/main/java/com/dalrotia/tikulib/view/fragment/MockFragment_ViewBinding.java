/*
 * Connects MockFragment's annotated view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each required id in source and checks its type; unbind sets the
 * same five fields to null. unbind may run only once per instance.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MockFragment_ViewBinding implements Unbinder {
  public MockFragment target;

  @UiThread
  public MockFragment_ViewBinding(MockFragment target, View source) {
    this.target = target;

    target.mockExamList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mockExamList'", RecyclerView.class);
    target.examName = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'examName'", TextView.class);
    target.tvHistoryMock = Utils.findRequiredViewAsType(source, R.id.tv_history_mock, "field 'tvHistoryMock'", TextView.class);
    target.tvMockTrack = Utils.findRequiredViewAsType(source, R.id.mock_track, "field 'tvMockTrack'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mockExamList = null;
    target.examName = null;
    target.tvHistoryMock = null;
    target.tvMockTrack = null;
    target.refreshLayout = null;
  }
}
