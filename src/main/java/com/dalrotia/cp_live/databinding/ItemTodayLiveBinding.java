/*
 * Holds typed references to the views of the item_today_live layout, plus two bindable variables:
 * a LiveCourseWrapper and an ItemClickListener2. Static factories either inflate that layout or
 * attach to a view already inflated from it. Callers get an instance through inflate or bind, then
 * pass data in through setLiveCourse and setClickHandler. Subclasses implement those setters so
 * the views refresh on the next binding pass, while the getters only return the last stored value.
 */
package com.dalrotia.cp_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalrotia.cp_live.view.ShadowLayout;

import unnamed.ItemClickListener2;

public abstract class ItemTodayLiveBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout lineLabelContainer;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ShadowLayout cardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView examTypeText;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView freeText;

  /**
   * Null until setLiveCourse stores a course; subclass binding code reads it when rebinding views
   * or handling a tap.
   */
  @Bindable
  public LiveCourseWrapper mLiveCourse;

  @Bindable
  public ItemClickListener2 mClickHandler;

  /**
   * Only stores the views the caller already found in the hierarchy; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  public ItemTodayLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView coverImage, LinearLayout lineLabelContainer,
      LinearLayout statusLayout, ShadowLayout cardLayout, TextView titleText, TextView examTypeText,
      TextView provinceText, TextView statusText, TextView timeText, TextView priceText,
      TextView freeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.coverImage = coverImage;
    this.lineLabelContainer = lineLabelContainer;
    this.statusLayout = statusLayout;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.examTypeText = examTypeText;
    this.provinceText = provinceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.freeText = freeText;
  }

  /**
   * Subclasses must store the value in mLiveCourse, because getLiveCourse reads only that field
   * and triggers nothing.
   */
  public abstract void setLiveCourse(@Nullable LiveCourseWrapper liveCourse);

  @Nullable
  public LiveCourseWrapper getLiveCourse() {
    return mLiveCourse;
  }

  public abstract void setClickHandler(@Nullable ItemClickListener2 clickHandler);

  @Nullable
  public ItemClickListener2 getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTodayLiveBinding>inflateInternal(inflater, R.layout.item_today_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodayLiveBinding>inflateInternal(inflater, R.layout.item_today_live, null, false, component);
  }

  public static ItemTodayLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view; the cast holds only for
    // a view inflated from item_today_live.
    return (ItemTodayLiveBinding)bind(component, view, R.layout.item_today_live);
  }
}
