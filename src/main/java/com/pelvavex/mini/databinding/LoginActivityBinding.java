/*
 * Abstract binding for the login layout, holding references to its button, checkbox, text inputs,
 * four images, texts, verification-code view and root layout, plus a bindable LoginViewModel.
 * Subclasses implement setViewModel, and getViewModel returns the stored mViewModel. The static
 * inflate and bind helpers route to inflateInternal or bind with R.layout.login_activity, using
 * DataBindingUtil's default component when none is given.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.viewmodel.LoginViewModel;
import com.pelvavex.mini.view.widget.ClearEditText;
import com.pelvavex.mini.view.widget.VerifyCodeView;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final VerifyCodeView verifyCode;

  /**
   * Marked bindable so a change made through setViewModel can be signalled to expressions in the
   * layout; getViewModel returns whatever was last stored.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Callers must pass views in this parameter order; the assignments below follow a different,
   * alphabetical order, so matching by position here is what keeps each field on the right view.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, LinearLayout linearLayout, VerifyCodeView verifyCode,
      EditText editText, Button button, ImageView imageSecond, ImageView imageThird,
      ImageView imageFourth, ConstraintLayout rootLayout, ClearEditText clearEditText,
      TextView textFirst, CheckBox checkBox, TextView textSecond) {
    // The base class stores the component, the root view and the number of observed fields before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.clearEditText = clearEditText;
    this.editText = editText;
    this.imageFirst = imageFirst;
    this.imageFourth = imageFourth;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.verifyCode = verifyCode;
  }

  /**
   * Each subclass stores the model and schedules the bindings that read it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the caller's parent and attach choice with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.login_activity, optionally attaching it to the given parent, and returns
    // its binding.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached view that the caller adds itself.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.login_activity.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
