/*
 * Abstract binding for the item_delete_account_course layout. It holds the bound CourseItem and
 * leaves setItem to the subclass. Its static inflate and bind methods either create the layout or
 * wrap an existing view, using the default DataBindingComponent unless a component is passed in.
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

import com.pelvavex.mini.R;

import unnamed.CourseItem;

public abstract class ItemDeleteAccountCourseBinding extends ViewDataBinding {
  @Bindable
  public CourseItem mItem;

  public ItemDeleteAccountCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CourseItem item);

  @Nullable
  public CourseItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDeleteAccountCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteAccountCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDeleteAccountCourseBinding>inflateInternal(inflater, R.layout.item_delete_account_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeleteAccountCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteAccountCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemDeleteAccountCourseBinding>inflateInternal(inflater, R.layout.item_delete_account_course, null, false, component);
  }

  public static ItemDeleteAccountCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeleteAccountCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_delete_account_course; the cast relies on the
    // runtime returning this binding type for that layout.
    return (ItemDeleteAccountCourseBinding)bind(component, view, R.layout.item_delete_account_course);
  }
}
