/*
 * Holds the progress bar, root constraint layout and refresh text view of the mini loading layout.
 * Static factories inflate that layout or bind an existing view to it. Overloads without a
 * component pass the default data binding component, and each path ends in inflateInternal or bind
 * with R.layout.layout_loading_mini.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class LayoutLoadingMiniBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView refreshTV;

  public LayoutLoadingMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, ConstraintLayout loadingLayout, TextView refreshTV) {
    // The view references are final and set once here, so a binding always points at the views it
    // was created with.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.refreshTV = refreshTV;
  }

  @NonNull
  public static LayoutLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return ViewDataBinding.<LayoutLoadingMiniBinding>inflateInternal(inflater, R.layout.layout_loading_mini, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutLoadingMiniBinding>inflateInternal(inflater, R.layout.layout_loading_mini, null, false, component);
  }

  public static LayoutLoadingMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingMiniBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_loading_mini.
    return (LayoutLoadingMiniBinding)bind(component, view, R.layout.layout_loading_mini);
  }
}
