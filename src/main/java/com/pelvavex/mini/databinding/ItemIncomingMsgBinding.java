/*
 * Declares the typed handle for an incoming text message row: a container layout, the message
 * TextView, a circular avatar and a bindable IncomingMessageItem. The inflate and bind factories
 * all resolve to the item_incoming_msg layout id. The concrete subclass implements setItem and the
 * update pass.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.IncomingMessageItem;

public abstract class ItemIncomingMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Read by getItem; only the subclass's setItem assigns it.
   */
  @Bindable
  public IncomingMessageItem item;

  /**
   * The views arrive from the subclass in layout slot order; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public ItemIncomingMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView messageText, CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageText = messageText;
    this.avatar = avatar;
  }

  public abstract void setItem(@Nullable IncomingMessageItem item);

  @Nullable
  public IncomingMessageItem getItem() {
    return item;
  }

  @NonNull
  public static ItemIncomingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemIncomingMsgBinding>inflateInternal(inflater, R.layout.item_incoming_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent-derived layout params.
    return ViewDataBinding.<ItemIncomingMsgBinding>inflateInternal(inflater, R.layout.item_incoming_msg, null, false, component);
  }

  public static ItemIncomingMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, which is what makes the cast hold.
    return (ItemIncomingMsgBinding)bind(component, view, R.layout.item_incoming_msg);
  }
}
