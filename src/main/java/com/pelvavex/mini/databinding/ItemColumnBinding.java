/*
 * Declares the binding for an interest column row: references to the follow button, container,
 * hint text, circular avatar and name text, plus bindable item and handler variables. Variable
 * setters are abstract so the concrete subclass can flag what to rebind, and the getters return
 * the stored fields. Each static inflate or bind helper ends at R.layout.item_column, and the
 * forms without a component pass DataBindingUtil's default component.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AddressClickHandler;
import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper;

public abstract class ItemColumnBinding extends ViewDataBinding {
  @NonNull
  public final Button followButton;

  /**
   * Row root; the subclass attaches the container click listener to it.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from the view with id followTv; the subclass sets no values on it.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Set through setItem in the subclass; it may be null until then.
   */
  @Bindable
  public InteresetItemViewModelWrapper mItem;

  @Bindable
  public AddressClickHandler mHandler;

  /**
   * Views arrive already cast from the layout's binding slots, and _localFieldCount is forwarded
   * so the base class knows how many observable slots to keep.
   */
  public ItemColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button followButton, RelativeLayout container, TextView hintText, CircleImageView avatar,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.container = container;
    this.hintText = hintText;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setItem(@Nullable InteresetItemViewModelWrapper item);

  @Nullable
  public InteresetItemViewModelWrapper getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable AddressClickHandler handler);

  @Nullable
  public AddressClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_column into parent, attaching it only when attachToParent is true.
    return ViewDataBinding.<ItemColumnBinding>inflateInternal(inflater, R.layout.item_column, parent, attachToParent, component);
  }

  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemColumnBinding>inflateInternal(inflater, R.layout.item_column, null, false, component);
  }

  public static ItemColumnBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColumnBinding bind(@NonNull View root, @Nullable Object component) {
    // Gets the binding for an existing item_column root and casts it to this type.
    return (ItemColumnBinding)bind(component, root, R.layout.item_column);
  }
}
