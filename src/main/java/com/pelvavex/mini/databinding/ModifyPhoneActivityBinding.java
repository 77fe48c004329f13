/*
 * Declares the typed view holder for the modify_phone_activity layout. It keeps direct references
 * to the verification-code view and the phone EditText, and stores the two layout variables
 * mUserInfo and mViewModel. Its static inflate and bind entry points all resolve through
 * ViewDataBinding with R.layout.modify_phone_activity. The setters are abstract, so a subclass
 * must mark the binding dirty and schedule a rebind; the getters only return the stored fields,
 * which may be null.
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

import com.pelvavex.mini.R;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel;
import com.pelvavex.mini.view.widget.VerifyCodeView;

public abstract class ModifyPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final VerifyCodeView codeView;

  @NonNull
  public final EditText phoneEdit;

  @Bindable
  public UserInfoVo mUserInfo;

  @Bindable
  public ModifyPhoneViewModel mViewModel;

  /**
   * The subclass locates the views and hands them in, so codeView and phoneEdit are final and set
   * once. _localFieldCount tells the base class how many observable slots to track.
   */
  public ModifyPhoneActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerifyCodeView codeView, EditText phoneEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.phoneEdit = phoneEdit;
  }

  /**
   * Left abstract because setting a variable must also flag which bindings to recompute.
   */
  public abstract void setUserInfo(@Nullable UserInfoVo userInfo);

  @Nullable
  public UserInfoVo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setViewModel(@Nullable ModifyPhoneViewModel viewModel);

  @Nullable
  public ModifyPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyPhoneActivityBinding>inflateInternal(inflater, R.layout.modify_phone_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyPhoneActivityBinding>inflateInternal(inflater, R.layout.modify_phone_activity, null, false, component);
  }

  public static ModifyPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a modify_phone_activity layout for the cast to hold.
    return (ModifyPhoneActivityBinding)bind(component, view, R.layout.modify_phone_activity);
  }
}
