/*
 * Generated base for the course details header. It holds three TextViews from
 * item_course_details_header, a DummyItem header and a click handler variable, and static
 * factories that inflate or bind that layout. The subclass supplies the setters and binds only a
 * click listener.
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

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.DummyItem;

public abstract class ItemCourseDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView clickableText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass's click callback reads this and passes it to the handler; no text view is filled
   * from it.
   */
  @Bindable
  public DummyItem mHeader;

  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * The subclass passes the three TextViews from its slot array: descriptionText and titleText are
   * found by id, clickableText through its binding tag.
   */
  public ItemCourseDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, TextView clickableText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.clickableText = clickableText;
    this.titleText = titleText;
  }

  public abstract void setHeader(@Nullable DummyItem header);

  @Nullable
  public DummyItem getHeader() {
    return mHeader;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemCourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_course_details_header and returns its generated binding.
    return ViewDataBinding.<ItemCourseDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_course_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ItemCourseDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_course_details_header, null, false, component);
  }

  public static ItemCourseDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from item_course_details_header.
    return (ItemCourseDetailsHeaderBinding)bind(component, view, R.layout.item_course_details_header);
  }
}
