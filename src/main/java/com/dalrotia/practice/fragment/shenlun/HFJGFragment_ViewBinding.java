/*
 * Fills HFJGFragment's root, recyclerView and placeHolder fields from the root view, and nulls
 * them on unbind. It sets no listeners; the fragment attaches its own in initListener after these
 * fields exist.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;

public class HFJGFragment_ViewBinding implements Unbinder {
  public HFJGFragment target;

  @UiThread
  public HFJGFragment_ViewBinding(HFJGFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // An untyped lookup: any View is accepted, but a missing id still throws.
    target.placeHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HFJGFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.recyclerView = null;
    target.placeHolder = null;
  }
}
