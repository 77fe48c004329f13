/*
 * Declares the divider and map view fields for the school item layout and static factories that
 * inflate appearance_layout_school_item or attach to a view already inflated from it. It has no
 * bindable variables. Overloads without a component argument pass DataBindingUtil's default
 * component on to the overloads that take one.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.cp_map.MapView;

public abstract class AppearanceLayoutSchoolItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MapView mapView;

  /**
   * Only stores views found by the subclass; the local field count reserves observed fields in the
   * base class.
   */
  public AppearanceLayoutSchoolItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.mapView = mapView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static AppearanceLayoutSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppearanceLayoutSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppearanceLayoutSchoolItemBinding>inflateInternal(inflater, R.layout.appearance_layout_school_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppearanceLayoutSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppearanceLayoutSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached.
    return ViewDataBinding.<AppearanceLayoutSchoolItemBinding>inflateInternal(inflater, R.layout.appearance_layout_school_item, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from appearance_layout_school_item.
   */
  public static AppearanceLayoutSchoolItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppearanceLayoutSchoolItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppearanceLayoutSchoolItemBinding)bind(component, view, R.layout.appearance_layout_school_item);
  }
}
