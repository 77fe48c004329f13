/*
 * Looks up the views of a MyPagersActivity layout and stores each in the matching field of the
 * activity, then clears those fields again on unbind. Construction binds every field at once,
 * searching either the window's decor view or a given root view. unbind sets this.target to null
 * first, so a second call throws instead of running twice. The text in each lookup names the field
 * and appears in the error raised when that view is absent or of the wrong type.
 */
package com.dalrotia.tikulib.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.HeadSwitchYellowTitle;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

public class MyPagersActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  public MyPagersActivity target;

  @UiThread
  public MyPagersActivity_ViewBinding(MyPagersActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPagersActivity_ViewBinding(MyPagersActivity target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is missing from source or the view is not of
    // the given class. A layout change that drops or retypes one of these ids therefore fails here
    // rather than later.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.myPaperViewPager = Utils.findRequiredViewAsType(source, R.id.vp_mypager, "field 'myPaperViewPager'", NoScrollViewPager.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.headSwitchTitle = Utils.findRequiredViewAsType(source, R.id.head_mypaper_swithtitle, "field 'headSwitchTitle'", HeadSwitchYellowTitle.class);
    target.tvCurrentCityNum = Utils.findRequiredViewAsType(source, R.id.tv_currentcity_question_num, "field 'tvCurrentCityNum'", TextView.class);
    target.tvSelectProject = Utils.findRequiredViewAsType(source, R.id.tv_select_project, "field 'tvSelectProject'", TextView.class);
    target.rlProjectView = Utils.findRequiredViewAsType(source, R.id.rl_project_view, "field 'rlProjectView'", RelativeLayout.class);
    target.questionNotell = Utils.findRequiredViewAsType(source, R.id.question_note_ll, "field 'questionNotell'", LinearLayout.class);
    // These two views are bound as plain View, so only their presence is checked, not their type.
    target.lineAllQuestion = Utils.findRequiredView(source, R.id.view_all_question, "field 'lineAllQuestion'");
    target.tvAllQuestion = Utils.findRequiredViewAsType(source, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
    target.tvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'tvQuestionNote'", TextView.class);
    target.lineQuestionNote = Utils.findRequiredView(source, R.id.view_question_note, "field 'lineQuestionNote'");
    target.allQuestionll = Utils.findRequiredViewAsType(source, R.id.all_question_ll, "field 'allQuestionll'", LinearLayout.class);
    target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rv_project_list, "field 'rvProjectList'", RecyclerView.class);
    target.rlSelectProject = Utils.findRequiredViewAsType(source, R.id.rl_select_project, "field 'rlSelectProject'", RelativeLayout.class);
    target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPagersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above makes any later call fail fast.
    this.target = null;

    // Dropping the references lets the view hierarchy be collected with the activity; after this
    // the fields must not be read.
    target.commonTitleBar = null;
    target.myPaperViewPager = null;
    target.llTopBtn = null;
    target.headSwitchTitle = null;
    target.tvCurrentCityNum = null;
    target.tvSelectProject = null;
    target.rlProjectView = null;
    target.questionNotell = null;
    target.lineAllQuestion = null;
    target.tvAllQuestion = null;
    target.tvQuestionNote = null;
    target.lineQuestionNote = null;
    target.allQuestionll = null;
    target.rvProjectList = null;
    target.rlSelectProject = null;
    target.ivSelectArrow = null;
    target.errorView = null;
  }
}
