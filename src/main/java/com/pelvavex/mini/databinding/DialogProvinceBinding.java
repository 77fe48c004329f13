/*
 * Declares the province dialog binding: a close icon, a confirm button, the province list, and
 * title and cancel texts as final fields, plus a bindable ClickHandler2 item and factories for
 * R.layout.dialog_province. Inflate overloads without a component use DataBindingUtil's default
 * component and reach inflateInternal. bind(view) attaches to an already inflated view of that
 * layout. Subclasses supply setItem and the looked-up views.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;

import unnamed.ClickHandler2;

public abstract class DialogProvinceBinding extends ViewDataBinding {
  /**
   * getItem returns this field, and only setItem in a subclass writes it.
   */
  @Bindable
  public ClickHandler2 mItem;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView provinceRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * cancelTextView comes last in the argument list although it is declared first, so a subclass
   * must pass the cancel text after the title text. Both are TextViews, so a swap would not fail
   * any cast.
   */
  public DialogProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageView, Button confirmButton, RecyclerView provinceRecyclerView,
      TextView titleTextView, TextView cancelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.confirmButton = confirmButton;
    this.provinceRecyclerView = provinceRecyclerView;
    this.titleTextView = titleTextView;
    this.cancelTextView = cancelTextView;
  }

  @Nullable
  public ClickHandler2 getItem() {
    return mItem;
  }

  /**
   * Whether setting the item schedules a rebind is up to the implementation.
   */
  public abstract void setItem(@Nullable ClickHandler2 item);

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a parent, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProvinceBinding>inflateInternal(inflater, R.layout.dialog_province, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the root view.
    return ViewDataBinding.<DialogProvinceBinding>inflateInternal(inflater, R.layout.dialog_province, null, false, component);
  }

  public static DialogProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProvinceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is dialog_province.
    return (DialogProvinceBinding)bind(component, view, R.layout.dialog_province);
  }
}
