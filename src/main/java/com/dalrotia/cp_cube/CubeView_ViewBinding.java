/*
 * Fills CubeView's bound view fields by looking up each id in a source view, and clears them again
 * on unbind. The one-argument constructor uses the CubeView itself as the source.
 */
package com.dalrotia.cp_cube;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.cp_cube.youth_banner.Banner;
import com.dalrotia.cp_cube.youth_banner.indicator.RectangleIndicator;

public class CubeView_ViewBinding implements Unbinder {
  public CubeView target;

  @UiThread
  public CubeView_ViewBinding(CubeView target) {
    this(target, target);
  }

  @UiThread
  public CubeView_ViewBinding(CubeView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name appears in the error.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", ViewGroup.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'mContentTV'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.outIndicator = Utils.findRequiredViewAsType(source, R.id.outIndicator, "field 'outIndicator'", RectangleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CubeView target = this.target;
    // Unbinding can happen only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mTitleTV = null;
    target.mContentTV = null;
    target.mBanner = null;
    target.outIndicator = null;
  }
}
