/*
 * Binds RateModular to its inflated dialog view. It looks up all six required views by id, casts
 * each one into the matching target field, and sends clicks from every view to onViewClicked
 * through debouncing listeners. unbind clears the target's fields and each listener; it works
 * once, and a later call throws IllegalStateException.
 */
package com.pelvavex.livingroom.modular;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.livingroom.R;

/**
 * Holds the target until unbind. A null target marks the binding as already cleared.
 */
public class RateModular_ViewBinding implements Unbinder {
  public RateModular target;

  /**
   * The six view fields keep references only so unbind can remove their click listeners. They are
   * the same objects as the target's fields.
   */
  public View rateoneView;

  public View ratetwoView;

  public View ratethreeView;

  public View ratefourView;

  public View defualtView;

  public View rlDialogView;

  @UiThread
  public RateModular_ViewBinding(final RateModular target, View source) {
    this.target = target;

    View view;
    // Each view is both a field and a click target, so it is found once, cast into the target's
    // field, saved here and given a listener. findRequiredView throws if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rateone, "field 'rateone' and method 'onViewClicked'");
    target.rateone = Utils.castView(view, R.id.rateone, "field 'rateone'", TextView.class);
    rateoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratetwo, "field 'ratetwo' and method 'onViewClicked'");
    target.ratetwo = Utils.castView(view, R.id.ratetwo, "field 'ratetwo'", TextView.class);
    ratetwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratethree, "field 'ratethree' and method 'onViewClicked'");
    target.ratethree = Utils.castView(view, R.id.ratethree, "field 'ratethree'", TextView.class);
    ratethreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratefour, "field 'ratefour' and method 'onViewClicked'");
    target.ratefour = Utils.castView(view, R.id.ratefour, "field 'ratefour'", TextView.class);
    ratefourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.defualt, "field 'defualt' and method 'onViewClicked'");
    target.defualt = Utils.castView(view, R.id.defualt, "field 'defualt'", TextView.class);
    defualtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root id rl_dialog is stored in the target under the name rlDialog. Its clicks reach
    // onViewClicked like the option views, where they cancel the dialog.
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog' and method 'onViewClicked'");
    target.rlDialog = Utils.castView(view, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    rlDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on a binding that has not been unbound yet. It clears the target's fields before the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RateModular target = this.target;
    // this.target is nulled right after the check, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateone = null;
    target.ratetwo = null;
    target.ratethree = null;
    target.ratefour = null;
    target.defualt = null;
    target.rlDialog = null;

    // Removing each listener drops the anonymous class's hold on the target before the reference
    // itself is cleared.
    rateoneView.setOnClickListener(null);
    rateoneView = null;
    ratetwoView.setOnClickListener(null);
    ratetwoView = null;
    ratethreeView.setOnClickListener(null);
    ratethreeView = null;
    ratefourView.setOnClickListener(null);
    ratefourView = null;
    defualtView.setOnClickListener(null);
    defualtView = null;
    rlDialogView.setOnClickListener(null);
    rlDialogView = null;
  }
}
