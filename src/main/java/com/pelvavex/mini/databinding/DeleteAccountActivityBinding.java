/*
 * Declares the delete-account screen's binding: the eight views it exposes as final fields, the
 * bindable DeleteAccountViewModel, and static factories. Every inflate overload ends in
 * inflateInternal with R.layout.delete_account_activity, and bind(view) attaches to an already
 * inflated view of that layout. Overloads without a component use DataBindingUtil's default
 * component. A concrete subclass supplies setViewModel and the view lookup.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.setting.viewmodel.DeleteAccountViewModel;

public abstract class DeleteAccountActivityBinding extends ViewDataBinding {
  /**
   * getViewModel reads this field back. In the shown subclass, only setViewModel writes it.
   */
  @Bindable
  public DeleteAccountViewModel mViewModel;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView img2IV;

  @NonNull
  public final ImageView imgIV;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip2TV;

  @NonNull
  public final TextView tip3TV;

  @NonNull
  public final TextView tipTV;

  /**
   * The local field count tells the base class how many observable fields the subclass will track.
   * The view arguments arrive already looked up and are stored as passed.
   */
  public DeleteAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTV, ImageView img2IV, ImageView imgIV, TextView moneyTV,
      RecyclerView recyclerView, TextView tip2TV, TextView tip3TV, TextView tipTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTV = contentTV;
    this.img2IV = img2IV;
    this.imgIV = imgIV;
    this.moneyTV = moneyTV;
    this.recyclerView = recyclerView;
    this.tip2TV = tip2TV;
    this.tip3TV = tip3TV;
    this.tipTV = tipTV;
  }

  @Nullable
  public DeleteAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each implementation decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DeleteAccountViewModel viewModel);

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountActivityBinding>inflateInternal(inflater, R.layout.delete_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<DeleteAccountActivityBinding>inflateInternal(inflater, R.layout.delete_account_activity, null, false, component);
  }

  public static DeleteAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from delete_account_activity.
    return (DeleteAccountActivityBinding)bind(component, view, R.layout.delete_account_activity);
  }
}
