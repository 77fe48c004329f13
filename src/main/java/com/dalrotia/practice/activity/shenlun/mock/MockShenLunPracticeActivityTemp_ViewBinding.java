/*
 * Fills the practice activity's view fields from the layout and sends clicks on twelve views to
 * target.onClick. A view needed both as a field and as a click source is looked up once with
 * findRequiredView and then cast, so one lookup serves both. Views bound only for clicks are kept
 * only in this binding's own View fields, which exist so unbind can detach their listeners. Every
 * listener is ButterKnife's DebouncingOnClickListener, which drops a click arriving while an
 * earlier one is still being debounced. unbind clears the activity's fields first, then removes
 * each listener and forgets each stored view.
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
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.view.widget.CountUpTextView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.timerview.ETimerView;

public class MockShenLunPracticeActivityTemp_ViewBinding implements Unbinder {
  public MockShenLunPracticeActivityTemp target;

  /**
   * This and the following View fields keep each click source so unbind can call
   * setOnClickListener(null) on it, including views such as back that have no field in the
   * activity.
   */
  public View draftPaperView;

  public View perExerciseCountUpView;

  public View micPhoneView;

  public View seeTiGanView;

  public View llMoreView;

  public View backView;

  public View fontSizeView;

  public View flagView;

  public View learnFlagView;

  public View answerCardView;

  public View learnAnswerCardView;

  public View cameraView;

  @UiThread
  public MockShenLunPracticeActivityTemp_ViewBinding(MockShenLunPracticeActivityTemp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockShenLunPracticeActivityTemp_ViewBinding(final MockShenLunPracticeActivityTemp target,
      View source) {
    this.target = target;

    // One local is reused for every click-bound lookup; each is copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewPager'", ViewPagerFixed.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EViewErrorView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'timerView'", ETimerView.class);
    // The description names both the field and the method, so an error for a missing id mentions
    // both uses of that view.
    view = Utils.findRequiredView(source, R.id.draft_paper_ll, "field 'draftPaperLl' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout, so the field is never set to a view
    // of another class.
    target.draftPaperLl = Utils.castView(view, R.id.draft_paper_ll, "field 'draftPaperLl'", LinearLayout.class);
    draftPaperView = view;
    // The clicked view is passed through, so the single onClick handler serves all twelve views
    // and has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.draftPaper = Utils.findRequiredViewAsType(source, R.id.draft_paper, "field 'draftPaper'", ImageView.class);
    target.collectRl = Utils.findRequiredViewAsType(source, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
    target.learnBottom = Utils.findRequiredViewAsType(source, R.id.learn_bottom, "field 'learnBottom'", LinearLayout.class);
    target.tikuBottom = Utils.findRequiredViewAsType(source, R.id.tiku_bottom, "field 'tikuBottom'", LinearLayout.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", TextView.class);
    target.learnCurrentPosition = Utils.findRequiredViewAsType(source, R.id.learn_currentPosition, "field 'learnCurrentPosition'", TextView.class);
    // Same pattern as the draft paper view: one lookup, one cast into the field, one stored copy
    // for unbind.
    view = Utils.findRequiredView(source, R.id.per_exercise_count_up_rl, "field 'perExerciseCountUpRl' and method 'onClick'");
    target.perExerciseCountUpRl = Utils.castView(view, R.id.per_exercise_count_up_rl, "field 'perExerciseCountUpRl'", RelativeLayout.class);
    perExerciseCountUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two count-up views are bound, one under the learn_ ids and one without, matching the paired
    // learnCurrentPosition and currentPosition fields.
    target.countUpTextView = Utils.findRequiredViewAsType(source, R.id.count_up_text_view, "field 'countUpTextView'", CountUpTextView.class);
    target.learnCountUpTextView = Utils.findRequiredViewAsType(source, R.id.learn_count_up_text_view, "field 'learnCountUpTextView'", CountUpTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.inputAnswerGreenHandGuide = Utils.findRequiredViewAsType(source, R.id.green_hand_guide, "field 'inputAnswerGreenHandGuide'", ImageView.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", LinearLayout.class);
    target.textInputArea = Utils.findRequiredViewAsType(source, R.id.shenlun_text_input, "field 'textInputArea'", RelativeLayout.class);
    target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.input_answer, "field 'inputAnswer'", EditText.class);
    target.inputCharCount = Utils.findRequiredViewAsType(source, R.id.input_char_count, "field 'inputCharCount'", TextView.class);
    target.maxCharCount = Utils.findRequiredViewAsType(source, R.id.max_char_count, "field 'maxCharCount'", TextView.class);
    // The microphone button is both a field in the activity and a click source.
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
    target.downloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'downloadLl'", LinearLayout.class);
    target.eDownLoadView = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'eDownLoadView'", EDownLoadView.class);
    // The field keeps the underscore name ll_more, while the stored copy here is llMoreView.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is required for its click alone, so only backView here holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_ll, "method 'onClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flagRl, "method 'onClick'");
    flagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The flag and answer-card views each have a learn_ counterpart, and all four forward to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.learn_flagRl, "method 'onClick'");
    learnFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerCardRl, "method 'onClick'");
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_answerCardRl, "method 'onClick'");
    learnAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The camera view is the last click source; if any earlier lookup threw, none of the later
    // listeners were attached.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MockShenLunPracticeActivityTemp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than repeat the work.
    this.target = null;

    // The activity's view fields are nulled before the listeners are removed; the stored View
    // fields here still hold those views for the removals below.
    target.bottomViewPager = null;
    target.errorView = null;
    target.title = null;
    target.timerView = null;
    target.draftPaperLl = null;
    target.draftPaper = null;
    target.collectRl = null;
    target.learnBottom = null;
    target.tikuBottom = null;
    target.currentPosition = null;
    target.learnCurrentPosition = null;
    target.perExerciseCountUpRl = null;
    target.countUpTextView = null;
    target.learnCountUpTextView = null;
    target.root = null;
    target.inputAnswerGreenHandGuide = null;
    target.editArea = null;
    target.textInputArea = null;
    target.inputAnswer = null;
    target.inputCharCount = null;
    target.maxCharCount = null;
    target.micPhoneBtn = null;
    target.seeTiGan = null;
    target.downloadLl = null;
    target.eDownLoadView = null;
    target.ll_more = null;

    // Removing each listener drops the anonymous listener and with it the captured target, so the
    // views no longer refer to the activity.
    draftPaperView.setOnClickListener(null);
    draftPaperView = null;
    perExerciseCountUpView.setOnClickListener(null);
    perExerciseCountUpView = null;
    micPhoneView.setOnClickListener(null);
    micPhoneView = null;
    seeTiGanView.setOnClickListener(null);
    seeTiGanView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    flagView.setOnClickListener(null);
    flagView = null;
    learnFlagView.setOnClickListener(null);
    learnFlagView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    learnAnswerCardView.setOnClickListener(null);
    learnAnswerCardView = null;
    // After this line every stored view is null, so only a fresh binding can attach listeners
    // again.
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
