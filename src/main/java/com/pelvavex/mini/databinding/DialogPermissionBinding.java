/*
 * Declares the permission dialog binding: seven views exposed as final fields with no bindable
 * variables, plus static factories for R.layout.dialog_permission. The inflate overloads all reach
 * inflateInternal, using DataBindingUtil's default component when none is given. bind(view)
 * attaches to an already inflated view of that layout. Subclasses look the views up and pass them
 * to the constructor.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final Button okBTN;

  @NonNull
  public final Button refuseBTN;

  @NonNull
  public final RelativeLayout topRL;

  @NonNull
  public final TextView welcomeTV;

  /**
   * The argument order is bottom container, content text, logo, ok button, refuse button, top
   * container, welcome text. A subclass must pass its views in exactly this order, because
   * swapping the two Buttons or the two TextViews would not fail any cast.
   */
  public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLL, TextView contentTV, ImageView logoIV, Button okBTN, Button refuseBTN,
      RelativeLayout topRL, TextView welcomeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLL = bottomLL;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.okBTN = okBTN;
    this.refuseBTN = refuseBTN;
    this.topRL = topRL;
    this.welcomeTV = welcomeTV;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the root joins the given parent. With false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, detached inflation, so the caller adds the root view.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_permission.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
