/*
 * Abstract binding for the forget_pwd_activity layout. It holds final references to the phone and
 * code edits, the verify-code view and the next button, plus the bindable view model whose setter
 * the generated subclass supplies. inflate and bind create or attach a binding through
 * DataBindingUtil's default component.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.login.viewmodel.ForgetPwdViewModel;

/**
 * Holds the views of the forget_pwd_activity layout: the phone and code inputs, the send-code and next buttons.
 */
public abstract class ForgetPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText phoneET;

  @NonNull
  public final android.widget.EditText codeET;

  @NonNull
  public final com.pelvavex.mini.view.widget.VerifyCodeView codeBtn;

  @NonNull
  public final android.widget.Button okBtn;

  /**
   * Written by the subclass setter and returned by getViewModel; null until one is set.
   */
  @Bindable
  public ForgetPwdViewModel mViewModel;

  public ForgetPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText phoneET, android.widget.EditText codeET, com.pelvavex.mini.view.widget.VerifyCodeView codeBtn, android.widget.Button okBtn) {
    // The subclass passes 2 local field slots, one for the phone and one for the code.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneET = phoneET;
    this.codeET = codeET;
    this.codeBtn = codeBtn;
    this.okBtn = okBtn;
  }

  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ForgetPwdActivityBinding>inflateInternal(inflater, R.layout.forget_pwd_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static ForgetPwdActivityBinding bind(@NonNull View view) {
    // The cast assumes the view came from forget_pwd_activity.
    return (ForgetPwdActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forget_pwd_activity);
  }
}
