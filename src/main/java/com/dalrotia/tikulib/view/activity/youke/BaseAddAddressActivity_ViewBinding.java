/*
 * Binds the seven form views of BaseAddAddressActivity by id and later clears them. The
 * constructors look up each view under the given root, and the one-argument form uses the
 * activity's window decor view as that root. Each view is assigned to the matching public field,
 * and the lookup fails with an error naming the field if the view is missing or has another type.
 * unbind nulls the same fields and can run only once; a second call throws IllegalStateException
 * because target was already cleared.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.SwitchButton;
import com.dalrotia.view.widget.ShapeTextView;

public class BaseAddAddressActivity_ViewBinding implements Unbinder {
  public BaseAddAddressActivity target;

  @UiThread
  public BaseAddAddressActivity_ViewBinding(BaseAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAddAddressActivity_ViewBinding(BaseAddAddressActivity target, View source) {
    this.target = target;

    // The ids here are R.id values that match the R2.id names in the activity's annotations.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitleBar.class);
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.edit_receive_name, "field 'receiveName'", EditText.class);
    target.receivePhone = Utils.findRequiredViewAsType(source, R.id.edit_receive_phone, "field 'receivePhone'", EditText.class);
    target.receiveAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_receive_address_detail, "field 'receiveAddressDetail'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.shape_btn_save, "field 'btnSave'", ShapeTextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.edit_receive_address, "field 'receiveAddress'", TextView.class);
    target.sbBtn = Utils.findRequiredViewAsType(source, R.id.sb_btn, "field 'sbBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches a repeated call.
    this.target = null;

    target.commonTitle = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddressDetail = null;
    target.btnSave = null;
    target.receiveAddress = null;
    target.sbBtn = null;
  }
}
