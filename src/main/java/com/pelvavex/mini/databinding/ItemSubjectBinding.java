/*
 * Declares the views and bindable state of a course-subject list row: one TextView, a subject
 * entity and a click handler, with abstract setters for a subclass. The inflate and bind helpers
 * use the default binding component and lead to the component-taking variants, which call the
 * library's inflateInternal or bind with layout item_subject.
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
import com.pelvavex.mini.model.data.CourseSubjectEntity;

import unnamed.AddressClickHandler;

public abstract class ItemSubjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView subjectTextView;

  /**
   * Read by the subclass for the subject name and passed to the handler on click.
   */
  @Bindable
  public CourseSubjectEntity subject;

  @Bindable
  public AddressClickHandler listener;

  /**
   * _localFieldCount is the number of observable slots; ItemSubjectBindingImpl passes 0.
   */
  public ItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subjectTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectTextView = subjectTextView;
  }

  public abstract void setSubject(@Nullable CourseSubjectEntity subject);

  @Nullable
  public CourseSubjectEntity getSubject() {
    return subject;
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
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubjectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectBinding>inflateInternal(inflater, R.layout.item_subject, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view.
   */
  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubjectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectBinding>inflateInternal(inflater, R.layout.item_subject, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes it came from item_subject.
   */
  public static ItemSubjectBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ItemSubjectBinding)bind(component, view, R.layout.item_subject);
  }
}
