/*
 * ButterKnife binding for DataContrastActivity: the constructor looks up each of the twelve bound
 * views by id and assigns it to the matching public field, and unbind sets every one of those
 * fields back to null, dropping the activity's references to its views.
 */
package com.dalrotia.tikulib.view.activity;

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

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

public class DataContrastActivity_ViewBinding implements Unbinder {
  public DataContrastActivity target;

  @UiThread
  public DataContrastActivity_ViewBinding(DataContrastActivity target) {
    // Searches from the window's decor view, so the layout from getLayout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataContrastActivity_ViewBinding(DataContrastActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another class, naming the field in
    // the message, so every id listed here must exist in the layout.
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.llContrastAllText = Utils.findRequiredViewAsType(source, R.id.ll_contrast_all_text, "field 'llContrastAllText'", LinearLayout.class);
    target.tvContrastAllText = Utils.findRequiredViewAsType(source, R.id.tv_contrast_all_text, "field 'tvContrastAllText'", TextView.class);
    // This row container is bound as a RelativeLayout, unlike the LinearLayout rows, so the layout
    // must declare that class for this id.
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
    DataContrastActivity target = this.target;
    // A second call throws rather than doing nothing; target is cleared before the fields, so the
    // binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
