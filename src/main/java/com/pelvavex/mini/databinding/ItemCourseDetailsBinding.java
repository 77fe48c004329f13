/*
 * Generated base for the course details row. It holds the six views found in item_course_details,
 * the course and click handler variables, and static factories that inflate or bind that layout.
 * The concrete subclass supplies the setters and the binding logic, so callers work through this
 * type.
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
import unnamed.VideoItemViewModel3;

public abstract class ItemCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AspectImageView coverImage;

  @NonNull
  public final EllipsizingTextView descriptionText;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardCountText;

  /**
   * Meant to be changed through setCourse, which also marks the binding dirty; writing the public
   * field directly skips the rebind.
   */
  @Bindable
  public VideoItemViewModel3 mCourse;

  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * views arrive already resolved from the inflated layout.
   */
  public ItemCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AspectImageView coverImage, EllipsizingTextView descriptionText,
      ImageView praiseIcon, LinearLayout rewardLayout, TextView rewardCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.descriptionText = descriptionText;
    this.praiseIcon = praiseIcon;
    this.rewardLayout = rewardLayout;
    this.rewardCountText = rewardCountText;
  }

  public abstract void setCourse(@Nullable VideoItemViewModel3 course);

  @Nullable
  public VideoItemViewModel3 getCourse() {
    return mCourse;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_course_details and returns the binding created for it; root
    // and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<ItemCourseDetailsBinding>inflateInternal(inflater, R.layout.item_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params are not resolved against a container, and the view is not
    // attached.
    return ViewDataBinding.<ItemCourseDetailsBinding>inflateInternal(inflater, R.layout.item_course_details, null, false, component);
  }

  public static ItemCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_course_details; the cast assumes the layout
    // matches this type.
    return (ItemCourseDetailsBinding)bind(component, view, R.layout.item_course_details);
  }
}
