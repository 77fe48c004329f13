/*
 * Declares the typed view holder for the new_phone_activity layout. It keeps final references to
 * the code view, the phone EditText, the code ClearEditText and two TextViews, and has a single
 * bindable variable, mViewModel. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.new_phone_activity, using DataBindingUtil's default component
 * unless one is given. setViewModel is abstract so the concrete binding can flag and schedule the
 * rebind; getViewModel returns the stored field.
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

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel;
import com.pelvavex.mini.view.widget.ClearEditText;
import com.pelvavex.mini.view.widget.VerifyCodeView;

public abstract class NewPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final VerifyCodeView codeView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ClearEditText codeEdit;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView actionText;

  @Bindable
  public NewPhoneViewModel mViewModel;

  /**
   * The five views are supplied already located and stay fixed for the binding's life;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  public NewPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeView codeView, EditText phoneEdit, ClearEditText codeEdit, TextView tipText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.tipText = tipText;
    this.actionText = actionText;
  }

  /**
   * The implementation must record the change and request a rebind; the views follow only after
   * the next pass.
   */
  public abstract void setViewModel(@Nullable NewPhoneViewModel viewModel);

  @Nullable
  public NewPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflation and decides whether the new root is added to
    // root.
    return ViewDataBinding.<NewPhoneActivityBinding>inflateInternal(inflater, R.layout.new_phone_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NewPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<NewPhoneActivityBinding>inflateInternal(inflater, R.layout.new_phone_activity, null, false, component);
  }

  public static NewPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; it must be the root of new_phone_activity for the
    // cast to hold.
    return (NewPhoneActivityBinding)bind(component, view, R.layout.new_phone_activity);
  }
}
