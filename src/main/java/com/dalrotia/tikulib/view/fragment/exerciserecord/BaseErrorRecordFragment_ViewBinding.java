/*
 * Looks up the fragment's recyclerView by id when constructed and clears that field on unbind; a
 * second unbind fails.
 */
package com.dalrotia.tikulib.view.fragment.exerciserecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class BaseErrorRecordFragment_ViewBinding implements Unbinder {
  public BaseErrorRecordFragment target;

  @UiThread
  public BaseErrorRecordFragment_ViewBinding(BaseErrorRecordFragment target, View source) {
    this.target = target;

    // ButterKnife throws when the id is not found or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseErrorRecordFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
