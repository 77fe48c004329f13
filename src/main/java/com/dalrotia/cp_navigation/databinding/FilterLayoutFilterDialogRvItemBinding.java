/*
 * Declares the typed view references and the two bindable variables for the filter dialog list
 * item layout, along with the static entry points that create an instance. Each inflate overload
 * hands the layout id R.layout.filter_layout_filter_dialog_rv_item to
 * ViewDataBinding.inflateInternal. bind sends an existing view through the mapper, which checks
 * the root tag and builds FilterLayoutFilterDialogRvItemBindingImpl. That Impl also implements the
 * two abstract setters.
 */
package com.dalrotia.cp_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean;

import unnamed.ClickHandler;

public abstract class FilterLayoutFilterDialogRvItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childerRecyclerView;

  @NonNull
  public final View divView;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ClickHandler presenter;

  @Bindable
  public FilterItemBean config;

  /**
   * Parameter order differs from field order, and the Impl passes its bindings array entries by
   * position. Reordering parameters still compiles but swaps views of the same type, such as the
   * two RecyclerViews or the two TextViews.
   */
  public FilterLayoutFilterDialogRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView childerRecyclerView, View divView,
      RecyclerView labelRecyclerView, Space spaceView, TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childerRecyclerView = childerRecyclerView;
    this.divView = divView;
    this.labelRecyclerView = labelRecyclerView;
    this.spaceView = spaceView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable ClickHandler presenter);

  @Nullable
  public ClickHandler getPresenter() {
    return presenter;
  }

  public abstract void setConfig(@Nullable FilterItemBean config);

  @Nullable
  public FilterItemBean getConfig() {
    return config;
  }

  @NonNull
  public static FilterLayoutFilterDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLayoutFilterDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FilterLayoutFilterDialogRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_layout_filter_dialog_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLayoutFilterDialogRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterLayoutFilterDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the single-argument overload.
    return (FilterLayoutFilterDialogRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_layout_filter_dialog_rv_item, null, false, component);
  }

  public static FilterLayoutFilterDialogRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterLayoutFilterDialogRvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's Impl. A root with a missing or wrong
    // tag throws in DataBinderMapperImpl.getDataBinder before the cast is reached.
    return (FilterLayoutFilterDialogRvItemBinding)bind(component, view, R.layout.filter_layout_filter_dialog_rv_item);
  }
}
