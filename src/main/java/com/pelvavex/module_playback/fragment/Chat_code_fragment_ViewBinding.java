/*
 * Wires the fragment's chartText and tvScan TextViews and its CustomViewPager from the source
 * view. Clicks on both TextViews go to the same onViewClicked, which is passed the clicked view so
 * the fragment can tell them apart. The two clickable views are also kept in this binding so
 * unbind can remove their listeners; unbind nulls both the fragment's fields and these references.
 */
package com.pelvavex.module_playback.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.view.CustomViewPager;

public class Chat_code_fragment_ViewBinding implements Unbinder {
  public Chat_code_fragment target;

  public View chartTextView;

  public View tvScanView;

  @UiThread
  public Chat_code_fragment_ViewBinding(final Chat_code_fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chartText, "field 'chartText' and method 'onViewClicked'");
    target.chartText = Utils.castView(view, R.id.chartText, "field 'chartText'", TextView.class);
    chartTextView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chat_code_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartText = null;
    target.tvScan = null;
    target.viewpager = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    chartTextView.setOnClickListener(null);
    chartTextView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
