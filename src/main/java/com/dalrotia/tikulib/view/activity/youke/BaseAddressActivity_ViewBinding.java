/*
 * Binds the four shared views of BaseAddressActivity (title bar, list, add button and error view)
 * by id, either under a given root or under the activity's decor view, and nulls them in unbind.
 * Each lookup fails with an error naming the field when a view is missing or has another type.
 * unbind throws IllegalStateException on a second call because target is already null.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.view.widget.ShapeTextView;

public class BaseAddressActivity_ViewBinding implements Unbinder {
  public BaseAddressActivity target;

  @UiThread
  public BaseAddressActivity_ViewBinding(BaseAddressActivity target) {
    // Delegates with the window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAddressActivity_ViewBinding(BaseAddressActivity target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitleBar.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.shape_add_address, "field 'addAddress'", ShapeTextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.rvAddressList = null;
    target.addAddress = null;
    target.errorView = null;
  }
}
