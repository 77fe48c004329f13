/*
 * Declares the typed view holder for the modify_pwd_activity layout. It holds final references to
 * the code view, the phone field, the password ClearEditText and its TextInputLayout, plus the
 * userInfo and viewModel variables. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.modify_pwd_activity. The setters are abstract so the subclass can mark what to rebind,
 * while the getters return the stored fields as they are, possibly null.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvavex.mini.R;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel;
import com.pelvavex.mini.view.widget.ClearEditText;
import com.pelvavex.mini.view.widget.VerifyCodeView;

public abstract class ModifyPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final VerifyCodeView codeView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ClearEditText pwdEdit;

  @NonNull
  public final TextInputLayout pwdLayout;

  @Bindable
  public UserInfoVo mUserInfo;

  @Bindable
  public ModifyPwdViewModel mViewModel;

  /**
   * The views arrive already resolved and are kept for the binding's life. _localFieldCount is the
   * number of observable fields the subclass will register.
   */
  public ModifyPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeView codeView, EditText phoneEdit, ClearEditText pwdEdit,
      TextInputLayout pwdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.phoneEdit = phoneEdit;
    this.pwdEdit = pwdEdit;
    this.pwdLayout = pwdLayout;
  }

  public abstract void setUserInfo(@Nullable UserInfoVo userInfo);

  @Nullable
  public UserInfoVo getUserInfo() {
    return mUserInfo;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views reflect it only after
   * the next pass.
   */
  public abstract void setViewModel(@Nullable ModifyPwdViewModel viewModel);

  @Nullable
  public ModifyPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyPwdActivityBinding>inflateInternal(inflater, R.layout.modify_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller is responsible for attaching the returned
    // root.
    return ViewDataBinding.<ModifyPwdActivityBinding>inflateInternal(inflater, R.layout.modify_pwd_activity, null, false, component);
  }

  public static ModifyPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a modify_pwd_activity layout for the cast to hold.
    return (ModifyPwdActivityBinding)bind(component, view, R.layout.modify_pwd_activity);
  }
}
