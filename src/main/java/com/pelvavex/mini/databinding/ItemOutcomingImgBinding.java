/*
 * Exposes the image view and the circular head view of a chat image item, plus a bindable message
 * variable whose setter the concrete binding supplies.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.view.widget.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import unnamed.LeftImageMessage;

/**
 * Holds the views of the item_outcoming_img layout: the user's image message and head image.
 */
public abstract class ItemOutcomingImgBinding extends ViewDataBinding {
  public final RoundCornerImageView imageView;

  public final CircleImageView avatarView;

  /**
   * getUser returns this field as is, so it is null until something assigns it.
   */
  @Bindable
  public LeftImageMessage mUser;

  public ItemOutcomingImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView imageView, CircleImageView avatarView) {
    // localFieldCount is passed through to ViewDataBinding, which sizes its observer slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.avatarView = avatarView;
  }

  public abstract void setUser(@Nullable LeftImageMessage user);

  @Nullable
  public LeftImageMessage getUser() {
    return mUser;
  }
}
