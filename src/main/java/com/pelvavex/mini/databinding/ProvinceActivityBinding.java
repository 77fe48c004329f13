/*
 * Holds the views of the province layout, which are an index bar, a list and a side-bar hint text,
 * along with a slot for its view model. Static factories inflate or bind
 * R.layout.province_activity, and the 2-argument and 4-argument inflate overloads reach
 * inflateInternal. A concrete subclass implements setViewModel and passes the views to the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel;
import com.pelvavex.mini.view.widget.indexBar.widget.IndexBar;

public abstract class ProvinceActivityBinding extends ViewDataBinding {
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sideBarHint;

  /**
   * Read through getViewModel. ProvinceActivityBindingImpl's setViewModel assigns it without
   * triggering any view update.
   */
  @Bindable
  public ProvinceViewModel mViewModel;

  /**
   * _localFieldCount is 0 in ProvinceActivityBindingImpl, because no observable fields are
   * tracked.
   */
  public ProvinceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexBar indexBar, RecyclerView recyclerView, TextView sideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.sideBarHint = sideBarHint;
  }

  public abstract void setViewModel(@Nullable ProvinceViewModel viewModel);

  @Nullable
  public ProvinceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProvinceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProvinceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProvinceActivityBinding>inflateInternal(inflater, R.layout.province_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProvinceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProvinceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProvinceActivityBinding>inflateInternal(inflater, R.layout.province_activity, null, false, component);
  }

  public static ProvinceActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProvinceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding came from province_activity.
    return (ProvinceActivityBinding)bind(component, view, R.layout.province_activity);
  }
}
