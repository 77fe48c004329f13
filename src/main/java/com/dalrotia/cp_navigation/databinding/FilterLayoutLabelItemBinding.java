package com.dalrotia.cp_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.filter.bean.LabelBean;

import unnamed.ClickHandler;

/**
 * Binding for the filter_layout_label_item layout. It holds the label TextView and two variables:
 * a LabelBean and a click handler. The setters are abstract so a concrete subclass can mark its
 * own dirty bit when one changes.
 */
public abstract class FilterLayoutLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * Writing this field directly does not schedule a rebind; only the setter does.
   */
  @Bindable
  public LabelBean mLabel;

  @Bindable
  public ClickHandler mClickHandler;

  public FilterLayoutLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  /**
   * A null label clears labelView's text on the next rebind.
   */
  public abstract void setLabel(@Nullable LabelBean label);

  @Nullable
  public LabelBean getLabel() {
    return mLabel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FilterLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  @NonNull
  public static FilterLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterLayoutLabelItemBinding>inflateInternal(inflater, R.layout.filter_layout_label_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  @NonNull
  public static FilterLayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view has no container layout params until it is
    // attached.
    return ViewDataBinding.<FilterLayoutLabelItemBinding>inflateInternal(inflater, R.layout.filter_layout_label_item, null, false, component);
  }

  public static FilterLayoutLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you must call this explicitly, always pass a
   * DataBindingComponent and never Object.
   */
  @Deprecated
  public static FilterLayoutLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only when view is the root of a filter_layout_label_item inflation.
    return (FilterLayoutLabelItemBinding)bind(component, view, R.layout.filter_layout_label_item);
  }
}
