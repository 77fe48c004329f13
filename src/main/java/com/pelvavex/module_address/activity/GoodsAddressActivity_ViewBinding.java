/*
 * Connects the views of GoodsAddressActivity's layout to its fields and sends clicks on the area,
 * save, edit and back views to its single onViewClicked method. A constructor call looks up every
 * view by id, stores it on the activity, and attaches debounced click listeners. unbind reverses
 * this: it nulls the activity's fields and detaches the four listeners. Bind once and unbind once;
 * a second unbind throws.
 */
package com.pelvavex.module_address.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.module_address.R;

public class GoodsAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public GoodsAddressActivity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners, because the back
   * view has no field on the activity.
   */
  public View areaView;

  public View saveView;

  public View editView;

  public View backView;

  @UiThread
  public GoodsAddressActivity_ViewBinding(GoodsAddressActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAddressActivity_ViewBinding(final GoodsAddressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", EditText.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
    // The area view is found once and then used both as the activity's field and as a click
    // source. The description names both uses, so an error about a missing id reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", EditText.class);
    areaView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", EditText.class);
    target.iv_jt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'iv_jt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.detail_remark, "field 'remarkEdit'", EditText.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.rl_detail_remark, "field 'remarkLayout'", RelativeLayout.class);
    // The back view gets only a click handler, with no field on the activity, so backView is the
    // only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddressActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_content = null;
    target.receiver = null;
    target.phone_number = null;
    target.area = null;
    target.detail_address = null;
    target.iv_jt = null;
    target.btn_save = null;
    target.edit = null;
    target.remarkEdit = null;
    target.remarkLayout = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable after unbind.
    areaView.setOnClickListener(null);
    areaView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
