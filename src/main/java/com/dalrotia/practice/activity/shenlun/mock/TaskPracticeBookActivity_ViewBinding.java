/*
 * Binds a practice screen's views to the activity by resource id and forwards taps on a few of
 * them to the activity's onClick, then clears both on unbind. The constructor assigns the activity
 * fields and the listeners in one pass. The View fields hold the click targets so that unbind can
 * remove their listeners. unbind runs once: it clears the activity reference first and throws on
 * any later call.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.CountUpTextView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;
import com.ui.libui.timerview.ETimerView;

public class TaskPracticeBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to reject a second call.
   */
  public TaskPracticeBookActivity activity;

  /**
   * These click targets are kept only so unbind can detach their listeners. Only fontSizeLlView
   * also backs an activity field (font_size_ll); the rest are click-only.
   */
  public View fontSizeLlView;

  public View backView;

  public View draftPaperLlView;

  public View learnFlagRlView;

  public View learnAnswerCardRlView;

  public View perExerciseCountUpRlView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this runs, or the required lookups throw.
   */
  @UiThread
  public TaskPracticeBookActivity_ViewBinding(TaskPracticeBookActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method from its
   * description, when source lacks the id or the view has the wrong type. Fields assigned before a
   * failure stay set.
   */
  @UiThread
  public TaskPracticeBookActivity_ViewBinding(final TaskPracticeBookActivity activity,
      View source) {
    this.activity = activity;

    activity.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
    activity.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    activity.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    activity.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
    activity.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
    activity.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.timerView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'timerView'", ETimerView.class);
    View view;
    // Unlike the other targets here, this one is both a field and a click target, so it is looked
    // up untyped, cast for font_size_ll, and kept for cleanup.
    view = Utils.findRequiredView(source, R.id.font_size_ll, "field 'font_size_ll' and method 'onClick'");
    activity.font_size_ll = Utils.castView(view, R.id.font_size_ll, "field 'font_size_ll'", LinearLayout.class);
    fontSizeLlView = view;
    // Debounced by the library: a tap that arrives before the main thread re-enables clicks after
    // the last one is dropped, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every target forwards the clicked view, so onClick must tell them apart from v.
        activity.onClick(v);
      }
    });
    activity.learnFlag = Utils.findRequiredViewAsType(source, R.id.learn_flag, "field 'learnFlag'", ImageView.class);
    activity.learnBottom = Utils.findRequiredViewAsType(source, R.id.learn_bottom, "field 'learnBottom'", LinearLayout.class);
    activity.tikuBottom = Utils.findRequiredViewAsType(source, R.id.tiku_bottom, "field 'tikuBottom'", LinearLayout.class);
    activity.learnCurrentPosition = Utils.findRequiredViewAsType(source, R.id.learn_currentPosition, "field 'learnCurrentPosition'", TextView.class);
    activity.tvShenLunHint = Utils.findRequiredViewAsType(source, R.id.tv_shenlun_hint, "field 'tvShenLunHint'", TextView.class);
    activity.learnCountUpTextView = Utils.findRequiredViewAsType(source, R.id.learn_count_up_text_view, "field 'learnCountUpTextView'", CountUpTextView.class);
    // Bound without a listener, so nothing here reacts to taps on it.
    activity.downloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'downloadLl'", LinearLayout.class);
    activity.llSplitTop = Utils.findRequiredViewAsType(source, R.id.ll_split_top, "field 'llSplitTop'", LinearLayout.class);
    activity.rlHandler = Utils.findRequiredViewAsType(source, R.id.rl_handler, "field 'rlHandler'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // draft_paper_ll is click-only here, with no activity field.
    view = Utils.findRequiredView(source, R.id.draft_paper_ll, "method 'onClick'");
    draftPaperLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_flagRl, "method 'onClick'");
    learnFlagRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_answerCardRl, "method 'onClick'");
    learnAnswerCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_exercise_count_up_rl, "method 'onClick'");
    perExerciseCountUpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Callable at most once: the reference is taken and cleared first, so a repeat call throws
   * before any view is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskPracticeBookActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls each field the constructor set, so the activity stops holding views after unbind.
    activity.split = null;
    activity.topIndicator = null;
    activity.topViewPager = null;
    activity.bottomIndicator = null;
    activity.bottomViewPager = null;
    activity.errorView = null;
    activity.title = null;
    activity.timerView = null;
    activity.font_size_ll = null;
    activity.learnFlag = null;
    activity.learnBottom = null;
    activity.tikuBottom = null;
    activity.learnCurrentPosition = null;
    activity.tvShenLunHint = null;
    activity.learnCountUpTextView = null;
    activity.downloadLl = null;
    activity.llSplitTop = null;
    activity.rlHandler = null;

    // Detaching the listeners drops each view's hold on the listener that captures the activity
    // and stops late taps from reaching it. This list must match the targets registered in the
    // constructor.
    fontSizeLlView.setOnClickListener(null);
    fontSizeLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    draftPaperLlView.setOnClickListener(null);
    draftPaperLlView = null;
    learnFlagRlView.setOnClickListener(null);
    learnFlagRlView = null;
    learnAnswerCardRlView.setOnClickListener(null);
    learnAnswerCardRlView = null;
    perExerciseCountUpRlView.setOnClickListener(null);
    perExerciseCountUpRlView = null;
  }
}
