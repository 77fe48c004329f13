/*
 * Exposes the title text, column RecyclerView and more text of the attended_colunm_list layout,
 * plus two bindable variables typed DummyItem and AddressClickHandler, for a subclass that binds
 * them. inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind
 * overloads attach to an existing view of it. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). View fields are fixed at construction, while the two
 * variables change only through the abstract setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.DummyItem;

public abstract class AttendedColunmListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView columnRecyclerView;

  @NonNull
  public final TextView moreText;

  /**
   * Null until setColumnViewModel stores a value; the subclass reads it when binding.
   */
  @Bindable
  public DummyItem mColumnViewModel;

  /**
   * Null until setColumnListViewModel stores a value; the subclass reads it when binding.
   */
  @Bindable
  public AddressClickHandler mColumnListViewModel;

  /**
   * The subclass passes in the three views it found in the inflated layout; each is assigned once
   * here.
   */
  public AttendedColunmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView columnRecyclerView, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.columnRecyclerView = columnRecyclerView;
    this.moreText = moreText;
  }

  public abstract void setColumnViewModel(@Nullable DummyItem columnViewModel);

  @Nullable
  public DummyItem getColumnViewModel() {
    return mColumnViewModel;
  }

  public abstract void setColumnListViewModel(@Nullable AddressClickHandler columnListViewModel);

  @Nullable
  public AddressClickHandler getColumnListViewModel() {
    return mColumnListViewModel;
  }

  @NonNull
  public static AttendedColunmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendedColunmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendedColunmListBinding>inflateInternal(inflater, R.layout.attended_colunm_list, root, attachToRoot, component);
  }

  @NonNull
  public static AttendedColunmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendedColunmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<AttendedColunmListBinding>inflateInternal(inflater, R.layout.attended_colunm_list, null, false, component);
  }

  public static AttendedColunmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendedColunmListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the attended_colunm_list layout id and casts it to this type.
    return (AttendedColunmListBinding)bind(component, view, R.layout.attended_colunm_list);
  }
}
