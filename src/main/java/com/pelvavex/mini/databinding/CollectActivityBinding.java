/*
 * Declares the binding for the collect_activity layout. It holds the title bar, the tab indicator
 * and the view pager, plus a bindable QidaCollectViewModel whose setter a subclass supplies. The
 * static inflate and bind methods produce an instance through the data binding library, either by
 * inflating the layout anew or by wrapping an existing view.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CollectActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until setViewModel stores a model. getViewModel returns whatever was stored last.
   */
  @Bindable
  public QidaCollectViewModel mViewModel;

  public CollectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, CommonTitleBar titleBar, ViewPager viewPager) {
    // _localFieldCount sizes the table of observed fields that the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable QidaCollectViewModel viewModel);

  @Nullable
  public QidaCollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.collect_activity. When attachToRoot is false, root only supplies the
    // layout params.
    return ViewDataBinding.<CollectActivityBinding>inflateInternal(inflater, R.layout.collect_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes get no
    // parent params until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectActivityBinding>inflateInternal(inflater, R.layout.collect_activity, null, false, component);
  }

  public static CollectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from collect_activity instead of inflating a new one.
    return (CollectActivityBinding)bind(component, view, R.layout.collect_activity);
  }
}
