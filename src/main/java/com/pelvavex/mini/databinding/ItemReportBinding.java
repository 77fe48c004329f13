/*
 * Declares the binding for the report list item layout item_report: it exposes the status text
 * view and holds two bound variables, a ReportItemViewModelWrapper item and an
 * AddressClickHandler. Static inflate and bind methods create or attach the binding for that
 * layout, using DataBindingUtil's default component when none is given.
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
import com.pelvavex.mini.view.exercise.viewmodel.ReportItemViewModelWrapper;

public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusView;

  @Bindable
  public ReportItemViewModelWrapper mItem;

  /**
   * Read when the row is clicked rather than during binding, so the subclass forwards each click
   * to whichever handler is set at that moment.
   */
  @Bindable
  public AddressClickHandler mClickHandler;

  public ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
  }

  /**
   * The subclass marks the item dirty and schedules a rebind, so assigning mItem directly does not
   * refresh the views.
   */
  public abstract void setItem(@Nullable ReportItemViewModelWrapper item);

  @Nullable
  public ReportItemViewModelWrapper getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, null, false, component);
  }

  public static ItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_report layout.
    return (ItemReportBinding)bind(component, view, R.layout.item_report);
  }
}
