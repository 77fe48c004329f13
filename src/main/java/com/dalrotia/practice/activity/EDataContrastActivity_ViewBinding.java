/*
 * Copies each view EDataContrastActivity uses from its layout into the matching public field, by
 * resource id. Unbind clears those fields again.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.ECommonTitleBar;

public class EDataContrastActivity_ViewBinding implements Unbinder {
  public EDataContrastActivity target;

  @UiThread
  public EDataContrastActivity_ViewBinding(EDataContrastActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDataContrastActivity_ViewBinding(EDataContrastActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong class makes this throw at once, rather than leaving a
    // null field to fail later.
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    // The title bar is cast to ECommonTitleBar, so the layout must use that class for this id.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", ECommonTitleBar.class);
    target.llContrastAllText = Utils.findRequiredViewAsType(source, R.id.ll_contrast_all_text, "field 'llContrastAllText'", LinearLayout.class);
    target.tvContrastAllText = Utils.findRequiredViewAsType(source, R.id.tv_contrast_all_text, "field 'tvContrastAllText'", TextView.class);
    target.llContrastText = Utils.findRequiredViewAsType(source, R.id.ll_contrast_text, "field 'llContrastText'", RelativeLayout.class);
    target.tvContrastText = Utils.findRequiredViewAsType(source, R.id.tv_contrast_text, "field 'tvContrastText'", TextView.class);
    target.ivAllChoice = Utils.findRequiredViewAsType(source, R.id.iv_all_choice, "field 'ivAllChoice'", ImageView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.llNoJobInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_job_info, "field 'llNoJobInfo'", LinearLayout.class);
    target.tvNoJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_job_info, "field 'tvNoJobInfo'", TextView.class);
    target.llNoSelectJobInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_select_job_info, "field 'llNoSelectJobInfo'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDataContrastActivity target = this.target;
    // Clearing twice is an error; the first call nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means this binding no longer holds the activity even
    // while its fields are being cleared.
    this.target = null;

    // Nulls each view field so the activity keeps no references to its views after unbinding.
    target.flEmpty = null;
    target.commonTitleBar = null;
    target.llContrastAllText = null;
    target.tvContrastAllText = null;
    target.llContrastText = null;
    target.tvContrastText = null;
    target.ivAllChoice = null;
    target.ivChoice = null;
    target.llNoJobInfo = null;
    target.tvNoJobInfo = null;
    target.llNoSelectJobInfo = null;
    target.tvSelect = null;
  }
}
