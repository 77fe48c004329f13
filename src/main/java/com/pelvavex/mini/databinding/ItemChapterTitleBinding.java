/*
 * Holds the views of the item_chapter_title layout together with the list wrapper and click
 * handler bound to them. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in the library's inflateInternal or bind with
 * R.layout.item_chapter_title, so the result is the binding the library maps to that layout.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.smartRefreshHorizontal.SmartRefreshHorizontal;

import unnamed.AddressClickHandler;
import unnamed.ChapterItemListWrapper;

public abstract class ItemChapterTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cateItemRecycler;

  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView moreText;

  /**
   * Assigning through setViewModel, not directly, is what marks the views for refresh.
   */
  @Bindable
  public ChapterItemListWrapper mViewModel;

  @Bindable
  public AddressClickHandler mPresenter;

  /**
   * _localFieldCount tells the base class how many observable registrations to reserve.
   */
  public ItemChapterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cateItemRecycler, SmartRefreshHorizontal refreshLayout,
      LinearLayout rootLayout, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateItemRecycler = cateItemRecycler;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.moreText = moreText;
  }

  public abstract void setViewModel(@Nullable ChapterItemListWrapper viewModel);

  @Nullable
  public ChapterItemListWrapper getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable AddressClickHandler presenter);

  @Nullable
  public AddressClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterTitleBinding>inflateInternal(inflater, R.layout.item_chapter_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller places the root
    // view itself.
    return ViewDataBinding.<ItemChapterTitleBinding>inflateInternal(inflater, R.layout.item_chapter_title, null, false, component);
  }

  public static ItemChapterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chapter_title.
    return (ItemChapterTitleBinding)bind(component, view, R.layout.item_chapter_title);
  }
}
