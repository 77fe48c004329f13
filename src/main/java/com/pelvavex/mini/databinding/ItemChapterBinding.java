/*
 * Declares the views and bindable inputs of the item_chapter layout. The views are a
 * RelativeLayout container, an AspectImageView cover, an EllipsizingTextView title, a reward icon,
 * an info row and a time text. The inputs are a ChapterItemViewModel item and an
 * AddressClickHandler presenter. Static inflate and bind methods create a binding for that layout
 * or attach one to an existing view, and a subclass supplies the setters.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.widget.AspectImageView;
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import unnamed.AddressClickHandler;
import unnamed.ChapterItemViewModel;

public abstract class ItemChapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AspectImageView cover;

  @NonNull
  public final EllipsizingTextView titleText;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView timeText;

  @Bindable
  public ChapterItemViewModel mItem;

  @Bindable
  public AddressClickHandler mPresenter;

  /**
   * Stores views the subclass has already found. _localFieldCount is passed straight to the base
   * class as the number of observable slots.
   */
  public ItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, AspectImageView cover, EllipsizingTextView titleText,
      ImageView rewardIcon, LinearLayout infoLayout, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.titleText = titleText;
    this.rewardIcon = rewardIcon;
    this.infoLayout = infoLayout;
    this.timeText = timeText;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable ChapterItemViewModel item);

  @Nullable
  public ChapterItemViewModel getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable AddressClickHandler presenter);

  @Nullable
  public AddressClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingUtil component is used when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate. The result is cast to this abstract
    // type.
    return (ItemChapterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached.
    return (ItemChapterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter, null, false, component);
  }

  public static ItemChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_chapter.
    return (ItemChapterBinding)ViewDataBinding.bind(component, view, R.layout.item_chapter);
  }
}
