/*
 * Declares the view references and two bindable variables, a ColumnViewModel and a ClickHandler2,
 * for the view_header layout, plus static entry points that inflate it or bind to it. The
 * constructor only stores the sixteen views passed in by a subclass. The setters are abstract, so
 * storing a variable and scheduling a rebind is up to the implementation, while the getters return
 * the stored fields.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.column.viewmodel.ColumnViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ClickHandler2;

public abstract class ViewHeaderBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field. Assigning it directly bypasses whatever the subclass setter
   * does to schedule a rebind.
   */
  @Bindable
  public ColumnViewModel mViewModel;

  @Bindable
  public ClickHandler2 mClickHandler;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView countTv;

  public ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, Button actionButton, RelativeLayout headerLayout,
      LinearLayout contentLayout, View topDivider, View bottomDivider, ImageView iconImage,
      RelativeLayout bannerLayout, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout emptyLayout, TextView nameTv, CircleImageView avatarImage, TextView subtitleTv,
      TextView timeTv, TextView countTv) {
    // _localFieldCount sizes the base class's table of observed fields; its value comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
    this.bannerLayout = bannerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.nameTv = nameTv;
    this.avatarImage = avatarImage;
    this.subtitleTv = subtitleTv;
    this.timeTv = timeTv;
    this.countTv = countTv;
  }

  public abstract void setClickHandler(@Nullable ClickHandler2 clickHandler);

  @Nullable
  public ClickHandler2 getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable ColumnViewModel viewModel);

  @Nullable
  public ColumnViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil; the overloads that take
   * a component are deprecated.
   */
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates view_header, attaches it to root only when attachToRoot is true,
    // and returns the binding cast to this type.
    return (ViewHeaderBinding)inflateInternal(inflater, R.layout.view_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters that depend on a parent
   * are not applied.
   */
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewHeaderBinding)inflateInternal(inflater, R.layout.view_header, null, false, bindingComponent);
  }

  /**
   * Builds the binding for a view already inflated from view_header instead of inflating it again.
   */
  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewHeaderBinding)bind(bindingComponent, view, R.layout.view_header);
  }
}
