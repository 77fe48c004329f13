/*
 * Declares the typed views of layout_load_state_dark (the same root, retry button, icon and
 * message as the light load-state binding), a bindable LayoutStateModel listener, and the static
 * inflate and bind factories. A subclass supplies setListener. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the dark layout id, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.LayoutStateModel;

public abstract class LayoutLoadStateDarkBinding extends ViewDataBinding {
  @Nullable
  public LayoutStateModel getListener() {
    // Null until something assigns listener.
    return this.listener;
  }

  /**
   * getListener returns the listener field, so an implementation that does not assign it leaves
   * getListener returning null.
   */
  public abstract void setListener(@Nullable LayoutStateModel listener);

  @Bindable
  public LayoutStateModel listener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  public LayoutLoadStateDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button retryButton, AppCompatImageView iconImage,
      AppCompatTextView messageText) {
    // The subclass has already found the views and passes them in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.retryButton = retryButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @NonNull
  public static LayoutLoadStateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadStateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<LayoutLoadStateDarkBinding>inflateInternal(inflater, R.layout.layout_load_state_dark, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadStateDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadStateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutLoadStateDarkBinding>inflateInternal(inflater, R.layout.layout_load_state_dark, null, false, component);
  }

  public static LayoutLoadStateDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadStateDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_load_state_dark; the cast depends on the library
    // creating the matching class for that layout id.
    return (LayoutLoadStateDarkBinding)bind(component, view, R.layout.layout_load_state_dark);
  }
}
