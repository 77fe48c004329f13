package com.pelvavex.module_order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_order.R;

/**
 * Binds OrderConfirmActivity's order form to its layout. It fills 19 view fields on the activity:
 * course details, buyer input fields, address labels and the rest. Five clickable views (back,
 * area text, coupon row, submit and area arrow) get debounced listeners that all forward to the
 * activity's single onClick. The clickable views are kept here so that unbind can clear every
 * listener it set and null every field.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  public OrderConfirmActivity target;

  public View backView;
  public View areaView;
  public View compoundView;
  public View submitView;
  public View areaMoreView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Looks the views up in the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if this id is absent. Every lookup in
    // this constructor fails the same way when its view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener passes the tapped view itself, so onClick must tell the five sources apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.courseHours = Utils.findRequiredViewAsType(source, R.id.courseHours, "field 'courseHours'", TextView.class);
    target.courseEndTime = Utils.findRequiredViewAsType(source, R.id.courseEndTime, "field 'courseEndTime'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.useState = Utils.findRequiredViewAsType(source, R.id.useState, "field 'useState'", TextView.class);
    target.orderArea = Utils.findRequiredViewAsType(source, R.id.orderArea, "field 'orderArea'", LinearLayout.class);
    // userName, userPhoneNum and userArea are EditTexts, so the activity reads the buyer's input
    // from these fields.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    // The area label is both stored as areaTv and made clickable; the arrow image bound below
    // sends its taps to the same onClick.
    view = Utils.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onClick'");
    target.areaTv = Utils.castView(view, R.id.areaTv, "field 'areaTv'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courselabel = Utils.findRequiredViewAsType(source, R.id.courselabel, "field 'courselabel'", TextView.class);
    target.userPhoneNum = Utils.findRequiredViewAsType(source, R.id.userPhoneNum, "field 'userPhoneNum'", EditText.class);
    target.userArea = Utils.findRequiredViewAsType(source, R.id.userArea, "field 'userArea'", EditText.class);
    target.moneySymbol = Utils.findRequiredViewAsType(source, R.id.moneySymbol, "field 'moneySymbol'", TextView.class);
    // The three address views come from the text_address_* ids; note that text_address itself goes
    // into addressDetailText.
    target.addressNameText = Utils.findRequiredViewAsType(source, R.id.text_address_name, "field 'addressNameText'", TextView.class);
    target.addressPhoneText = Utils.findRequiredViewAsType(source, R.id.text_address_phone, "field 'addressPhoneText'", TextView.class);
    target.addressDetailText = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'addressDetailText'", TextView.class);
    // The coupon row, submit button and area arrow are only clickable and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.llCompoun, "method 'onClick'");
    compoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrder, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaMoreImg, "method 'onClick'");
    areaMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind is rejected, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is nulled, so the activity keeps no references to the
    // unbound layout.
    target.back = null;
    target.tvTitle = null;
    target.register = null;
    target.courseImg = null;
    target.courseName = null;
    target.courseHours = null;
    target.courseEndTime = null;
    target.coursePrice = null;
    target.useState = null;
    target.orderArea = null;
    target.userName = null;
    target.areaTv = null;
    target.courselabel = null;
    target.userPhoneNum = null;
    target.userArea = null;
    target.moneySymbol = null;
    target.addressNameText = null;
    target.addressPhoneText = null;
    target.addressDetailText = null;

    // Clearing the five listeners releases the anonymous classes that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    compoundView.setOnClickListener(null);
    compoundView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    areaMoreView.setOnClickListener(null);
    areaMoreView = null;
  }
}
