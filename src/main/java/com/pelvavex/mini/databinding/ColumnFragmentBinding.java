/*
 * Keeps final references to the column screen's views, among them a ScaleScrollView, a
 * ViewPagerNoScroll and two RadioButtons inside a RadioGroup, so that callers can reach them
 * without lookups. All view fields are assigned once in the constructor and never change
 * afterwards. Instances come from the static inflate and bind methods, which go through the data
 * binding library with this layout's id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.viewmodel.ColumnViewModel;
import com.pelvavex.mini.view.widget.ScaleScrollView;
import com.pelvavex.mini.view.widget.ViewPagerNoScroll;

import unnamed.LayoutStateModel;

/**
 * Base binding for column_fragment. header is an included ViewHeaderBinding. viewModel,
 * clickHandler and dataHandler are the variables, and the subclass implements their setters.
 */
public abstract class ColumnFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * This field is a binding, not a View. Its root view is reached through getRoot().
   */
  @NonNull
  public final ViewHeaderBinding header;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final ScaleScrollView scaleScrollView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPagerNoScroll viewPager;

  /**
   * Stays null until the subclass setter stores a model. getViewModel returns whatever was stored
   * last.
   */
  @Bindable
  public ColumnViewModel mViewModel;

  @Bindable
  public unnamed.ClickHandler2 mClickHandler;

  @Bindable
  public LayoutStateModel mDataHandler;

  public ColumnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ViewHeaderBinding header, ImageView firstImage,
      ImageView secondImage, LinearLayout linearLayout, TextView titleText, RadioGroup tabGroup,
      RadioButton firstTab, RadioButton secondTab, ScaleScrollView scaleScrollView,
      RelativeLayout rootLayout, ViewPagerNoScroll viewPager) {
    // The subclass chooses _localFieldCount to match the number of observables it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.header = header;
    // Registers the header right after its assignment, so that the header's rebind requests go
    // through this binding.
    setContainedBinding(this.header);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.tabGroup = tabGroup;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.scaleScrollView = scaleScrollView;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public abstract void setClickHandler(@Nullable unnamed.ClickHandler2 clickHandler);

  @Nullable
  public unnamed.ClickHandler2 getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDataHandler(@Nullable LayoutStateModel dataHandler);

  @Nullable
  public LayoutStateModel getDataHandler() {
    return mDataHandler;
  }

  public abstract void setViewModel(@Nullable ColumnViewModel viewModel);

  @Nullable
  public ColumnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ColumnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless the app installs one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColumnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.column_fragment. When attachToRoot is false, root only supplies the layout
    // params.
    return ViewDataBinding.<ColumnFragmentBinding>inflateInternal(inflater, R.layout.column_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ColumnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view's layout_ attributes produce no params
    // until the view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColumnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColumnFragmentBinding>inflateInternal(inflater, R.layout.column_fragment, null, false, component);
  }

  public static ColumnFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from column_fragment. It wraps that view instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColumnFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ColumnFragmentBinding)bind(component, view, R.layout.column_fragment);
  }
}
