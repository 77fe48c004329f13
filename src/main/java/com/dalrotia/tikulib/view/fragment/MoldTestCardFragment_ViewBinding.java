/*
 * Binds the card fragment's views with Butter Knife. The constructor finds each view by id under
 * source and stores it in the matching public field, and unbind releases them. The fields must be
 * bound before the fragment fills them with data.
 */
package com.dalrotia.tikulib.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;

public class MoldTestCardFragment_ViewBinding implements Unbinder {
  public MoldTestCardFragment target;

  @UiThread
  public MoldTestCardFragment_ViewBinding(MoldTestCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name labels that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvNumberOfTime = Utils.findRequiredViewAsType(source, R.id.tv_number_of_time, "field 'tvNumberOfTime'", TextView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDegreeOfDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_degree_of_difficulty, "field 'tvDegreeOfDifficulty'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldTestCardFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree.
    target.llRoot = null;
    target.tvNumberOfTime = null;
    target.tvTestName = null;
    target.tvUsedTime = null;
    target.tvScore = null;
    target.tvDegreeOfDifficulty = null;
    target.tvWinRate = null;
  }
}
