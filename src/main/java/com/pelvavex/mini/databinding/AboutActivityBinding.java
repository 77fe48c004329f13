/*
 * Holds typed references to the views of the about_activity layout and the bindable AboutViewModel
 * for them. Static inflate methods create the layout through ViewDataBinding.inflateInternal, and
 * bind methods attach to a view tree that already shows that layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and fills
 * each final view field once, through the constructor, so the references never change afterward.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.setting.viewmodel.AboutViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RelativeLayout appUpdateLayout;

  @NonNull
  public final TextView appUpdateTips;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * Stored by the subclass's setViewModel and read when the subclass rebinds; it is null until a
   * model is set.
   */
  @Bindable
  public AboutViewModel mViewModel;

  /**
   * Receives the views already found in the inflated layout. _localFieldCount tells the base class
   * how many observable slots the subclass watches.
   */
  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout agreeLayout, ImageView appIcon, RelativeLayout appUpdateLayout,
      TextView appUpdateTips, TextView appVersion, CommonTitleBar titleBar, TextView nameText,
      ImageView rightIcon, TextView statusText, RelativeLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLayout = agreeLayout;
    this.appIcon = appIcon;
    this.appUpdateLayout = appUpdateLayout;
    this.appUpdateTips = appUpdateTips;
    this.appVersion = appVersion;
    this.titleBar = titleBar;
    this.nameText = nameText;
    this.rightIcon = rightIcon;
    this.statusText = statusText;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the about_activity layout id and casts it to this type.
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
