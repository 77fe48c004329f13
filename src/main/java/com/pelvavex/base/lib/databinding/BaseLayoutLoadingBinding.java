/*
 * Declares the binding for the base_layout_loading layout and exposes three views found at
 * inflation: a progress bar, the root LinearLayout and a text view. The layout has no bindable
 * variables. Every static inflate and bind factory resolves to a ViewDataBinding call with
 * R.layout.base_layout_loading, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.base.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.lib.R;

public abstract class BaseLayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout loadingCL;

  @NonNull
  public final TextView refreshText;

  /**
   * The subclass passes in views it has already looked up; rootLayout is stored as loadingCL,
   * which is therefore the root view itself.
   */
  public BaseLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, LinearLayout rootLayout, TextView refreshText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loadingCL = rootLayout;
    this.refreshText = refreshText;
  }

  @NonNull
  public static BaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params; the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseLayoutLoadingBinding>inflateInternal(inflater, R.layout.base_layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<BaseLayoutLoadingBinding>inflateInternal(inflater, R.layout.base_layout_loading, null, false, component);
  }

  public static BaseLayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from base_layout_loading, because the result is cast to this
    // type.
    return (BaseLayoutLoadingBinding)bind(component, view, R.layout.base_layout_loading);
  }
}
