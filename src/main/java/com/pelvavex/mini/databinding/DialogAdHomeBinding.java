/*
 * Declares the home ad dialog's binding: the ad image and close image views, a bindable
 * ClickHandler2 item, and static factories that inflate or bind R.layout.dialog_ad_home. Inflate
 * overloads without a component pass DataBindingUtil's default component on to inflateInternal.
 * bind(view) wraps a view already inflated from that layout. The subclass provides setItem.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.RoundCornerImageView;

import unnamed.ClickHandler2;

public abstract class DialogAdHomeBinding extends ViewDataBinding {
  /**
   * getItem reads this field, and only the subclass's setItem writes it.
   */
  @Bindable
  public ClickHandler2 mItem;

  @NonNull
  public final RoundCornerImageView adImageView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * The subclass looks up the views and passes them in slot order, ad image first.
   */
  public DialogAdHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView adImageView, ImageView closeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageView = adImageView;
    this.closeImageView = closeImageView;
  }

  @Nullable
  public ClickHandler2 getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable ClickHandler2 item);

  @NonNull
  public static DialogAdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overload delegates here with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdHomeBinding>inflateInternal(inflater, R.layout.dialog_ad_home, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller attaches the root.
    return ViewDataBinding.<DialogAdHomeBinding>inflateInternal(inflater, R.layout.dialog_ad_home, null, false, component);
  }

  public static DialogAdHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from dialog_ad_home.
    return (DialogAdHomeBinding)bind(component, view, R.layout.dialog_ad_home);
  }
}
