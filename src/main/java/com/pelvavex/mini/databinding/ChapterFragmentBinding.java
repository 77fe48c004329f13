/*
 * Holds the chapter_fragment layout's typed views (a RecyclerView, a SmartRefreshLayout and a
 * TextView) plus its view-state and view-model variables. Instances are built either by inflating
 * that layout or by binding an existing view. All factory overloads end in inflateInternal or bind
 * with R.layout.chapter_fragment. The subclass implements the setters, which store the variable
 * and schedule a rebind, while the getters only return the stored field.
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
import com.pelvavex.mini.view.column.viewmodel.ChapterViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutStateModel;

public abstract class ChapterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass drives this view's refresh state from the view model's load-state LiveData.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  @Bindable
  public LayoutStateModel mViewState;

  @Bindable
  public ChapterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * views come from the subclass's lookup array.
   */
  public ChapterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  public abstract void setViewState(@Nullable LayoutStateModel viewState);

  @Nullable
  public LayoutStateModel getViewState() {
    return mViewState;
  }

  public abstract void setViewModel(@Nullable ChapterViewModel viewModel);

  @Nullable
  public ChapterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the library's default binding component.
   */
  @NonNull
  public static ChapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChapterFragmentBinding>inflateInternal(inflater, R.layout.chapter_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and the caller must place it.
   */
  @NonNull
  public static ChapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChapterFragmentBinding>inflateInternal(inflater, R.layout.chapter_fragment, null, false, component);
  }

  /**
   * Reuses a view already inflated from chapter_fragment.
   */
  public static ChapterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChapterFragmentBinding)bind(component, view, R.layout.chapter_fragment);
  }
}
