/*
 * Holds the views of the new-password layout and a slot for its view model, and provides static
 * factories that inflate or bind that layout. Each factory funnels into inflateInternal or the
 * base bind with R.layout.new_pwd_activity. A concrete subclass supplies setViewModel and fills
 * these fields through the constructor.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel;

public abstract class NewPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getViewModel. In NewPwdActivityBindingImpl it is assigned by setViewModel, which also
   * sets a dirty bit and requests a rebind; writing the field directly skips both.
   */
  @Bindable
  public NewPwdViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, which
   * NewPwdActivityBindingImpl passes as 1. The view arguments are stored unchanged.
   */
  public NewPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordEdit, TextView promptText, TextInputLayout passwordLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEdit = passwordEdit;
    this.promptText = promptText;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable NewPwdViewModel viewModel);

  @Nullable
  public NewPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPwdActivityBinding>inflateInternal(inflater, R.layout.new_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout params from a parent are not applied.
    return ViewDataBinding.<NewPwdActivityBinding>inflateInternal(inflater, R.layout.new_pwd_activity, null, false, component);
  }

  public static NewPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding came from new_pwd_activity.
    return (NewPwdActivityBinding)bind(component, view, R.layout.new_pwd_activity);
  }
}
