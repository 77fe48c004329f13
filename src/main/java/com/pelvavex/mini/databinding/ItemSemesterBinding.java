/*
 * Declares the views and bindable state of a semester list row: one TextView, a semester entity
 * and a click handler, with abstract setters that a subclass implements. All static inflate and
 * bind helpers lead to the library's inflateInternal or bind with layout item_semester, using the
 * default binding component unless one is given.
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
import com.pelvavex.mini.model.data.SemesterEntity;

import unnamed.AddressClickHandler;

public abstract class ItemSemesterBinding extends ViewDataBinding {
  @NonNull
  public final TextView semesterTextView;

  /**
   * Read by the subclass when it fills the text and when it handles a click.
   */
  @Bindable
  public SemesterEntity semester;

  @Bindable
  public AddressClickHandler listener;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; ItemSemesterBindingImpl
   * passes 0.
   */
  public ItemSemesterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView semesterTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.semesterTextView = semesterTextView;
  }

  public abstract void setSemester(@Nullable SemesterEntity semester);

  @Nullable
  public SemesterEntity getSemester() {
    return semester;
  }

  public abstract void setListener(@Nullable AddressClickHandler listener);

  @Nullable
  public AddressClickHandler getListener() {
    return listener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ItemSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSemesterBinding>inflateInternal(inflater, R.layout.item_semester, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no layout parameters from a container.
   */
  @NonNull
  public static ItemSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSemesterBinding>inflateInternal(inflater, R.layout.item_semester, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from item_semester.
   */
  public static ItemSemesterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSemesterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSemesterBinding)bind(component, view, R.layout.item_semester);
  }
}
