/*
 * Binds each view field of UserInformationActivity by looking up its id in a root view and clears
 * them all again on unbind. Butter Knife's findRequiredViewAsType throws when a view is missing or
 * has the wrong type, so the layout must contain every id listed here.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInformationActivity_ViewBinding implements Unbinder {
  public UserInformationActivity target;

  @UiThread
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInformationActivity_ViewBinding(UserInformationActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    target.tvCurrentTest = Utils.findRequiredViewAsType(source, R.id.tv_current_test, "field 'tvCurrentTest'", TextView.class);
    target.tvJobVacancy = Utils.findRequiredViewAsType(source, R.id.tv_job_vacancy, "field 'tvJobVacancy'", TextView.class);
    target.rlJobVacancy = Utils.findRequiredViewAsType(source, R.id.rl_job_vacancy, "field 'rlJobVacancy'", RelativeLayout.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rlDetailJob = Utils.findRequiredViewAsType(source, R.id.rl_detail_job, "field 'rlDetailJob'", RelativeLayout.class);
    target.tvDetailJob = Utils.findRequiredViewAsType(source, R.id.tv_detail_job, "field 'tvDetailJob'", TextView.class);
    target.llJobInfo = Utils.findRequiredViewAsType(source, R.id.ll_job_info, "field 'llJobInfo'", LinearLayout.class);
    target.tvNoJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_job_info, "field 'tvNoJobInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInformationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of writing to
    // the activity again.
    this.target = null;

    target.commonTitleBar = null;
    target.tvNickName = null;
    target.rlNickName = null;
    target.tvCurrentTest = null;
    target.tvJobVacancy = null;
    target.rlJobVacancy = null;
    target.civHeader = null;
    target.rlHeader = null;
    target.rlDetailJob = null;
    target.tvDetailJob = null;
    target.llJobInfo = null;
    target.tvNoJobInfo = null;
  }
}
