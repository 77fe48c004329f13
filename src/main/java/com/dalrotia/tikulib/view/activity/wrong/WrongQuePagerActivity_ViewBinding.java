/*
 * Binds the views of the wrong-question pager screen's layout to fields of a
 * WrongQuePagerActivity, and clears them again. The constructor finds each view by resource ID,
 * checks its type and stores it in the matching activity field. unbind() sets every one of those
 * fields to null and drops the reference to the activity. The binding has to be created after the
 * activity's content view is set, and unbind() can succeed only once per binding.
 */
package com.dalrotia.tikulib.view.activity.wrong;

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

public class WrongQuePagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind(). It is null afterwards, which is how
   * a second unbind() is detected.
   */
  public WrongQuePagerActivity target;

  @UiThread
  public WrongQuePagerActivity_ViewBinding(WrongQuePagerActivity target) {
    // The window's decor view is the root that is searched, so every ID below must be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Butter Knife's Utils, which throws an IllegalStateException naming
   * the field if the ID is absent or the view has a different type. A layout change that drops or
   * retypes one of these views therefore fails here, not later through a null field.
   */
  @UiThread
  public WrongQuePagerActivity_ViewBinding(WrongQuePagerActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitleBar'", CommonTitleBar.class);
    target.myPaperViewPager = Utils.findRequiredViewAsType(source, R.id.vp_mypager, "field 'myPaperViewPager'", NoScrollViewPager.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.headSwitchTitle = Utils.findRequiredViewAsType(source, R.id.head_mypaper_swithtitle, "field 'headSwitchTitle'", HeadSwitchYellowTitle.class);
    target.tvCurrentCityNum = Utils.findRequiredViewAsType(source, R.id.tv_currentcity_question_num, "field 'tvCurrentCityNum'", TextView.class);
    target.tvSelectProject = Utils.findRequiredViewAsType(source, R.id.tv_select_project, "field 'tvSelectProject'", TextView.class);
    target.rlProjectView = Utils.findRequiredViewAsType(source, R.id.rl_project_view, "field 'rlProjectView'", RelativeLayout.class);
    target.questionNotell = Utils.findRequiredViewAsType(source, R.id.question_note_ll, "field 'questionNotell'", LinearLayout.class);
    // The two divider lines are bound as plain View, so no cast is checked for them.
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
    WrongQuePagerActivity target = this.target;
    // A repeated unbind() on the same binding fails at once instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches one of these fields gets null, so view work
    // must not run after unbind().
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
