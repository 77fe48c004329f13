/*
 * Declares the abstract binding for help_qa_activity, whose concrete subclass finds the views and
 * implements setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in the base bind with it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.help.viewmodel.HelpViewModel;
import com.pelvavex.mini.view.widget.CommonTitleBar;

/**
 * Binding for help_qa_activity. It exposes the title bar and web view and holds one variable,
 * the help view model.
 */
public abstract class HelpQaActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final WebView webView;

  @Bindable
  public HelpViewModel mViewModel;

  /**
   * The subclass passes views it has already found in the inflated tree; _localFieldCount tells
   * the base class how many observable fields it will track.
   */
  public HelpQaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  /**
   * Passes the default component; the deprecated overloads take the component explicitly.
   */
  @NonNull
  public static HelpQaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpQaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, inflateInternal adds the new views to root; otherwise root only
    // supplies layout params. Either way it returns the binding created for the new views.
    return ViewDataBinding.<HelpQaActivityBinding>inflateInternal(inflater, R.layout.help_qa_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HelpQaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpQaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without parent layout params.
    return ViewDataBinding.<HelpQaActivityBinding>inflateInternal(inflater, R.layout.help_qa_activity, null, false, component);
  }

  public static HelpQaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpQaActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated help_qa_activity, because this layout id decides
    // which binding is created for it.
    return (HelpQaActivityBinding)bind(component, view, R.layout.help_qa_activity);
  }
}
