/*
 * Connects MapView's annotated fields and its onViewClicked handler to the views of the inflated
 * layout; ButterKnife.bind(this) in MapView looks this class up. The constructor finds each
 * required view under the source, casts it to the field's type and stores it on the target. For
 * each clickable id it also keeps its own reference, so the listener can be removed later. Every
 * click goes through a DebouncingOnClickListener into target.onViewClicked. unbind reverses all of
 * this exactly once, clearing the target's fields and every click listener.
 */
package com.dalrotia.cp_map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as a sign that it already
   * ran.
   */
  public MapView target;

  /**
   * Kept apart from the target's fields because several clickable ids, such as phoneButtonTV and
   * the layout rows, have no field in MapView, and unbind must still reach them.
   */
  public View viewGroupPhoneTV;

  public View viewCheckMoreSchoolTV;

  public View viewPhoneTV;

  public View viewPhoneButtonTV;

  public View viewAddressLayout;

  public View viewAddressRight;

  public View viewPhoneLayout;

  public View viewPhoneLeft;

  public View viewPhoneRight;

  public View viewOnLineServiceLayout;

  public View viewOnLineServiceLeft;

  public View viewReLocationLayout;

  /**
   * Binds using the target itself as the root to search.
   */
  @UiThread
  public MapView_ViewBinding(MapView target) {
    this(target, target);
  }

  @UiThread
  public MapView_ViewBinding(final MapView target, View source) {
    this.target = target;

    // If the id is missing under source, or the view has another type, this fails with an
    // exception whose message names the field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.mDistanceTV = Utils.findRequiredViewAsType(source, R.id.distanceTV, "field 'mDistanceTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The field and the listener therefore refer to the same instance.
    viewCheckMoreSchoolTV = Utils.findRequiredView(source, R.id.checkMoreSchoolTV, "field 'checkMoreSchoolTV' and method 'onViewClicked'");
    target.checkMoreSchoolTV = Utils.castView(viewCheckMoreSchoolTV, R.id.checkMoreSchoolTV, "field 'checkMoreSchoolTV'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive before it enables itself again on a later
    // main-thread pass. A quick double tap therefore reaches onViewClicked once.
    viewCheckMoreSchoolTV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewGroupPhoneTV = Utils.findRequiredView(source, R.id.groupPhoneTV, "field 'groupPhoneTV' and method 'onViewClicked'");
    target.groupPhoneTV = Utils.castView(viewGroupPhoneTV, R.id.groupPhoneTV, "field 'groupPhoneTV'", TextView.class);
    viewGroupPhoneTV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nearbyTV = Utils.findRequiredViewAsType(source, R.id.nearbyTV, "field 'nearbyTV'", TextView.class);
    target.reLocationTV = Utils.findRequiredViewAsType(source, R.id.reLocationTV, "field 'reLocationTV'", TextView.class);
    viewPhoneTV = Utils.findRequiredView(source, R.id.phoneTV, "field 'phoneTV' and method 'onViewClicked'");
    target.phoneTV = Utils.castView(viewPhoneTV, R.id.phoneTV, "field 'phoneTV'", TextView.class);
    viewPhoneTV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.locationIV = Utils.findRequiredViewAsType(source, R.id.locationIV, "field 'locationIV'", ImageView.class);
    target.leftSpaceView = Utils.findRequiredViewAsType(source, R.id.leftSpaceView, "field 'leftSpaceView'", Space.class);
    target.rightSpaceView = Utils.findRequiredViewAsType(source, R.id.rightSpaceView, "field 'rightSpaceView'", Space.class);
    target.conetntLayout = Utils.findRequiredViewAsType(source, R.id.conetntLayout, "field 'conetntLayout'", ViewGroup.class);
    target.conetntOutLayout = Utils.findRequiredViewAsType(source, R.id.conetntOutLayout, "field 'conetntOutLayout'", ViewGroup.class);
    target.relcationSpaceView = Utils.findRequiredViewAsType(source, R.id.relcationSpaceView, "field 'relcationSpaceView'", Space.class);
    target.bottomMarginSpace = Utils.findRequiredViewAsType(source, R.id.bottomMarginSpace, "field 'bottomMarginSpace'", Space.class);
    // Click-only ids: the error text names just the method, since no field receives these views.
    viewPhoneButtonTV = Utils.findRequiredView(source, R.id.phoneButtonTV, "method 'onViewClicked'");
    viewPhoneButtonTV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewAddressLayout = Utils.findRequiredView(source, R.id.addressLayout, "method 'onViewClicked'");
    viewAddressLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewAddressRight = Utils.findRequiredView(source, R.id.addressRight, "method 'onViewClicked'");
    viewAddressRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewPhoneLayout = Utils.findRequiredView(source, R.id.phoneLayout, "method 'onViewClicked'");
    viewPhoneLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewPhoneLeft = Utils.findRequiredView(source, R.id.phoneLeft, "method 'onViewClicked'");
    viewPhoneLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewPhoneRight = Utils.findRequiredView(source, R.id.phoneRight, "method 'onViewClicked'");
    viewPhoneRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewOnLineServiceLayout = Utils.findRequiredView(source, R.id.onLineServiceLayout, "method 'onViewClicked'");
    viewOnLineServiceLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewOnLineServiceLeft = Utils.findRequiredView(source, R.id.onLineServiceLeft, "method 'onViewClicked'");
    viewOnLineServiceLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewReLocationLayout = Utils.findRequiredView(source, R.id.reLocationLayout, "method 'onViewClicked'");
    viewReLocationLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Single-use teardown. It drops view references held by the target and this binding, and
   * detaches every click listener set above.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapView target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it before the rest means any later call hits the guard above.
    this.target = null;

    // After this the target's view fields are null. MapView methods that touch them, such as
    // setDetails, setGroupPhoneMode or init(Context, ViewGroup), then throw if called.
    target.titleTV = null;
    target.mDistanceTV = null;
    target.addressTV = null;
    target.checkMoreSchoolTV = null;
    target.groupPhoneTV = null;
    target.nearbyTV = null;
    target.reLocationTV = null;
    target.phoneTV = null;
    target.locationIV = null;
    target.leftSpaceView = null;
    target.rightSpaceView = null;
    target.conetntLayout = null;
    target.conetntOutLayout = null;
    target.relcationSpaceView = null;
    target.bottomMarginSpace = null;

    // Removing each listener stops taps from reaching the old target. The View reference is
    // dropped right after.
    viewCheckMoreSchoolTV.setOnClickListener(null);
    viewCheckMoreSchoolTV = null;
    viewGroupPhoneTV.setOnClickListener(null);
    viewGroupPhoneTV = null;
    viewPhoneTV.setOnClickListener(null);
    viewPhoneTV = null;
    viewPhoneButtonTV.setOnClickListener(null);
    viewPhoneButtonTV = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewAddressRight.setOnClickListener(null);
    viewAddressRight = null;
    viewPhoneLayout.setOnClickListener(null);
    viewPhoneLayout = null;
    viewPhoneLeft.setOnClickListener(null);
    viewPhoneLeft = null;
    viewPhoneRight.setOnClickListener(null);
    viewPhoneRight = null;
    viewOnLineServiceLayout.setOnClickListener(null);
    viewOnLineServiceLayout = null;
    viewOnLineServiceLeft.setOnClickListener(null);
    viewOnLineServiceLeft = null;
    viewReLocationLayout.setOnClickListener(null);
    viewReLocationLayout = null;
  }
}
