/*
 * Declares the view references and bindable variables for the landscape video player layout,
 * together with the static entry points that inflate it or bind to it. The constructor only stores
 * the views handed in by a subclass. setClickHandler and setViewModel are abstract, so storing a
 * variable and scheduling a rebind is up to the implementation, while the getters return the
 * stored fields directly.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel;
import com.warkiz.widget.IndicatorSeekBar;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import unnamed.ClickHandler2;

public abstract class VideoPlayLandActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final LinearLayout playControl;

  @NonNull
  public final IndicatorSeekBar progressSeekBar;

  @NonNull
  public final RadioButton rbFifth;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbForth;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioButton rbThird;

  @NonNull
  public final RadioGroup speedGroup;

  @NonNull
  public final TextView totalTv;

  /**
   * Set through setClickHandler, which in the implementation also marks the binding dirty;
   * assigning the field directly skips that step.
   */
  @Bindable
  public ClickHandler2 mClickHandler;

  @Bindable
  public VideoPlayLandViewModel mViewModel;

  public VideoPlayLandActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView currentTv, ImageView actionImage, ImageView coverImage,
      QMUILoadingView loadingView, LinearLayout playControl, IndicatorSeekBar progressSeekBar,
      RadioButton rbFifth, RadioButton rbFirst, RadioButton rbForth, RadioButton rbSecond,
      RadioButton rbThird, RadioGroup speedGroup, TextView totalTv) {
    // _localFieldCount sizes the base class's table of observed fields; the implementation passes
    // 1, for the image URL.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.currentTv = currentTv;
    this.actionImage = actionImage;
    this.coverImage = coverImage;
    this.loadingView = loadingView;
    this.playControl = playControl;
    this.progressSeekBar = progressSeekBar;
    this.rbFifth = rbFifth;
    this.rbFirst = rbFirst;
    this.rbForth = rbForth;
    this.rbSecond = rbSecond;
    this.rbThird = rbThird;
    this.speedGroup = speedGroup;
    this.totalTv = totalTv;
  }

  public abstract void setClickHandler(@Nullable ClickHandler2 clickHandler);

  @Nullable
  public ClickHandler2 getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable VideoPlayLandViewModel viewModel);

  @Nullable
  public VideoPlayLandViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil; the overloads that take
   * a component are deprecated.
   */
  @NonNull
  public static VideoPlayLandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayLandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates video_play_land_activity and returns its binding, which the
    // implementation class makes an instance of this type.
    return (VideoPlayLandActivityBinding)inflateInternal(inflater, R.layout.video_play_land_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters that depend on a parent
   * are not applied.
   */
  @NonNull
  public static VideoPlayLandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayLandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VideoPlayLandActivityBinding)inflateInternal(inflater, R.layout.video_play_land_activity, null, false, bindingComponent);
  }

  /**
   * Builds the binding for a view already inflated from this layout instead of inflating a new
   * one.
   */
  public static VideoPlayLandActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayLandActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VideoPlayLandActivityBinding)bind(bindingComponent, view, R.layout.video_play_land_activity);
  }
}
