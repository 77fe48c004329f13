/*
 * Generated base for a date feedback row. It holds one dateText view from item_date_feedback, a
 * DateFeedbackItem variable, and static factories that inflate the layout or bind an existing
 * view. The feedback is set through the abstract setFeedback, so the concrete subclass can mark
 * itself for rebinding.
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

import unnamed.DateFeedbackItem;

public abstract class ItemDateFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  /**
   * Change this only through setFeedback so the subclass can schedule a rebind; getFeedback
   * returns the field as it is.
   */
  @Bindable
  public DateFeedbackItem mFeedback;

  public ItemDateFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  /**
   * Implemented by the generated subclass, which stores the value and requests a rebind.
   */
  public abstract void setFeedback(@Nullable DateFeedbackItem feedback);

  @Nullable
  public DateFeedbackItem getFeedback() {
    return mFeedback;
  }

  @NonNull
  public static ItemDateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_date_feedback, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDateFeedbackBinding>inflateInternal(inflater, R.layout.item_date_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the caller must attach the returned root.
    return ViewDataBinding.<ItemDateFeedbackBinding>inflateInternal(inflater, R.layout.item_date_feedback, null, false, component);
  }

  public static ItemDateFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDateFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_date_feedback.
    return (ItemDateFeedbackBinding)bind(component, view, R.layout.item_date_feedback);
  }
}
