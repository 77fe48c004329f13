/*
 * Holds the title and value text views of the item_choice layout with their ChoiceViewModel and
 * click handler. Static factories inflate the layout or bind a view already inflated from it. Each
 * factory ends in the library's inflateInternal or bind with R.layout.item_choice, so the result
 * is the binding the library maps to that layout.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ChoiceViewModel;

public abstract class ItemChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Assigning through setViewModel, not directly, is what marks the views for refresh.
   */
  @Bindable
  public ChoiceViewModel mViewModel;

  @Bindable
  public AddressClickHandler mPresenter;

  /**
   * _localFieldCount is how many observable registrations the base class reserves.
   */
  public ItemChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable ChoiceViewModel viewModel);

  @Nullable
  public ChoiceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable AddressClickHandler presenter);

  @Nullable
  public AddressClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceBinding>inflateInternal(inflater, R.layout.item_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view where it needs it.
    return ViewDataBinding.<ItemChoiceBinding>inflateInternal(inflater, R.layout.item_choice, null, false, component);
  }

  public static ItemChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_choice.
    return (ItemChoiceBinding)bind(component, view, R.layout.item_choice);
  }
}
