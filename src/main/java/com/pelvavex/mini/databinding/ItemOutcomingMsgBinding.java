/*
 * Declares the binding for the outgoing text message layout item_outcoming_msg: it holds the
 * bubble container, the text view and the avatar, plus the bound ChatMessageModel. The static
 * inflate and bind methods go through the base class with that layout id, and the overloads
 * without a component argument pass DataBindingUtil's default component.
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

import unnamed.ChatMessageModel;

public abstract class ItemOutcomingMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final TextView contentView;

  @Bindable
  public ChatMessageModel mItem;

  @NonNull
  public final CircleImageView avatarView;

  public ItemOutcomingMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bubbleContainer, TextView contentView, CircleImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContainer = bubbleContainer;
    this.contentView = contentView;
    this.avatarView = avatarView;
  }

  /**
   * Implemented by the subclass, which stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ChatMessageModel item);

  @Nullable
  public ChatMessageModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOutcomingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_outcoming_msg and returns its binding; attachToRoot decides
    // whether the inflated view is also added to root.
    return ViewDataBinding.<ItemOutcomingMsgBinding>inflateInternal(inflater, R.layout.item_outcoming_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutcomingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemOutcomingMsgBinding>inflateInternal(inflater, R.layout.item_outcoming_msg, null, false, component);
  }

  public static ItemOutcomingMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_outcoming_msg layout.
    return (ItemOutcomingMsgBinding)bind(component, view, R.layout.item_outcoming_msg);
  }
}
