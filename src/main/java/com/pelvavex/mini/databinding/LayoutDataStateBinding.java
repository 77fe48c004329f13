/*
 * Declares the typed views of the layout_data_state layout (a root ConstraintLayout with an image,
 * a text and a login button) and the static factories that inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id, which creates the
 * concrete binding class. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class LayoutDataStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView dataImage;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final Button loginButton;

  /**
   * Views come in already looked up by the subclass; _localFieldCount sizes the base class's
   * observable registrations.
   */
  public LayoutDataStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView dataImage, TextView dataText, Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dataImage = dataImage;
    this.dataText = dataText;
    this.loginButton = loginButton;
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, null, false, component);
  }

  public static LayoutDataStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_data_state; the cast relies on the library
    // creating the matching binding class for that layout id.
    return (LayoutDataStateBinding)bind(component, view, R.layout.layout_data_state);
  }
}
