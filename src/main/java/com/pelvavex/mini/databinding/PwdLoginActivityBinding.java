/*
 * Holds the views of the password-login layout and a slot for its view model, and provides static
 * factories that inflate or bind R.layout.pwd_login_activity. The constructor stores eight views:
 * logo, root layout, button, two clearable edit boxes, the password layout, a checkbox and a text
 * view. A concrete subclass implements setViewModel and wires up any bindings.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel;
import com.pelvavex.mini.view.widget.ClearEditText;

public abstract class PwdLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  /**
   * Unlike the other binding bases here, the root layout is exposed from this base class rather
   * than only from the subclass.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ClearEditText accountEdit;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final CheckBox showPwdCheckBox;

  @NonNull
  public final TextView forgotPwdText;

  /**
   * Exposed through getViewModel. How it is written depends on the subclass's setViewModel.
   */
  @Bindable
  public PwdLoginViewModel mViewModel;

  /**
   * The views arrive positionally, so the argument order must match the declaration order used
   * here.
   */
  public PwdLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout rootLayout, Button loginButton,
      ClearEditText accountEdit, ClearEditText passwordEdit, TextInputLayout passwordLayout,
      CheckBox showPwdCheckBox, TextView forgotPwdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.loginButton = loginButton;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.showPwdCheckBox = showPwdCheckBox;
    this.forgotPwdText = forgotPwdText;
  }

  public abstract void setViewModel(@Nullable PwdLoginViewModel viewModel);

  @Nullable
  public PwdLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PwdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pwd_login_activity into root, attaching only if attachToRoot is true.
    return ViewDataBinding.<PwdLoginActivityBinding>inflateInternal(inflater, R.layout.pwd_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PwdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PwdLoginActivityBinding>inflateInternal(inflater, R.layout.pwd_login_activity, null, false, component);
  }

  public static PwdLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwdLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding came from pwd_login_activity.
    return (PwdLoginActivityBinding)bind(component, view, R.layout.pwd_login_activity);
  }
}
