/*
 * Declares the typed binding for the appearance_activity_more_school layout. It exposes the
 * layout's image view, divider view, RecyclerView, two LinearLayouts and a TextView as final
 * fields, with a MoreSchoolVM and a ClickHandler as bindable variables. The setters are abstract
 * so that a subclass records a dirty bit and requests a rebind, and the getters return the stored
 * fields. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with this layout's resource, using DataBindingUtil's default component when none is passed.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.viewmodel.MoreSchoolVM;

import unnamed.ClickHandler;

public abstract class AppearanceActivityMoreSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView moreSchoolRV;

  @NonNull
  public final LinearLayout containerLL;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout bottomLL;

  /**
   * Assign this through setViewModel: writing the public field directly marks nothing dirty, so
   * the TextView would not refresh.
   */
  @Bindable
  public MoreSchoolVM mViewModel;

  /**
   * Assign this through setClickHandler so that the click listeners are rebuilt around the new
   * handler on the next pass.
   */
  @Bindable
  public ClickHandler mClickHandler;

  public AppearanceActivityMoreSchoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, View lineView, RecyclerView moreSchoolRV,
      LinearLayout containerLL, TextView textView, LinearLayout bottomLL) {
    // This layout includes no other layout, so no contained binding is registered here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.lineView = lineView;
    this.moreSchoolRV = moreSchoolRV;
    this.containerLL = containerLL;
    this.textView = textView;
    this.bottomLL = bottomLL;
  }

  public abstract void setViewModel(@Nullable MoreSchoolVM viewModel);

  @Nullable
  public MoreSchoolVM getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static AppearanceActivityMoreSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppearanceActivityMoreSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; the binding is
    // returned either way.
    return ViewDataBinding.<AppearanceActivityMoreSchoolBinding>inflateInternal(inflater, R.layout.appearance_activity_more_school, root, attachToRoot, component);
  }

  @NonNull
  public static AppearanceActivityMoreSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppearanceActivityMoreSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view detached.
    return ViewDataBinding.<AppearanceActivityMoreSchoolBinding>inflateInternal(inflater, R.layout.appearance_activity_more_school, null, false, component);
  }

  public static AppearanceActivityMoreSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppearanceActivityMoreSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, since that layout id is what bind uses to
    // choose the binding.
    return (AppearanceActivityMoreSchoolBinding)bind(component, view, R.layout.appearance_activity_more_school);
  }
}
