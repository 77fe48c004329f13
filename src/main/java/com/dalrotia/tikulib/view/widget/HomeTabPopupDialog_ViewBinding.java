/*
 * Binds the four TextViews of HomeTabPopupDialog from a source view and clears them again on
 * unbind, in the form of a ButterKnife Unbinder. findRequiredViewAsType throws with the quoted
 * field description when a view is missing or of another type.
 */
package com.dalrotia.tikulib.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class HomeTabPopupDialog_ViewBinding implements Unbinder {
  public HomeTabPopupDialog target;

  @UiThread
  public HomeTabPopupDialog_ViewBinding(HomeTabPopupDialog target, View source) {
    this.target = target;

    target.toScan = Utils.findRequiredViewAsType(source, R.id.dtv_to_san, "field 'toScan'", TextView.class);
    target.toAquireCode = Utils.findRequiredViewAsType(source, R.id.dtv_acquire_code, "field 'toAquireCode'", TextView.class);
    target.dtvTextSearchQuestion = Utils.findRequiredViewAsType(source, R.id.dtv_text_search_question, "field 'dtvTextSearchQuestion'", TextView.class);
    target.toTakePhoto = Utils.findRequiredViewAsType(source, R.id.dtv_take_photo, "field 'toTakePhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabPopupDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // dialog.
    this.target = null;

    target.toScan = null;
    target.toAquireCode = null;
    target.dtvTextSearchQuestion = null;
    target.toTakePhoto = null;
  }
}
