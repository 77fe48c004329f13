/*
 * Holds typed references to the views of the item_today_live_single layout, including a
 * LabelLinearLayout and two ImageViews. It carries the same two bindable variables as the card
 * binding: a LiveCourseWrapper and an ItemClickListener2. Instances come from the static inflate
 * or bind factories. Data then goes in through the abstract setLiveCourse and setClickHandler,
 * whose implementations decide how views refresh, while the getters only return the last stored
 * values.
 */
package com.dalrotia.cp_live.databinding;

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

import com.dalrotia.cp_live.R;
import com.dalrotia.cp_live.bean.LiveCourseWrapper;
import com.dalrotia.cp_live.view.LabelLinearLayout;

import unnamed.ItemClickListener2;

public abstract class ItemTodayLiveSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LabelLinearLayout labelLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView examTypeText;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Null until setLiveCourse stores a course; subclass binding code reads it when rebinding views.
   */
  @Bindable
  public LiveCourseWrapper mLiveCourse;

  @Bindable
  public ItemClickListener2 mClickHandler;

  /**
   * Only stores the views passed in; _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  public ItemTodayLiveSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coverImage, LabelLinearLayout labelLayout,
      LinearLayout contentLayout, LinearLayout footerLayout, ImageView iconImage,
      TextView examTypeText, TextView provinceText, TextView timeText, TextView priceText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.labelLayout = labelLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.examTypeText = examTypeText;
    this.provinceText = provinceText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  /**
   * Implementations must store the value in mLiveCourse, because getLiveCourse reads only that
   * field.
   */
  public abstract void setLiveCourse(@Nullable LiveCourseWrapper liveCourse);

  @Nullable
  public LiveCourseWrapper getLiveCourse() {
    return mLiveCourse;
  }

  /**
   * Implementations must store the value in mClickHandler for getClickHandler to return it.
   */
  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

  @Nullable
  public ItemClickListener2 getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemTodayLiveSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component; with
    // attachToRoot false, root supplies layout parameters without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTodayLiveSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTodayLiveSingleBinding>inflateInternal(inflater, R.layout.item_today_live_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodayLiveSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTodayLiveSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodayLiveSingleBinding>inflateInternal(inflater, R.layout.item_today_live_single, null, false, component);
  }

  public static ItemTodayLiveSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayLiveSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_today_live_single; the cast holds only for a view
    // from that layout.
    return (ItemTodayLiveSingleBinding)bind(component, view, R.layout.item_today_live_single);
  }
}
