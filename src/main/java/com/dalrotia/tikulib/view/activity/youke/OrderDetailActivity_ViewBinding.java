/*
 * Connects the views of an OrderDetailActivity layout to the activity's fields and wires one click
 * handler, then releases them again. The constructor looks up each required view by id under the
 * given root and assigns it to the matching activity field. The logistics-information row also
 * gets a click listener that forwards to the activity's onClick. unbind nulls every field and
 * detaches that listener, and it can run only once because a second call finds target already null
 * and throws.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.youke.OrderDetailBookLogisticsView;
import com.dalrotia.tikulib.view.widget.youke.OrderLogisticsInformationView;
import com.google.android.material.appbar.AppBarLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and a null value means the bindings
   * are already cleared.
   */
  public OrderDetailActivity target;

  /**
   * Second reference to the same view as target.rlLogisticsInformation, kept because unbind nulls
   * the activity field before it removes the click listener.
   */
  public View rlInformationView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_title, "field 'tvTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
    target.orderLogisticsInformationView = Utils.findRequiredViewAsType(source, R.id.order_logistics_information, "field 'orderLogisticsInformationView'", OrderLogisticsInformationView.class);
    // Found untyped first so the same instance can be cast into the field and also kept in
    // rlInformationView for the listener.
    view = Utils.findRequiredView(source, R.id.rl_information, "field 'rlLogisticsInformation' and method 'onClick'");
    target.rlLogisticsInformation = Utils.castView(view, R.id.rl_information, "field 'rlLogisticsInformation'", RelativeLayout.class);
    rlInformationView = view;
    // The debouncing listener filters rapid repeat clicks so the activity's onClick is not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlReceivingInformation = Utils.findRequiredViewAsType(source, R.id.rl_receiving_information, "field 'rlReceivingInformation'", RelativeLayout.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_detail_address, "field 'tvReceiverDetailAddress'", TextView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvTimeSection = Utils.findRequiredViewAsType(source, R.id.tv_time_section, "field 'tvTimeSection'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.orderDetailBookLogisticsView = Utils.findRequiredViewAsType(source, R.id.order_detail_book_logistics, "field 'orderDetailBookLogisticsView'", OrderDetailBookLogisticsView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine'");
    target.tvMorePackageTip = Utils.findRequiredViewAsType(source, R.id.tv_more_package_tip, "field 'tvMorePackageTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that no
    // longer belongs to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.commonTitleBar = null;
    target.tvTitle = null;
    target.appBarLayout = null;
    target.tvCreateTime = null;
    target.llContent = null;
    target.errorView = null;
    target.orderLogisticsInformationView = null;
    target.rlLogisticsInformation = null;
    target.rlReceivingInformation = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverDetailAddress = null;
    target.tvCommodityName = null;
    target.tvTimeSection = null;
    target.tvPrice = null;
    target.orderDetailBookLogisticsView = null;
    target.viewLine = null;
    target.tvMorePackageTip = null;

    // Detached through the saved reference, since target.rlLogisticsInformation was already set to
    // null above.
    rlInformationView.setOnClickListener(null);
    rlInformationView = null;
  }
}
