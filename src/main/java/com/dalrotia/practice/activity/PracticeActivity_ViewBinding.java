/*
 * Binds the practice screen's views to fields of PracticeActivity and wires click handling, using
 * ButterKnife's lookup helpers. The constructor looks up each view by resource id under one root,
 * casts it to the field's declared type and stores it on the target. Every clickable view gets its
 * own DebouncingOnClickListener, and each one forwards to the same target.onClick(View), so the
 * activity must tell the controls apart by the clicked view's id. The clickable views are also
 * kept in this class's own fields so that unbind() can later detach their listeners and drop every
 * reference it handed out.
 */
package com.dalrotia.practice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.CountUpTextView;
import com.ui.libui.DragFloatActionButton;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.timerview.ETimerView;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set once in the constructor and nulled by unbind(), which
   * uses it as the bound/unbound flag.
   */
  public PracticeActivity target;

  /**
   * This field and the View fields below hold the clickable views only so unbind() can reach them
   * again to remove listeners; nothing else reads them.
   */
  public View saveAnswerView;

  public View timerView;

  public View draftPaperView;

  public View fontSizeView;

  public View collectView;

  public View learnAnswerCardView;

  public View learnFlagView;

  public View answerCardView;

  public View flagView;

  public View backView;

  public View greenHandGuideView;

  public View editAreaView;

  public View micPhoneView;

  public View seeTiGanView;

  public View moreView;

  public View collectIconView;

  public View exerciseParsingView;

  public View exerciseAgainView;

  public View answerCardBottomView;

  public View textSizeView;

  public View mistakeView;

  /**
   * The camera control is the one clickable view with no matching activity field, so this is the
   * only reference kept to it.
   */
  public View cameraView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the first required lookup fails and throws.
   */
  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in a fixed order; a missing id or a wrong view type throws
   * IllegalStateException at that step, leaving earlier fields assigned and later ones still
   * unset.
   */
  @UiThread
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched untyped, then cast for the activity
    // field and kept untyped in this class's field.
    View view;
    target.practiceTitleBar = Utils.findRequiredViewAsType(source, R.id.practice_title_bar, "field 'practiceTitleBar'", RelativeLayout.class);
    // Clickable views are fetched and cast in two steps so the same View object can be both stored
    // for unbind() and given a listener; the quoted text only appears in the exception message
    // when the lookup fails.
    view = Utils.findRequiredView(source, R.id.save_answer, "field 'saveAnswer' and method 'onClick'");
    target.saveAnswer = Utils.castView(view, R.id.save_answer, "field 'saveAnswer'", TextView.class);
    saveAnswerView = view;
    // The debouncing listener collapses rapid repeat taps into a single call; like every listener
    // here, it passes the tapped view on to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    // No cast is applied, so any view type under this id is accepted.
    target.viewFillers = Utils.findRequiredView(source, R.id.view_fillers, "field 'viewFillers'");
    target.bottomBarForExercise = Utils.findRequiredViewAsType(source, R.id.bottom_bar_for_exercise, "field 'bottomBarForExercise'", RelativeLayout.class);
    target.bottomBarForOther = Utils.findRequiredViewAsType(source, R.id.bottom_bar_for_other, "field 'bottomBarForOther'", RelativeLayout.class);
    // The field name does not match the id: blockName is whatever view carries R.id.title in this
    // layout, and it must be a TextView.
    target.blockName = Utils.findRequiredViewAsType(source, R.id.title, "field 'blockName'", TextView.class);
    // The timer row is both stored as an ETimerView and made clickable, so a tap on it reaches
    // onClick with this view's id.
    view = Utils.findRequiredView(source, R.id.ll_time_view, "field 'timerControlView' and method 'onClick'");
    target.timerControlView = Utils.castView(view, R.id.ll_time_view, "field 'timerControlView'", ETimerView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The learn and tiku bottom containers are both required, so the layout must hold both even if
    // only one is shown at a time.
    target.learnBottom = Utils.findRequiredViewAsType(source, R.id.learn_bottom, "field 'learnBottom'", LinearLayout.class);
    target.tikuBottom = Utils.findRequiredViewAsType(source, R.id.tiku_bottom, "field 'tikuBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.draft_paper_ll, "field 'draftPaperLl' and method 'onClick'");
    target.draftPaperLl = Utils.castView(view, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
    draftPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.draftPaperIcon = Utils.findRequiredViewAsType(source, R.id.draft_paper, "field 'draftPaperIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.font_size_ll, "field 'fontSizeLl' and method 'onClick'");
    target.fontSizeLl = Utils.castView(view, R.id.font_size_ll, "field 'fontSizeLl'", LinearLayout.class);
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.learnCurrentPosition = Utils.findRequiredViewAsType(source, R.id.learn_currentPosition, "field 'learnCurrentPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectRl, "field 'collectRl' and method 'onClick'");
    target.collectRl = Utils.castView(view, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_txt, "field 'collectText'", TextView.class);
    // The pager that presents the questions; a plain ViewPager is required, so replacing it in the
    // layout with another widget type makes this cast throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.countUpTextView = Utils.findRequiredViewAsType(source, R.id.count_up_text_view, "field 'countUpTextView'", CountUpTextView.class);
    target.learnCountUpTextView = Utils.findRequiredViewAsType(source, R.id.learn_count_up_text_view, "field 'learnCountUpTextView'", CountUpTextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'errorView'", EViewErrorView.class);
    target.perExerciseCountUpRl = Utils.findRequiredViewAsType(source, R.id.per_exercise_count_up_rl, "field 'perExerciseCountUpRl'", RelativeLayout.class);
    // The learn_ prefixed answer-card and flag rows and the unprefixed ones further down are
    // separate views with separate ids; all four are bound and all four call the same onClick.
    view = Utils.findRequiredView(source, R.id.learn_answerCardRl, "field 'learn_answerCardRl' and method 'onClick'");
    target.learn_answerCardRl = Utils.castView(view, R.id.learn_answerCardRl, "field 'learn_answerCardRl'", RelativeLayout.class);
    learnAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_flagRl, "field 'learn_flagRl' and method 'onClick'");
    target.learn_flagRl = Utils.castView(view, R.id.learn_flagRl, "field 'learn_flagRl'", RelativeLayout.class);
    learnFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerCardRl, "field 'answerCardRl' and method 'onClick'");
    target.answerCardRl = Utils.castView(view, R.id.answerCardRl, "field 'answerCardRl'", RelativeLayout.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flagRl, "field 'flagRl' and method 'onClick'");
    target.flagRl = Utils.castView(view, R.id.flagRl, "field 'flagRl'", RelativeLayout.class);
    flagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound under R.id.green_hand_guide although the field is named inputAnswerGreenHandGuide;
    // renaming either side breaks the match.
    view = Utils.findRequiredView(source, R.id.green_hand_guide, "field 'inputAnswerGreenHandGuide' and method 'onClick'");
    target.inputAnswerGreenHandGuide = Utils.castView(view, R.id.green_hand_guide, "field 'inputAnswerGreenHandGuide'", ImageView.class);
    greenHandGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_area, "field 'editArea' and method 'onClick'");
    target.editArea = Utils.castView(view, R.id.edit_area, "field 'editArea'", LinearLayout.class);
    editAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text input container comes from R.id.shenlun_text_input; the EditText and the two
    // counters that follow are looked up separately rather than through this container.
    target.textInputArea = Utils.findRequiredViewAsType(source, R.id.shenlun_text_input, "field 'textInputArea'", RelativeLayout.class);
    target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.input_answer, "field 'inputAnswer'", EditText.class);
    target.inputCharCount = Utils.findRequiredViewAsType(source, R.id.input_char_count, "field 'inputCharCount'", TextView.class);
    target.maxCharCount = Utils.findRequiredViewAsType(source, R.id.max_char_count, "field 'maxCharCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mic_phone, "field 'micPhoneBtn' and method 'onClick'");
    target.micPhoneBtn = Utils.castView(view, R.id.mic_phone, "field 'micPhoneBtn'", ImageView.class);
    micPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_ti_gan, "field 'seeTiGan' and method 'onClick'");
    target.seeTiGan = Utils.castView(view, R.id.see_ti_gan, "field 'seeTiGan'", ImageView.class);
    seeTiGanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    // The collect icon must be a DragFloatActionButton; its clicks still go through the shared
    // debounced onClick like the others.
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", DragFloatActionButton.class);
    collectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Parsing container is bound without a listener; only the rows inside it below are clickable.
    target.flBottomParsing = Utils.findRequiredViewAsType(source, R.id.fl_common_bottom_parsing, "field 'flBottomParsing'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_exercise_answer_parsing, "field 'rlExerciseParsing' and method 'onClick'");
    target.rlExerciseParsing = Utils.castView(view, R.id.rl_exercise_answer_parsing, "field 'rlExerciseParsing'", RelativeLayout.class);
    exerciseParsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exercise_exercise_again, "field 'rlExerciseAgain' and method 'onClick'");
    target.rlExerciseAgain = Utils.castView(view, R.id.rl_exercise_exercise_again, "field 'rlExerciseAgain'", RelativeLayout.class);
    exerciseAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second answer-card control, separate from answerCardRl and learn_answerCardRl, kept in
    // answerCardBottomView; all three forward to onClick.
    view = Utils.findRequiredView(source, R.id.rl_common_bottom_answer_card, "field 'rlAnswerCard' and method 'onClick'");
    target.rlAnswerCard = Utils.castView(view, R.id.rl_common_bottom_answer_card, "field 'rlAnswerCard'", RelativeLayout.class);
    answerCardBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_bottom_text_size, "field 'rlTextSize' and method 'onClick'");
    target.rlTextSize = Utils.castView(view, R.id.rl_common_bottom_text_size, "field 'rlTextSize'", RelativeLayout.class);
    textSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_bottom_mistake, "field 'rlMistake' and method 'onClick'");
    target.rlMistake = Utils.castView(view, R.id.rl_common_bottom_mistake, "field 'rlMistake'", RelativeLayout.class);
    mistakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the listener; no cast and no activity field, so a view of any type
    // under R.id.camera satisfies it.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the binding: clears the activity's view fields, then strips every listener set in the
   * constructor. Subclasses that override it must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // A second call to unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call, even if a step
    // below throws.
    this.target = null;


    // Clearing the activity fields lets the view tree be released once the activity is done, even
    // while the activity object itself is still referenced.
    target.practiceTitleBar = null;
    target.saveAnswer = null;
    target.currentPosition = null;
    target.viewFillers = null;
    target.bottomBarForExercise = null;
    target.bottomBarForOther = null;
    target.blockName = null;
    target.timerControlView = null;
    target.learnBottom = null;
    target.tikuBottom = null;
    target.draftPaperLl = null;
    target.draftPaperIcon = null;
    target.fontSizeLl = null;
    target.learnCurrentPosition = null;
    target.collectRl = null;
    target.collect = null;
    target.collectText = null;
    target.viewPager = null;
    target.countUpTextView = null;
    target.learnCountUpTextView = null;
    target.errorView = null;
    target.perExerciseCountUpRl = null;
    target.learn_answerCardRl = null;
    target.learn_flagRl = null;
    target.answerCardRl = null;
    target.flagRl = null;
    target.back = null;
    target.inputAnswerGreenHandGuide = null;
    target.editArea = null;
    target.textInputArea = null;
    target.inputAnswer = null;
    target.inputCharCount = null;
    target.maxCharCount = null;
    target.micPhoneBtn = null;
    target.seeTiGan = null;
    target.ll_more = null;
    target.ivCollect = null;
    target.flBottomParsing = null;
    target.rlExerciseParsing = null;
    target.rlExerciseAgain = null;
    target.rlAnswerCard = null;
    target.rlTextSize = null;
    target.rlMistake = null;

    // Each listener captures the activity through the final constructor parameter, so removing it
    // cuts the view-to-activity link; this must happen before the field is nulled, because the
    // field is the only remaining handle on the view.
    saveAnswerView.setOnClickListener(null);
    saveAnswerView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    draftPaperView.setOnClickListener(null);
    draftPaperView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    learnAnswerCardView.setOnClickListener(null);
    learnAnswerCardView = null;
    learnFlagView.setOnClickListener(null);
    learnFlagView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    flagView.setOnClickListener(null);
    flagView = null;
    backView.setOnClickListener(null);
    backView = null;
    greenHandGuideView.setOnClickListener(null);
    greenHandGuideView = null;
    editAreaView.setOnClickListener(null);
    editAreaView = null;
    micPhoneView.setOnClickListener(null);
    micPhoneView = null;
    seeTiGanView.setOnClickListener(null);
    seeTiGanView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    collectIconView.setOnClickListener(null);
    collectIconView = null;
    exerciseParsingView.setOnClickListener(null);
    exerciseParsingView = null;
    exerciseAgainView.setOnClickListener(null);
    exerciseAgainView = null;
    answerCardBottomView.setOnClickListener(null);
    answerCardBottomView = null;
    textSizeView.setOnClickListener(null);
    textSizeView = null;
    mistakeView.setOnClickListener(null);
    mistakeView = null;
    // Cleared last, the same way as the others, even though the camera view never had an activity
    // field to reset.
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
