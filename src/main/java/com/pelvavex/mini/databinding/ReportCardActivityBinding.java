/*
 * Gives typed access to the thirteen views of the report_card_activity layout and holds three
 * bindable variables: the report view model, a click handler and a layout-state model. The
 * subclass pushes the view model's name, score and status into these views and hands the
 * layout-state model to an included state layout. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with report_card_activity. The factories without a
 * component argument use DataBindingUtil.getDefaultComponent(). The setters are abstract so the
 * subclass can mark dirty bits and request a rebind.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel;

import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public abstract class ReportCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Besides showing text, this view gets a click listener in the subclass and shares
   * contentLayout's visibility, which follows the view model's status.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the subclass on every rebind to get its name and score fields and its status LiveData.
   */
  @Bindable
  public ReportCardViewModel mViewModel;

  /**
   * The subclass reads this field when a click arrives rather than at bind time, so replacing it
   * takes effect on the next click.
   */
  @Bindable
  public ClickHandler2 mClickHandler;

  /**
   * Forwarded by the subclass to the included state layout as its refresh handler.
   */
  @Bindable
  public LayoutStateModel mLayoutStateViewModel;

  /**
   * Stores views already looked up by the subclass, in the order it passes them. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve; the subclass passes 3.
   */
  public ReportCardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shareButton, View bottomEmptyView, LinearLayout contentLayout, Button reviewButton,
      ImageView imageView, LinearLayout reportLayout, LinearLayout resultLayout,
      RecyclerView cardList, LinearLayout statisticsLayout, View topLine,
      RelativeLayout topLayout, TextView errorText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.bottomEmptyView = bottomEmptyView;
    this.contentLayout = contentLayout;
    this.reviewButton = reviewButton;
    this.imageView = imageView;
    this.reportLayout = reportLayout;
    this.resultLayout = resultLayout;
    this.cardList = cardList;
    this.statisticsLayout = statisticsLayout;
    this.topLine = topLine;
    this.topLayout = topLayout;
    this.errorText = errorText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ReportCardViewModel viewModel);

  @Nullable
  public ReportCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler2 clickHandler);

  @Nullable
  public ClickHandler2 getClickHandler() {
    return mClickHandler;
  }

  public abstract void setLayoutStateViewModel(@Nullable LayoutStateModel layoutStateViewModel);

  @Nullable
  public LayoutStateModel getLayoutStateViewModel() {
    return mLayoutStateViewModel;
  }

  @NonNull
  public static ReportCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates report_card_activity into root; attachToRoot decides whether the result is added to
    // root or root only supplies layout params.
    return ViewDataBinding.<ReportCardActivityBinding>inflateInternal(inflater, R.layout.report_card_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ReportCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<ReportCardActivityBinding>inflateInternal(inflater, R.layout.report_card_activity, null, false, component);
  }

  public static ReportCardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCardActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates a binding for report_card_activity on an already inflated view and
    // narrows it to this type.
    return (ReportCardActivityBinding)bind(component, view, R.layout.report_card_activity);
  }
}
