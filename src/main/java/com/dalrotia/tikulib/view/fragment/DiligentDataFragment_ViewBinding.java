/*
 * Connects DiligentDataFragment to its layout. The constructor fills five view fields from the
 * source view through Utils lookups that require each id to be present with the expected type.
 * unbind nulls those fields and may be called only once.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class DiligentDataFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind call is detected.
   */
  public DiligentDataFragment target;

  @UiThread
  public DiligentDataFragment_ViewBinding(DiligentDataFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiligentDataFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the fragment.
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.subjectName = null;
    target.line = null;
    target.contentLl = null;
  }
}
