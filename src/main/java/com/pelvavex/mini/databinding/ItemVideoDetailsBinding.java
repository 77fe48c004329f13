/*
 * Abstract data-binding class for the item_video_details layout. It holds final references to the
 * layout's views, including the binding of a nested bottom layout, and four bindable variables
 * whose setters are left for a concrete subclass to implement. Callers get an instance through the
 * static inflate or bind methods, which pass the layout id and a binding component on to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component.
 * Callers then supply data through the abstract setters and read it back through the getters,
 * which only return the stored fields.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.pelvavex.mini.view.widget.likeButton.LoveLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.pelvavex.mini.view.widget.likeButton.LikeButton;

import unnamed.ActivityLauncher;
import unnamed.AddressClickHandler;
import unnamed.AppConfig;
import unnamed.VideoItem;

public abstract class ItemVideoDetailsBinding extends ViewDataBinding {
  /**
   * Unlike the other view fields, this one is a binding rather than a view. The constructor
   * registers it as a contained binding of this one.
   */
  @NonNull
  public final ItemVideoBottomBinding bottomView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final LikeButton likeBtn;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final LoveLayout loveLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final RadioButton fifthRadio;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final RadioGroup speedRg;

  @NonNull
  public final RelativeLayout seekTimeLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView moreImage;

  @Bindable
  public AppConfig videoHandler;

  @Bindable
  public ActivityLauncher videoInfo;

  @Bindable
  public VideoItem videoDetails;

  @Bindable
  public AddressClickHandler playerState;

  /**
   * The view arguments arrive in a different order from the field declarations, with infoLayout
   * and playIv last, so callers must match this parameter list and not the field order.
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  public ItemVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVideoBottomBinding bottomView, LinearLayout leftLayout, LinearLayout rightLayout,
      FrameLayout container, RelativeLayout relativeContainer, TextView titleText,
      ImageView coverImage, ImageView coverIv, LikeButton likeBtn, QMUILoadingView loadingView,
      LoveLayout loveLayout, ProgressBar progressBar, LinearLayout controlsLayout,
      IndicatorSeekBar seekBar, RadioButton firstRadio, RadioButton secondRadio,
      RadioButton thirdRadio, RadioButton fourthRadio, RadioButton fifthRadio,
      LinearLayout speedLayout, RadioGroup speedRg, RelativeLayout seekTimeLayout,
      TextView durationText, ImageView moreImage, LinearLayout infoLayout, ImageView playIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    // Registering bottomView links the included layout's binding to this binding as its container,
    // so the two are managed together and not separately.
    setContainedBinding(this.bottomView);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.container = container;
    this.relativeContainer = relativeContainer;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.coverIv = coverIv;
    this.likeBtn = likeBtn;
    this.loadingView = loadingView;
    this.loveLayout = loveLayout;
    this.progressBar = progressBar;
    this.controlsLayout = controlsLayout;
    this.seekBar = seekBar;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.speedLayout = speedLayout;
    this.speedRg = speedRg;
    this.seekTimeLayout = seekTimeLayout;
    this.durationText = durationText;
    this.moreImage = moreImage;
    this.infoLayout = infoLayout;
    this.playIv = playIv;
  }

  /**
   * A concrete subclass supplies the body of each of these setters. The matching getter simply
   * reads the public field.
   */
  public abstract void setVideoHandler(@Nullable AppConfig videoHandler);

  @Nullable
  public AppConfig getVideoHandler() {
    return videoHandler;
  }

  public abstract void setVideoInfo(@Nullable ActivityLauncher videoInfo);

  @Nullable
  public ActivityLauncher getVideoInfo() {
    return videoInfo;
  }

  public abstract void setVideoDetails(@Nullable VideoItem videoDetails);

  @Nullable
  public VideoItem getVideoDetails() {
    return videoDetails;
  }

  public abstract void setPlayerState(@Nullable AddressClickHandler playerState);

  @Nullable
  public AddressClickHandler getPlayerState() {
    return playerState;
  }

  /**
   * Inflates into the given parent, attaching only when attachToRoot is true, and uses the default
   * binding component.
   */
  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_video_details with the given parent and attach flag,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ItemVideoDetailsBinding>inflateInternal(inflater, R.layout.item_video_details, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is null and attachToRoot is false. LayoutInflater therefore ignores
   * the layout root's own layout parameters, and the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoDetailsBinding>inflateInternal(inflater, R.layout.item_video_details, null, false, component);
  }

  /**
   * Use this for a view that is already inflated from item_video_details, rather than inflating a
   * new one.
   */
  public static ItemVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general ViewDataBinding type, so the result is cast to
    // this class; the view must come from this layout.
    return (ItemVideoDetailsBinding)bind(component, view, R.layout.item_video_details);
  }
}
