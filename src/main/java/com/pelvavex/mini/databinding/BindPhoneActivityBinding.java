/*
 * Abstract binding for the bind_phone_activity layout. It keeps final references to the phone and
 * code edits, two buttons and the verify-code view, plus the bindable view model that the
 * generated subclass sets. The static inflate and bind methods create or attach a binding through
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
import com.pelvavex.mini.view.login.viewmodel.BindPhoneViewModel;

/**
 * Holds the views of the bind_phone_activity layout: the phone and code inputs, the send-code and ok buttons.
 */
public abstract class BindPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText phoneET;

  @NonNull
  public final android.widget.EditText codeET;

  @NonNull
  public final android.widget.Button btnCode;

  @NonNull
  public final com.pelvavex.mini.view.widget.VerifyCodeView codeBtn;

  @NonNull
  public final android.widget.Button btnOk;

  /**
   * Set by the subclass setter and returned by getViewModel; null until a view model is set.
   */
  @Bindable
  public BindPhoneViewModel mViewModel;

  public BindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText phoneET, android.widget.EditText codeET, android.widget.Button btnCode, com.pelvavex.mini.view.widget.VerifyCodeView codeBtn, android.widget.Button btnOk) {
    // The subclass passes 2 local field slots, for the phone and code fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneET = phoneET;
    this.codeET = codeET;
    this.btnCode = btnCode;
    this.codeBtn = codeBtn;
    this.btnOk = btnOk;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BindPhoneActivityBinding>inflateInternal(inflater, R.layout.bind_phone_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  public static BindPhoneActivityBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from bind_phone_activity.
    return (BindPhoneActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bind_phone_activity);
  }
}
