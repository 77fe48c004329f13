/*
 * Finds the practice screen's views by resource id, assigns them to the activity's fields, and
 * hooks click handling for some of them, then undoes both on unbind. The constructor does all
 * lookup and listener setup in one pass on the UI thread. Every click listener forwards the tapped
 * view to the activity's single onClick, so that method receives the view itself to tell the
 * targets apart. The View fields here hold the click targets so that unbind can detach their
 * listeners. unbind must run once after binding: it clears the activity's view fields, removes the
 * listeners, and throws if called again.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.view.View;
import android.widget.EditText;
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

public class MockShenLunPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: it is non-null from construction until unbind, which
   * reads it to reject a second call.
   */
  public MockShenLunPracticeActivity activity;

  /**
   * Each View field below holds one click target from construction until unbind, which uses it to
   * remove that view's listener. Some targets, such as backView, have no matching field on the
   * activity, so this is the only reference kept to them.
   */
  public View draftPaperLlView;

  public View perExerciseCountUpRlView;

  public View micPhoneBtnView;

  public View seeTiGanView;

  public View llMoreView;

  public View backView;

  public View saveAnswerView;

  public View fontSizeLlView;

  public View flagRlView;

  public View learnFlagRlView;

  public View answerCardRlView;

  public View learnAnswerCardRlView;

  public View cameraView;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The activity's
   * layout must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public MockShenLunPracticeActivity_ViewBinding(MockShenLunPracticeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds the views found under source. Each required lookup throws IllegalStateException when the
   * id is missing or the view has the wrong type, and uses the quoted description to name the
   * field or method. Assignments happen in order, so a failure leaves the earlier activity fields
   * already set.
   */
  @UiThread
  public MockShenLunPracticeActivity_ViewBinding(final MockShenLunPracticeActivity activity,
      View source) {
    this.activity = activity;

    // These are plain lookups with no click handling; each one throws if the id is absent from
    // source.
    activity.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", SplitView.class);
    activity.topIndicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'topIndicator'", DalrotiaMagicIndicator.class);
    activity.topViewPager = Utils.findRequiredViewAsType(source, R.id.top_viewpager, "field 'topViewPager'", ViewPagerFixed.class);
    activity.bottomIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_indicator, "field 'bottomIndicator'", CircleIndicator.class);
    activity.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
    activity.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.timerView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'timerView'", ETimerView.class);
    // Reused for each click target: the untyped view is looked up once, cast for the activity
    // field where there is one, and stored in the matching View field for later cleanup.
    View view;
    view = Utils.findRequiredView(source, R.id.draft_paper_ll, "field 'draftPaperLl' and method 'onClick'");
    activity.draftPaperLl = Utils.castView(view, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
    draftPaperLlView = view;
    // The library's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one. That gate is shared by all such listeners, so two
    // quick taps on different targets yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every target forwards here, so onClick gets the same call for each target, differing
        // only in v.
        activity.onClick(v);
      }
    });
    activity.draftPaper = Utils.findRequiredViewAsType(source, R.id.draft_paper, "field 'draftPaper'", ImageView.class);
    activity.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    activity.learnFlag = Utils.findRequiredViewAsType(source, R.id.learn_flag, "field 'learnFlag'", ImageView.class);
    activity.collectRl = Utils.findRequiredViewAsType(source, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
    activity.learnBottom = Utils.findRequiredViewAsType(source, R.id.learn_bottom, "field 'learnBottom'", LinearLayout.class);
    activity.tikuBottom = Utils.findRequiredViewAsType(source, R.id.tiku_bottom, "field 'tikuBottom'", LinearLayout.class);
    activity.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    activity.learnCurrentPosition = Utils.findRequiredViewAsType(source, R.id.learn_currentPosition, "field 'learnCurrentPosition'", TextView.class);
    activity.tvShenLunHint = Utils.findRequiredViewAsType(source, R.id.tv_shenlun_hint, "field 'tvShenLunHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.per_exercise_count_up_rl, "field 'perExerciseCountUpRl' and method 'onClick'");
    activity.perExerciseCountUpRl = Utils.castView(view, R.id.per_exercise_count_up_rl, "field 'perExerciseCountUpRl'", RelativeLayout.class);
    perExerciseCountUpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.countUpTextView = Utils.findRequiredViewAsType(source, R.id.count_up_text_view, "field 'countUpTextView'", CountUpTextView.class);
    activity.learnCountUpTextView = Utils.findRequiredViewAsType(source, R.id.learn_count_up_text_view, "field 'learnCountUpTextView'", CountUpTextView.class);
    activity.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    activity.inputAnswerGreenHandGuide = Utils.findRequiredViewAsType(source, R.id.green_hand_guide, "field 'inputAnswerGreenHandGuide'", ImageView.class);
    activity.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", LinearLayout.class);
    activity.textInputArea = Utils.findRequiredViewAsType(source, R.id.shenlun_text_input, "field 'textInputArea'", RelativeLayout.class);
    activity.inputAnswer = Utils.findRequiredViewAsType(source, R.id.input_answer, "field 'inputAnswer'", EditText.class);
    activity.inputCharCount = Utils.findRequiredViewAsType(source, R.id.input_char_count, "field 'inputCharCount'", TextView.class);
    activity.maxCharCount = Utils.findRequiredViewAsType(source, R.id.max_char_count, "field 'maxCharCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mic_phone, "field 'micPhoneBtn' and method 'onClick'");
    activity.micPhoneBtn = Utils.castView(view, R.id.mic_phone, "field 'micPhoneBtn'", ImageView.class);
    micPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_ti_gan, "field 'seeTiGan' and method 'onClick'");
    activity.seeTiGan = Utils.castView(view, R.id.see_ti_gan, "field 'seeTiGan'", ImageView.class);
    seeTiGanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.llSplitTop = Utils.findRequiredViewAsType(source, R.id.ll_split_top, "field 'llSplitTop'", LinearLayout.class);
    activity.rlHandler = Utils.findRequiredViewAsType(source, R.id.rl_handler, "field 'rlHandler'", RelativeLayout.class);
    // The description string uses the field name ll_more as written, so a missing view is reported
    // under that name.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    activity.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // From here on the targets are bound for clicks only: the description mentions just the
    // method, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_answer, "method 'onClick'");
    saveAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_ll, "method 'onClick'");
    fontSizeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flagRl, "method 'onClick'");
    flagRlView = view;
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
    view = Utils.findRequiredView(source, R.id.answerCardRl, "method 'onClick'");
    answerCardRlView = view;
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
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Must run at most once per binding. The activity reference is read and cleared first, so a
   * repeat call finds null and throws IllegalStateException before touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MockShenLunPracticeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the activity's view fields lets the view tree be collected while the activity object
    // lives on. Any activity code that touches these fields after unbind gets null.
    activity.split = null;
    activity.topIndicator = null;
    activity.topViewPager = null;
    activity.bottomIndicator = null;
    activity.bottomViewPager = null;
    activity.errorView = null;
    activity.title = null;
    activity.timerView = null;
    activity.draftPaperLl = null;
    activity.draftPaper = null;
    activity.flag = null;
    activity.learnFlag = null;
    activity.collectRl = null;
    activity.learnBottom = null;
    activity.tikuBottom = null;
    activity.currentPosition = null;
    activity.learnCurrentPosition = null;
    activity.tvShenLunHint = null;
    activity.perExerciseCountUpRl = null;
    activity.countUpTextView = null;
    activity.learnCountUpTextView = null;
    activity.root = null;
    activity.inputAnswerGreenHandGuide = null;
    activity.editArea = null;
    activity.textInputArea = null;
    activity.inputAnswer = null;
    activity.inputCharCount = null;
    activity.maxCharCount = null;
    activity.micPhoneBtn = null;
    activity.seeTiGan = null;
    activity.llSplitTop = null;
    activity.rlHandler = null;
    activity.ll_more = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity, and stops late clicks from reaching an unbound activity. The View field is
    // then cleared too.
    draftPaperLlView.setOnClickListener(null);
    draftPaperLlView = null;
    perExerciseCountUpRlView.setOnClickListener(null);
    perExerciseCountUpRlView = null;
    micPhoneBtnView.setOnClickListener(null);
    micPhoneBtnView = null;
    seeTiGanView.setOnClickListener(null);
    seeTiGanView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveAnswerView.setOnClickListener(null);
    saveAnswerView = null;
    fontSizeLlView.setOnClickListener(null);
    fontSizeLlView = null;
    flagRlView.setOnClickListener(null);
    flagRlView = null;
    learnFlagRlView.setOnClickListener(null);
    learnFlagRlView = null;
    answerCardRlView.setOnClickListener(null);
    answerCardRlView = null;
    learnAnswerCardRlView.setOnClickListener(null);
    learnAnswerCardRlView = null;
    // cameraView is the last target. A view added above must also have its listener removed here,
    // or it keeps the activity reachable.
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
