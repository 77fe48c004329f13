/*
 * Declares the binding type for the item_video_bottom layout. It holds final references to
 * fourteen of its views and four bindable variables, and leaves the setters to the implementation
 * class. The static inflate and bind helpers go through ViewDataBinding with
 * R.layout.item_video_bottom. The overloads without a component use DataBindingUtil's default
 * component.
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
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ActivityLauncher;
import unnamed.AddressClickHandler;
import unnamed.AppConfig;
import unnamed.VideoItem;

public abstract class ItemVideoBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adCloseIV;

  @NonNull
  public final TextView adTitleView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final RelativeLayout adRL;

  @NonNull
  public final LinearLayout columnLayout;

  @NonNull
  public final ImageView attendIv;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final EllipsizingTextView keywordsView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RelativeLayout shopLayout;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last value passed to setItem; getItem returns this field directly.
   */
  @Bindable
  public VideoItem mItem;

  /**
   * In ItemVideoBottomBindingImpl, this field and mPresenter are only assigned by their setters:
   * no dirty bit is set and no rebind is requested.
   */
  @Bindable
  public AppConfig mVideoActionHandler;

  @Bindable
  public ActivityLauncher mPresenter;

  /**
   * Read by the implementation's click callbacks when a click happens, so a new handler applies
   * from the next click on.
   */
  @Bindable
  public AddressClickHandler mClickHandler;

  /**
   * _localFieldCount sizes the observable slots kept by ViewDataBinding; the implementation passes
   * 1. The views arrive in the order the implementation casts them out of its bindings array,
   * which is not index order.
   */
  public ItemVideoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adCloseIV, RelativeLayout adRL, TextView adTitleView,
      ImageView attendIv, CircleImageView avatarView, RelativeLayout avatarLayout,
      RelativeLayout infoLayout, LinearLayout columnLayout, TextView authorView,
      RelativeLayout shopLayout, TextView priceView, TextView shareView,
      EllipsizingTextView keywordsView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCloseIV = adCloseIV;
    this.adRL = adRL;
    this.adTitleView = adTitleView;
    this.attendIv = attendIv;
    this.avatarView = avatarView;
    this.avatarLayout = avatarLayout;
    this.infoLayout = infoLayout;
    this.columnLayout = columnLayout;
    this.authorView = authorView;
    this.shopLayout = shopLayout;
    this.priceView = priceView;
    this.shareView = shareView;
    this.keywordsView = keywordsView;
    this.titleView = titleView;
  }

  /**
   * The setters are abstract so that the implementation decides whether a change sets dirty bits
   * and schedules a rebind.
   */
  public abstract void setItem(@Nullable VideoItem item);

  @Nullable
  public AppConfig getVideoActionHandler() {
    return mVideoActionHandler;
  }

  public abstract void setVideoActionHandler(@Nullable AppConfig videoActionHandler);

  @Nullable
  public ActivityLauncher getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable ActivityLauncher presenter);

  @Nullable
  public VideoItem getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable AddressClickHandler clickHandler);

  @Nullable
  public AddressClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; a null root leaves it unattached.
   */
  @NonNull
  public static ItemVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBottomBinding>inflateInternal(inflater, R.layout.item_video_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBottomBinding>inflateInternal(inflater, R.layout.item_video_bottom, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view came from item_video_bottom.
   */
  public static ItemVideoBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoBottomBinding)bind(component, view, R.layout.item_video_bottom);
  }
}
