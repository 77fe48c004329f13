/*
 * Shows one scored question as a page. initData reads the question bean and its index from the
 * arguments bundle built by newInstance, fills the stem and the joined reference answers as rich
 * text, and restores any earlier user score. initListener wires clicks, focus and the Done key on
 * the score field to event-bus posts. A text watcher clamps the typed score to the question's
 * total and writes it back into the QuestionBean read from the arguments. Font size is applied in
 * initView and again on each FontSizeSetting event, and event registration is dropped in
 * onDestroy.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.evaluate.QuestionBean;
import com.dalrotia.practice.event.SoftKeyBoardShowEvent;
import com.dalrotia.practice.event.evaluate.ChangeSpliteHightEvent;
import com.dalrotia.practice.event.evaluate.InsideViewPagerNextExerciseEvent;
import com.dalrotia.view.widget.AmountEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.PageLauncher;
import unnamed.FontSizes;
import unnamed.UnicodeUtils;
import unnamed.RichTextHelper;
import unnamed.HtmlUtils;
import unnamed.FontSizeSetting;

public class ProposalQuestionFragment extends EBaseFragment {

    @BindView(R.id.tv_question_answer)
    TextView tvQuestionAnswer;

    @BindView(R.id.tv_estimate_question)
    TextView tvEstimateQuestion;

    @BindView(R.id.tv_poistion)
    TextView tvPosition;

    @BindView(R.id.tv_position_des)
    TextView tvPositionDes;

    @BindView(R.id.total_score)
    TextView tvTotalScore;

    @BindView(R.id.input_desc1)
    TextView tvQuestionFillScore;

    @BindView(R.id.input_desc2)
    TextView tvQuestionFillScoreDes;

    @BindView(R.id.input_desc3)
    TextView tvScore;

    @BindView(R.id.title)
    TextView tvMyScore;

    @BindView(R.id.tv_reference_version)
    TextView tvReferenceVersion;

    @BindView(R.id.user_score)
    AmountEditText etInput;

    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Question read from the arguments; the text watcher stores the user's score on this object.
     */
    private QuestionBean estimateQuestion;
    private int position;
    /**
     * Total score as text; afterTextChanged parses it as a float to get the upper bound for the
     * input.
     */
    private String score;

    @Override
    public int getLayout() {
        // Adjust-resize makes the window shrink above the soft keyboard so the score field is not
        // covered; it is set before the layout id is returned.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.exercise_fragment_proposal_question;
    }

    @Override
    public void initData() {
        // Both keys must match those written by newInstance; a fragment created without that
        // bundle has null arguments here.
        position = getArguments().getInt("position");
        estimateQuestion = (QuestionBean) getArguments().getSerializable("estimate_question");
        score = estimateQuestion.getScore();
        String userScore = estimateQuestion.getUserScore();
        String stem = estimateQuestion.getStem();
        List<String> answer = estimateQuestion.getAnswer();
        // The number shown is 1-based: position 0 displays as "1." followed by the subject string.
        tvPosition.setText(position + 1 + "." + getString(R.string.exercise_subject_exercise));
        tvTotalScore.setText(score);
        StringBuilder answerBuilder = new StringBuilder();
        // Answers are concatenated with no separator; a null or empty list leaves the builder
        // empty, so the answer view gets an empty formatted string.
        if (!CollectionUtils.isEmpty(answer)) {
            for (String aString : answer) {
                answerBuilder.append(aString);
            }
        }
        // Only a non-empty saved score is written into the field; otherwise the field is left as
        // laid out.
        if (!TextUtils.isEmpty(userScore)) {
            etInput.setText(userScore);
        }
        RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(stem), tvEstimateQuestion);
        RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(answerBuilder.toString()), tvQuestionAnswer);
    }

    @Override
    public void initListener() {
        // Guarded because EventBus throws if the same subscriber is registered twice, which would
        // happen if initListener ran again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The background, the stem and the answer share one behaviour: close the keyboard, then
        // call PageLauncher.postStartExerciseEvent.
        root.setOnClickListener(v -> {
            hideSoftInput();
            PageLauncher.postStartExerciseEvent();
        });
        tvEstimateQuestion.setOnClickListener(v -> {
            hideSoftInput();
            PageLauncher.postStartExerciseEvent();
        });
        tvQuestionAnswer.setOnClickListener(v -> {
            hideSoftInput();
            PageLauncher.postStartExerciseEvent();
        });
        // Posts ChangeSpliteHightEvent and SoftKeyBoardShowEvent for subscribers elsewhere; the
        // focus listener below posts the same pair when focus is gained.
        etInput.setOnClickListener(v -> {
            ChangeSpliteHightEvent changeSpliteHightEvent = new ChangeSpliteHightEvent();
            EventBus.getDefault().post(changeSpliteHightEvent);
            EventBus.getDefault().post(new SoftKeyBoardShowEvent());
        });
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ChangeSpliteHightEvent changeSpliteHightEvent = new ChangeSpliteHightEvent();
                EventBus.getDefault().post(changeSpliteHightEvent);
                EventBus.getDefault().post(new SoftKeyBoardShowEvent());
                // The cursor is turned on only when focus is gained; nothing in this class turns
                // it off again.
                etInput.setCursorVisible(true);
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputScore = s.toString();
                // An empty field or a lone "." skips validation, so the user can start typing a
                // decimal; the value stored below is then "" or ".".
                if (!(TextUtils.isEmpty(inputScore) || ".".equals(inputScore))) {
                    // Example: with score "10", typing "12" parses to 12 > 10, so the field is
                    // reset to "10" with the cursor at its end, while "8.5" passes unchanged.
                    // Non-numeric text clears the field and stores "".
                    if (UnicodeUtils.isNumberString(inputScore)) {
                        float userScore = Float.valueOf(inputScore);
                        // 输入分数不能超过本题总分
                        if (userScore > Float.valueOf(score)) {
                            inputScore = score;
                            // If the total itself ends in a dot, a "0" is appended; for example,
                            // "10." becomes "10.0".
                            if (inputScore.endsWith(".")) {
                                inputScore = inputScore + "0";
                            }
                            // setText re-enters afterTextChanged with the clamped value, which no
                            // longer exceeds the total, so this branch is not taken again.
                            etInput.setText(inputScore);
                            etInput.setSelection(inputScore.length());
                        }
                    } else {
                        // Clearing also re-enters the watcher, this time with empty text, which
                        // skips validation.
                        etInput.setText("");
                        inputScore = "";
                    }
                }
                // The bean always receives a string, never null.
                estimateQuestion.setUserScore(TextUtils.isEmpty(inputScore) ? "" : inputScore);
            }
        });
        // Done posts InsideViewPagerNextExerciseEvent only when the field is non-empty, but
        // consumes the action either way; other actions return false so their default handling
        // runs.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(etInput.getText())) {
                    InsideViewPagerNextExerciseEvent insideViewPagerNextExerciseEvent = new InsideViewPagerNextExerciseEvent();
                    EventBus.getDefault().post(insideViewPagerNextExerciseEvent);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void initView() {
        setTextSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the bus no longer holds this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求焦点显示光标
     *
     * @param insideViewPagerNextExerciseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toNextPaper(InsideViewPagerNextExerciseEvent insideViewPagerNextExerciseEvent) {
        // The fragment also receives the event it posts itself on Done, and here moves focus to
        // the score field; if focus actually changes, the focus listener above runs.
        etInput.requestFocus();
    }

    /**
     * Packs the question and its zero-based index under the keys that initData reads back.
     */
    public static Fragment newInstance(QuestionBean estimateQuestion, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("estimate_question", estimateQuestion);
        bundle.putInt("position", position);
        Fragment fragment = new ProposalQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 修改字体大小
     *
     * @param event 字体大小设置事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFontSize(FontSizeSetting event) {
        setTextSize();
    }

    /**
     * Applies the single size from FontSizes.getHalfMiddleFontSize to each bound text view, the
     * score input included; this runs from initView and on every FontSizeSetting event.
     */
    private void setTextSize() {
        int textSize = FontSizes.getHalfMiddleFontSize();
        tvQuestionAnswer.setTextSize(textSize);
        tvEstimateQuestion.setTextSize(textSize);
        tvPosition.setTextSize(textSize);
        tvPositionDes.setTextSize(textSize);
        tvQuestionFillScore.setTextSize(textSize);
        tvQuestionFillScoreDes.setTextSize(textSize);
        tvScore.setTextSize(textSize);
        tvTotalScore.setTextSize(textSize);
        etInput.setTextSize(textSize);
        tvMyScore.setTextSize(textSize);
        tvReferenceVersion.setTextSize(textSize);
    }
}
