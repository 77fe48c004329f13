/*
 * Runs a timed mock essay (shenlun) exam screen: reading material sits in a top pager and the
 * questions in a bottom pager, split by a draggable SplitView. Loading takes two requests.
 * fetchData gets answer records, score sections, word limits and a JSON URL into three maps.
 * fetchShenlunResult then downloads that JSON, merges the maps into the exercises and builds both
 * adapters. Nearly every action calls getCurrentExercise, which reads the bottom adapter's list at
 * the pager's current item, so it depends on the pagers being set up. Answers are typed, dictated
 * through the iFlytek recognizer, or appended from photo recognition into one shared editor, and
 * each save uploads a single exercise. A countdown timer and the answer card lead either to a
 * direct record-then-finalize submission or to the HFJG follow-up page.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.bean.EditModeSwitchEvent;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.shenlun.answersheet.ShenLunMockPhotoActivity;
import com.dalrotia.practice.activity.shenlun.base.BaseShenLunHFJGActivity;
import com.dalrotia.practice.adapter.shenlun.mock.MockBottomPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockShenLunAnswerCardAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockTopPagerAdapter;
import com.dalrotia.practice.bean.CropImageArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.ExerciseRecord;
import com.dalrotia.practice.bean.PaperQuestionResponse;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.LimitWord;
import com.dalrotia.practice.bean.shenlun.mock.QuestionScore;
import com.dalrotia.practice.event.BlockQuestionsDoneCountEvent;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.EditDoneSaveEvent;
import com.dalrotia.practice.event.PracticeMovieAnswerEvent;
import com.dalrotia.practice.event.ShenLunPracticeEvent;
import com.dalrotia.practice.event.ViewPagerScrollEvent;
import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.practice.widget.PracticeMorePopupDialog;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.dialog.SubmitPaperFailedDialog;
import com.dalrotia.view.widget.CountUpTextView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;
import com.lanrazo.weixinrecorded.util.VideoManager;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.ActivityStack2;
import unnamed.AnswerCardDialog;
import unnamed.AppUtils2;
import unnamed.ConfirmSubmitDialog2;
import unnamed.DialogHelper2;
import unnamed.DisplayUtils;
import unnamed.ExerciseFlagEvent;
import unnamed.ExerciseUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.LogUtils2;
import unnamed.PageLauncher;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.PracticeRecordStore;
import unnamed.PreferenceStore;
import unnamed.ApiCaller;
import unnamed.ResultStringUtils;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

public class MockShenLunPracticeActivity extends EBaseActivity {
    /**
     * Request code for the camera tips page; a RESULT_OK reply for it opens the photo/album
     * chooser in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 100;

    @BindView(R.id.top_view_pager)
    public ViewPagerFixed topViewPager;
    @BindView(R.id.top_indicator)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(R.id.split)
    public SplitView split;
    @BindView(R.id.bottom_view_pager)
    public ViewPagerFixed bottomViewPager;
    @BindView(R.id.bottom_indicator)
    public CircleIndicator bottomIndicator;
    /**
     * Countdown for the whole paper, configured in setupTimer; its remaining count is saved in
     * onPause and corrected in onResume.
     */
    @BindView(3476)
    public ETimerView timerView;
    /**
     * Per-question elapsed seconds for the tiku bottom bar (origin 1); learnCountUpTextView plays
     * the same role in the other bar.
     */
    @BindView(R.id.countUpTextView)
    public CountUpTextView countUpTextView;
    @BindView(R.id.error_view)
    public EViewErrorView errorView;
    @BindView(R.id.root)
    public RelativeLayout root;
    /**
     * One editor shared by every question: showEditMode loads the current exercise's myInput into
     * it, and saveCurrentInput writes it back and empties it.
     */
    @BindView(R.id.input_answer)
    public EditText inputAnswer;
    @BindView(R.id.input_char_count)
    public TextView inputCharCount;
    @BindView(R.id.max_char_count)
    public TextView maxCharCount;
    /**
     * The visibility of this container serves as the edit-mode state across the class. Back press,
     * swipe detection, keyboard changes and the timeout handler all branch on whether it is
     * VISIBLE.
     */
    @BindView(R.id.edit_area)
    public LinearLayout editArea;
    @BindView(R.id.perExerciseCountUpRl)
    public RelativeLayout perExerciseCountUpRl;
    @BindView(R.id.ll_more)
    public LinearLayout ll_more;
    @BindView(3859)
    public RelativeLayout textInputArea;
    @BindView(R.id.ll_split_top)
    public LinearLayout llSplitTop;
    @BindView(R.id.see_ti_gan)
    public ImageView seeTiGan;
    @BindView(R.id.tv_shenlun_hint)
    public TextView tvShenLunHint;
    @BindView(R.id.mic_phone)
    public ImageView micPhoneBtn;
    @BindView(R.id.flag)
    public ImageView flag;
    @BindView(R.id.draft_paper_ll)
    public LinearLayout draftPaperLl;
    @BindView(R.id.draft_paper)
    public ImageView draftPaper;
    @BindView(R.id.currentPosition)
    public TextView currentPosition;
    @BindView(R.id.collect_ll)
    public RelativeLayout collectRl;
    @BindView(R.id.learn_countUpTextView)
    public CountUpTextView learnCountUpTextView;
    @BindView(R.id.learn_currentPosition)
    public TextView learnCurrentPosition;
    @BindView(R.id.learn_flag)
    public ImageView learnFlag;
    @BindView(R.id.learn_bottom)
    public LinearLayout learnBottom;
    @BindView(R.id.tiku_bottom)
    public LinearLayout tikuBottom;
    @BindView(3975)
    public TextView title;
    @BindView(R.id.rl_handler)
    public RelativeLayout rlHandler;
    /**
     * First-run guide overlay; tapping it hides it and calls showEditMode again, which then opens
     * the editor.
     */
    @BindView(3163)
    public ImageView inputAnswerGreenHandGuide;
    /**
     * Converted to px in adjustSplitLayout as the space reserved below the split handle while the
     * keyboard is open.
     */
    public int minSplitTopDp = 122;
    public int minSplitBottomDp = 95;

    public LinearLayout voiceInputView;//语音输入控件
    public boolean voiceInputShown = false;//语音输入面板是否展开
    public boolean editModeOn;//是否进入编辑模式
    /**
     * When true, keyboard height changes no longer resize the split in onKeyboardChange.
     */
    public boolean keyboardAutoHandled = false;

    /**
     * Last soft-keyboard height in px, as reported by the ImmersionBar keyboard listener.
     */
    public int keyboardHeight;
    /**
     * Full height of the split view, measured once after the first layout pass in initListener.
     */
    public int splitHeight;

    public DoPaperArgument paperArgument;
    public GestureDetector gestureDetector;
    /**
     * Reset each time the answer card opens; the gesture detector waits more than 1000 ms after
     * that before a swipe may reopen it, so one long swipe does not stack dialogs.
     */
    public long startTimeMillis = System.currentTimeMillis();

    // 是否输入达到最大字符,长时间一直输入，只提醒一次
    public HashMap<String, Integer> inputCountMap = new HashMap<>();
    /**
     * Set from the keyboard height at the first popup, so the voice panel takes the same space the
     * keyboard used.
     */
    public int voiceInputHeight;
    public SpeechRecognizer speechRecognizer;
    public ConfirmSubmitDialog2 confirmSubmitDialog;
    public TextView voiceInputButton;
    public ImageView voiceInputReadyIcon, voiceInputIngIcon, voiceInputErrorIcon;
    /**
     * Declared as HashMap but created as LinkedHashMap, so keys stay in arrival order. A repeated
     * sn replaces its earlier text in place, and sentence order is kept when the results are
     * joined.
     */
    public HashMap<String, String> recognizedResults = new LinkedHashMap<>();
    /**
     * Snapshot of the editor text, taken when voice input starts; appendVoiceResult inserts the
     * joined results into it at cursorPosition and then removes them again.
     */
    public Editable editableText;
    public int cursorPosition;
    /**
     * File path for the camera capture, set in toTakePhotoPage and read when the 10001 result
     * arrives.
     */
    public String photoPath;

    public SubmitPaperFailedDialog submitFailedDialog;
    public int paperType;
    public int subjectId;
    public String workId;
    /**
     * -1 means no pause has been recorded yet, so the first onResume leaves the timer untouched.
     */
    public long pauseTimeMillis = -1, resumeTimeMillis = -1, pausedTotalCount = -1, remainingCount = -1;

    /**
     * Time value from the question response, passed on as the HFJG duration in
     * submitPaperAndFinish.
     */
    public long scoreSectionDuration;
    /**
     * Recolours and updates the character count after every edit and warns once per question when
     * the word limit is passed. Example with a limit of 1000: the 1001st character shows the toast
     * and stores 1 for that question_id; the 1002nd stores 2 and shows nothing.
     */
    public TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null when no questions are loaded; the count then keeps the normal colour.
            if (getCurrentExercise() != null) {
                inputCharCount.setTextColor(inputAnswer.getText().toString().length() > getCurrentExercise().maxAllowInputCharCount ? getResources().getColor(R.color.exercise_colorRed) : getResources().getColor(R.color.skin_main_color));
                inputCharCount.setText(String.valueOf(inputAnswer.getText().toString().length()));

                if (s.toString().length() > getCurrentExercise().maxAllowInputCharCount) {
                    // inputCountMap is never cleared in this class, so each question gets one
                    // warning for the life of the screen.
                    if (!inputCountMap.containsKey(getCurrentExercise().question_id)) {
                        ToastUtils3.showToast(getString(R.string.exercise_shenlun_practice_reach_max_char_count));
                        inputCountMap.put(getCurrentExercise().question_id, 1);
                    } else {
                        Integer inputCount = inputCountMap.get(getCurrentExercise().question_id);
                        inputCountMap.put(getCurrentExercise().question_id, inputCount + 1);
                    }


                }
            } else {
                inputCharCount.setTextColor(getResources().getColor(R.color.skin_main_color));
            }
        }
    };
    /**
     * 语音输入状态，初始状态
     */
    public VoiceInputStatus voiceInputStatus = VoiceInputStatus.BE_READY;

    /**
     * Builds the voice panel once, from the keyboard listener at the first keyboard popup. Until
     * then voiceInputView is null, and expandVoiceInputPanel returns without doing anything.
     */
    private void createVoiceInputView(int keyboardHeight) {
        this.voiceInputHeight = keyboardHeight;
        voiceInputView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.exercise_layout_shenlun_voice_input, null);
        voiceInputButton = voiceInputView.findViewById(R.id.voiceInputControlBtn);
        voiceInputReadyIcon = voiceInputView.findViewById(R.id.iv_voice_input_be_ready);
        voiceInputIngIcon = voiceInputView.findViewById(R.id.iv_voice_input_ing);
        voiceInputErrorIcon = voiceInputView.findViewById(R.id.iv_voice_input_error);
        // Loads the animated GIF shown while recognition is running.
        Glide.with(this).asGif().load(R.mipmap.ic_voice_input_ing).into(voiceInputIngIcon);
        // The panel is added to the edit area at height 0 rather than GONE, so expanding and
        // collapsing it only changes its layout height.
        editArea.addView(voiceInputView);
        ViewGroup.LayoutParams layoutParams = voiceInputView.getLayoutParams();
        layoutParams.height = 0;
        voiceInputView.setLayoutParams(layoutParams);
        voiceInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVoiceButtonClick();
            }
        });

        setVoiceButtonBackground();//设置按钮的背景
        setReadyIconBackground();//设置语音背景图
    }


    /**
     * When the app moves to the background while this screen is on top, the open editor's text is
     * uploaded without leaving edit mode.
     */
    public AppConfig.BackgroundListener configChangeListener = new AppConfig.BackgroundListener() {
        @Override
        public void onBackground() {
            if (mActivity == null) {
                return;
            }

            if (ActivityStack2.isTopActivity(mActivity)) {
                saveEditAreaInput();
            }
        }
    };

    @OnClick({R.id.back, R.id.save_answer, R.id.draft_paper_ll, R.id.font_size_ll, R.id.flagRl, R.id.learn_flagRl, R.id.answerCardRl, R.id.learn_answerCardRl, R.id.camera, R.id.perExerciseCountUpRl, R.id.mic_phone, R.id.see_ti_gan, R.id.ll_more})
    public void onClick(View view) {
        // Back and save_answer both go through onBackPressedSupport. With the editor open, that
        // closes it and saves; otherwise it reports block counts and finishes.
        int id = view.getId();
        if (id == R.id.back || id == R.id.save_answer) {
            onBackPressedSupport();
        } else if (id == R.id.draft_paper_ll) {
            showDraftPaper();
        } else if (id != R.id.font_size_ll && id != R.id.flagRl) {
            // learn_flagRl toggles the flag; the answer-card buttons of both bottom bars open the
            // same dialog.
            if (id == R.id.learn_flagRl) {
                toggleFlag();
            } else if (id == R.id.answerCardRl) {
                showAnswerCard();
            } else if (id == R.id.learn_answerCardRl) {
                showAnswerCard();
            } else if (id == R.id.camera) {
                checkCameraPermission();
            } else if (id == R.id.mic_phone) {
                toggleVoiceInput();
            } else if (id == R.id.see_ti_gan) {
                hideEditArea();
            } else if (id == R.id.ll_more) {
                showMorePopup();
            }
        }
    }

    private void toggleFlag() {
        // Flagging is applied locally at once; unflagging waits for the server in cancelFlag.
        Exercise exercise = getCurrentExercise();
        if (exercise == null) return;
        if (exercise.isFlagged()) {
            cancelFlag(exercise);
        } else {
            flagQuestion(exercise);
        }
    }

    private void flagQuestion(Exercise exercise) {
        // Updates the exercise and both flag icons, then posts ExerciseFlagEvent so other views
        // refresh. Unlike cancelFlag, this method makes no request itself.
        exercise.setFlagged(true);
        flag.setActivated(true);
        learnFlag.setActivated(true);
        EventBus.getDefault().post(new ExerciseFlagEvent(exercise));
    }

    private void cancelFlag(Exercise exercise) {
        // The flag is cleared only on responseCode 0. ExerciseFlagEvent is posted after any server
        // reply, success or not, so listeners re-read the current state; a network failure posts
        // nothing.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().cancelFlag(AppConfig.getUserId(), exercise.question_id, paperArgument.getRecord_id(), paperArgument.getOrgin()), new JsonResponseHandler() {
            @Override
            public void onFailed(int responseCode, String msg) {
                dismissLoadingDialog();
                ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String response) {
                dismissLoadingDialog();
                if (responseCode == 0) {
                    exercise.setFlagged(false);
                    flag.setActivated(false);
                    learnFlag.setActivated(false);
                } else {
                    ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
                }
                EventBus.getDefault().post(new ExerciseFlagEvent(exercise));
            }
        });
    }

    private void showDraftPaper() {
        // Passes the exercise's own paths and undoPaths, so each question keeps its own draft
        // drawing.
        Exercise exercise = getCurrentExercise();
        if (exercise != null) {
            PageLauncher.openExerciseDraftPaper(mActivity, exercise.paths, exercise.undoPaths);
        }
    }

    /**
     * 键盘已弹出或正在编辑时收起键盘，否则切换编辑模式标记
     */
    private void toggleInputMode() {
        // With the keyboard hidden and the editor closed, only the editModeOn flag flips;
        // otherwise the keyboard is hidden and the flag stays as it is.
        if (!KeyboardUtils.isKeyboardShown(this) && editArea.getVisibility() != View.VISIBLE) {
            editModeOn = !editModeOn;
            return;
        }
        KeyboardUtils.hideKeyboard(this);
    }

    private void toggleVoiceInput() {
        // The hide branch goes through hideEditArea, which closes the voice panel, stops
        // recognition, closes the editor and saves the answer.
        if (voiceInputShown) {
            hideEditArea();
        } else {
            expandVoiceInputPanel();
        }
    }

    private void expandVoiceInputPanel() {
        if (voiceInputView == null) {
            return;
        }
        // Keyboard handling is switched off while the soft keyboard is hidden and on again
        // afterwards. voiceInputShown is set below before a later "keyboard closed" report can
        // arrive, so that report does not call hideEditArea.
        mImmersionBar.keyboardEnable(false).init();
        if (KeyboardUtils.isKeyboardShown(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        mImmersionBar.keyboardEnable(true).init();
        ViewGroup.LayoutParams layoutParams = voiceInputView.getLayoutParams();
        layoutParams.height = voiceInputHeight;
        voiceInputView.setLayoutParams(layoutParams);
        voiceInputShown = true;
        micPhoneBtn.setActivated(true);
    }

    private void hideVoiceInputPanel() {
        // Requires voiceInputView to exist. hideEditArea only calls this when voiceInputShown is
        // true, which expandVoiceInputPanel sets only after the view exists.
        ViewGroup.LayoutParams layoutParams = voiceInputView.getLayoutParams();
        layoutParams.height = 0;
        voiceInputView.setLayoutParams(layoutParams);
        voiceInputShown = false;
        micPhoneBtn.setActivated(false);
        // 点击收起语音输入时，停止继续识别
        if (speechRecognizer != null && voiceInputStatus == VoiceInputStatus.ING) {
            stopVoiceInput(VoiceInputStatus.BE_READY);
        }
    }

    /**
     * Every touch goes to the gesture detector first and then to normal dispatch, so a swipe is
     * seen even when the pagers consume it; the detector's return value is ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 最后一页左滑打开答题卡
     **/
    class noScrollGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * distanceX > 0 means the finger moves left. The card opens on the last question, with the
         * editor closed, when horizontal travel exceeds vertical travel by more than 10 px and
         * more than 1000 ms have passed since the card last opened. Example: distanceX 15 and
         * distanceY 3 give 12, which passes.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // No adapter until the questions are downloaded; isLastPage would fail on a null
            // adapter.
            if (bottomViewPager.getAdapter() == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            boolean editShown = editArea.getVisibility() == View.VISIBLE;
            if (!editShown) {
                if (isLastPage() && distanceX > 0
                        && Math.abs(distanceX) - Math.abs(distanceY) > 10
                        && System.currentTimeMillis() - startTimeMillis > 1000) {
                    showAnswerCard();
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    public boolean isLastPage() {
        // Assumes the adapter is set; the gesture handler checks that before calling.
        return bottomViewPager.getCurrentItem() == bottomViewPager.getAdapter().getCount() - 1;
    }

    private void showAnswerCard() {
        // Restarts the swipe cool-down so the gesture that opened the card cannot immediately
        // reopen it.
        startTimeMillis = System.currentTimeMillis();
        // A new dialog is built on each call and kept in answerCardDialog, so submitMockPaper can
        // dismiss it later.
        answerCardDialog = new AnswerCardDialog(this, paperArgument.getPaperName(), getExerciseList());
        answerCardDialog.setOnItemClickListener(new MockShenLunAnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {
                answerCardDialog.dismiss();
                ViewPagerScrollEvent event = new ViewPagerScrollEvent();
                // question_number is treated as 1-based: question 3 scrolls to pager index 2,
                // through onViewPagerScrollEvent.
                event.setTargetIndex(exercise.question_number - 1);
                EventBus.getDefault().post(event);
            }
        });
        answerCardDialog.setOnSubmitPaperClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrConfirm();
            }
        });
        setAnswerCardCheckText();
        answerCardDialog.show();
    }

    /**
     * The most recent answer card, checked and dismissed after a successful submitMockPaper.
     */
    public AnswerCardDialog answerCardDialog;

    /**
     * 设置答题卡提交按钮的文字
     */
    public void setAnswerCardCheckText() {
        // Labels the card's submit button with the check-question text; tapping it runs
        // submitOrConfirm.
        answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
    }

    /**
     * 提交试卷，显示失败的对话框
     */
    private void showSubmitFailedDialog() {
        // One dialog instance is reused. It is not shown when already visible or when the activity
        // is finishing, and a BadTokenException from a dead window is swallowed.
        if (submitFailedDialog == null) {
            submitFailedDialog = new SubmitPaperFailedDialog(this);
        }
        if (!submitFailedDialog.isShowing() && !isFinishing()) {
            try {
                submitFailedDialog.show();
            } catch (WindowManager.BadTokenException e) {
                // 捕捉BadTokenException
            }
        }
    }

    private void adjustSplitLayout() {
        // Leaves room below the handle for the minimum bottom area plus the keyboard. Example: if
        // dpToPx(122) is 244, the keyboard is 600 and the handle is 40, minBottom = 244 + 600 - 40
        // - 10 = 794; with splitHeight 1600 the top part becomes 806.
        int minBottom = DisplayUtils.dpToPx(minSplitTopDp) + keyboardHeight - split.getHandleHeight() - 10;
        split.setSplitTopHeight(splitHeight - minBottom);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveTimerState();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.setOrigin(paperType);
        AppConfig.setChannel(subjectId);
        restoreTimerState();
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_mock_shenlun_practice;
    }

    @Override
    public void initData() {
        paperType = AppConfig.getOrigin();
        subjectId = AppConfig.getChannel();
        paperArgument = (DoPaperArgument) getIntent().getSerializableExtra("shenlun_practice_arguments");
        workId = paperArgument.getWorkId();

        loadExtraData();
        initTimerAndCounters();
        fetchData();
    }

    private void initTimerAndCounters() {
        // Origin 1 uses the tiku per-question counter; every other origin uses the learn counter.
        setupTimer();
        if (AppConfig.getOrigin() == 1) {
            setupTikuCountUp();
        } else {
            setupLearnCountUp();
        }
    }

    public void setupTimer() {
        // Counts down from the paper's start time to its stop time.
        int startTime = paperArgument.getStartTime();
        int endTime = paperArgument.getEndTime();

        EDynamicConfig.Builder dynamicConfigBuilder = new EDynamicConfig.Builder();

        dynamicConfigBuilder.setCountDown(true).setShowSecond(true).setTotalStartTime(startTime).setStopTime(endTime);

        timerView.setConfig(dynamicConfigBuilder.build());

        timerView.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                timerView.destoryTime();

                if (editArea != null && editArea.getVisibility() == View.VISIBLE) {
                    String myShenlunInput = inputAnswer.getText().toString().trim();
                    Exercise exercise = getCurrentExercise();
                    exercise.myInput = myShenlunInput;
                }

                // Without any HFJG-eligible question, the paper is submitted directly with
                // needSubmitRecords true, so failures show the retry dialog. Otherwise the HFJG
                // page opens, but only if this screen is on top.
                boolean noNeedSecondStep = !ExerciseUtils.hasHfjgEligible(getExerciseList());
                if (noNeedSecondStep) {
                    submitPaper(true);
                } else if (ActivityStack2.isTopActivity(MockShenLunPracticeActivity.this)) {
                    submitPaperAndFinish();
                }
            }
        });

        timerView.start();
    }

    public void saveTimerState() {
        // Needs the bound timer view; restoreTimerState uses both values saved here.
        if (timerView != null) {
            pauseTimeMillis = System.currentTimeMillis();
            pausedTotalCount = timerView.getTotalCount();
        }
    }

    public void restoreTimerState() {
        // Example: paused at 1800 and resumed 125.9 s later; integer division gives 125, so the
        // timer resumes at 1675. The partial second is dropped.
        if (timerView != null && pauseTimeMillis != -1) {
            resumeTimeMillis = System.currentTimeMillis();
            long countDown = (resumeTimeMillis - pauseTimeMillis) / 1000;
            remainingCount = pausedTotalCount - countDown;
            timerView.setTotalCount((int) remainingCount);
        }
    }

    public void setupTikuCountUp() {
        // Each tick adds one second to whichever exercise is showing, so time accrues per
        // question. The display caps at 999 through the max-value string and turns red after 60 s;
        // for example, a duration of 61 is shown in red.
        countUpTextView.setOnTickListener(count -> {
            Exercise exercise = getCurrentExercise();
            if (exercise == null) return;

            exercise.duration++;
            //最多显示999
            if (exercise.duration > 999) {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, exercise.duration));
            }

            //超过60秒显示红色
            if (exercise.duration <= 60) {
                countUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
            } else {
                countUpTextView.setTextColor(getResources().getColor(R.color.exercise_colorRed));
            }
        });
        countUpTextView.start();
    }

    private void setupLearnCountUp() {
        // Same per-question timing as setupTikuCountUp, drawn in the learn bottom bar.
        learnCountUpTextView.setOnTickListener(count -> {
            Exercise exercise = getCurrentExercise();
            if (exercise == null) return;

            exercise.duration++;
            //最多显示999
            if (exercise.duration > 999) {
                learnCountUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                learnCountUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, exercise.duration));
            }

            //超过60秒显示红色
            if (exercise.duration <= 60) {
                learnCountUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
            } else {
                learnCountUpTextView.setTextColor(getResources().getColor(R.color.exercise_colorRed));
            }
        });
        learnCountUpTextView.start();
    }

    public void fetchData() {
        // First of two loading requests. The loading dialog stays up through the JSON download in
        // fetchShenlunResult, and the error view's retry button calls this method again.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getPaperQuestions(paperArgument.getPaperId(), AppConfig.getUserId(), paperArgument.getRecord_sub_id(), paperArgument.getOrgin()), new JsonResponseHandler() {
            @Override
            public void onFailed(int responseCode, String msg) {
                super.onFailed(responseCode, msg);
                dismissLoadingDialog();
                showError(responseCode);
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String response) {
                // The error view is hidden on any server reply; failure paths show it again.
                errorView.setVisibility(View.GONE);
                if (responseCode == 0 && !TextUtils.isEmpty(response)) {
                    parseQuestionResponse(response);
                } else {
                    dismissLoadingDialog();
                    showError(1);
                }
            }
        });
    }


    public void parseQuestionResponse(String response) {
        // Fills three maps keyed by question_id for applyExerciseRecords to use after the
        // download. Each map is cleared only when its list is present, so a retry replaces the old
        // entries. scoreSectionDuration keeps its previous value when the response gives 0. A
        // missing json_url ends in error code 1.
        PaperQuestionResponse parsePaperQuestionResponse = JsonUtils.fromJson(response, PaperQuestionResponse.class);

        if (parsePaperQuestionResponse != null && parsePaperQuestionResponse.getExer_recode() != null) {
            exerciseRecordMap.clear();
            for (ExerciseRecord exerciseRecord : parsePaperQuestionResponse.getExer_recode()) {
                exerciseRecordMap.put(exerciseRecord.getQuestion_id(), exerciseRecord);
            }
        }

        // 分数区域
        if (parsePaperQuestionResponse != null && parsePaperQuestionResponse.getScore_section() != null) {
            questionScoreMap.clear();
            for (QuestionScore questionScore : parsePaperQuestionResponse.getScore_section()) {
                questionScoreMap.put(questionScore.getQuestion_id(), questionScore);
            }
        }
        //每个题目限定字数
        if (parsePaperQuestionResponse != null && parsePaperQuestionResponse.getQuestion_limit_word() != null) {
            limitWordMap.clear();
            for (LimitWord limitWord : parsePaperQuestionResponse.getQuestion_limit_word()) {
                limitWordMap.put(limitWord.getQuestion_id(), limitWord);
            }
        }
        if (parsePaperQuestionResponse != null && parsePaperQuestionResponse.getScore_section_duration() != 0) {
            scoreSectionDuration = parsePaperQuestionResponse.getScore_section_duration();//提交的用时
        }

        //下载申论试题内容
        if (parsePaperQuestionResponse != null && !TextUtils.isEmpty(parsePaperQuestionResponse.getJson_url())) {
            fetchShenlunResult(parsePaperQuestionResponse.getJson_url());
        } else {
            dismissLoadingDialog();
            showError(1);
        }
    }

    public void fetchShenlunResult(String url) {
        // Downloads the question and material JSON from the given URL. Records must be applied
        // before setupPagers so the adapters receive filled exercises, and jumpToBlock must follow
        // setupPagers because it reads the bottom adapter.
        callEnqueue(getPelvavexApi().getShenlunResult(url), new SimpleCallBackB() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();

                errorView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(result)) {
                    ShenlunResult shenlunResult = JsonUtils.fromJson(result, ShenlunResult.class);
                    if (shenlunResult != null) {
                        //回填作答记录
                        applyExerciseRecords(shenlunResult);
                        //记录题目总数
                        PracticeRecordStore.getInstance().setQuestionCount(shenlunResult.getQuestion().size());

                        setupPagers(shenlunResult);
                        jumpToBlock(paperArgument.getBlockId());
                    } else {
                        showError(1);
                    }

                } else {
                    showError(1);
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                super.onFailed(responseCode, msg);
                dismissLoadingDialog();
                showError(responseCode);
            }
        });
    }

    public void setupPagers(ShenlunResult result) {
        // The top pager gets the materials and the bottom pager the questions; getExerciseList
        // later reads the questions back from the bottom adapter. The dot indicator is hidden when
        // there is only one question.
        split.setVisibility(View.VISIBLE);
        MockTopPagerAdapter topPagerAdapter = new MockTopPagerAdapter(getSupportFragmentManager(), result.getMaterial(), workId);
        topViewPager.setAdapter(topPagerAdapter);
        topIndicator.bindViewPager(topViewPager);
        MockBottomPagerAdapter bottomPagerAdapter = new MockBottomPagerAdapter(getSupportFragmentManager(), result.getQuestion(), workId);
        bottomViewPager.setAdapter(bottomPagerAdapter);
        bottomIndicator.setViewPager(bottomViewPager);
        // 只有一道题时隐藏指示器
        if (result.getQuestion() != null && result.getQuestion().size() == 1) {
            bottomIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到指定块
     *
     * @param targetBlockId 目标块id
     */
    public void jumpToBlock(String targetBlockId) {
        // An empty id returns before any position is shown. Otherwise the first exercise whose
        // block_id matches is selected without animation; with no match the pager stays where it
        // is. The position is then written directly, so the header is filled even when no page
        // change is reported.
        if (TextUtils.isEmpty(targetBlockId)) return;

        ArrayList<Exercise> exerciseList = getExerciseList();
        for (int i = 0; i < exerciseList.size(); i++) {
            Exercise exercise = exerciseList.get(i);
            if (targetBlockId.equals(exercise.block_id)) {
                bottomViewPager.setCurrentItem(i, false);
                break;
            }
        }
        int currentItem = bottomViewPager.getCurrentItem();
        if (exerciseList.size() > currentItem) {
            Exercise currentExercise = exerciseList.get(currentItem);
            showQuestionPosition(currentExercise, exerciseList.size());
        }
    }

    public void showQuestionPosition(Exercise exercise, int questionCount) {
        // The title changes only when the exercise has a block name; otherwise the previous title
        // stays.
        if (!TextUtils.isEmpty(exercise.block_name)) {
            title.setText(exercise.block_name);
        }
        if (AppConfig.getOrigin() == 1) {
            showTikuPosition(exercise, questionCount);
        } else {
            showLearnPosition(exercise, questionCount);
        }
    }

    public void showTikuPosition(Exercise exercise, int questionCount) {
        currentPosition.setText(getString(R.string.exercise_practice_current_position, exercise.question_number, questionCount));
        flag.setActivated(exercise.isFlagged());
    }

    public void showLearnPosition(Exercise exercise, int questionCount) {
        learnCurrentPosition.setText(getString(R.string.exercise_practice_current_position, exercise.question_number, questionCount));
        learnFlag.setActivated(exercise.isFlagged());
    }

    public void showError(int errorCode) {
        // The code is handed to the error view. Back leaves the screen, and retry restarts from
        // fetchData, the first of the two requests.
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder();
        builder.setBackVisible(true).setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        }).setErrorCode(errorCode).setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
        errorView.setConfig(builder.build());
    }

    @Override
    public void initImmersionBar() {
        // The keyboard listener drives edit mode. The first popup creates the voice panel, a popup
        // while the panel is open collapses it, and a close with no voice panel leaves edit mode
        // and saves. The height is stored on every change, and the split is resized while the
        // editor is open.
        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.exercise_white)
                .keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {    // 软键盘显示与隐藏的监听方法
                if (isPopup && voiceInputView == null) {
                    createVoiceInputView(keyboardHeight);
                }

                //键盘弹出时收起语音输入面板
                if (isPopup && voiceInputShown) {
                    hideVoiceInputPanel();
                }

                //键盘收起且没有语音输入面板时退出编辑
                if (!isPopup && !voiceInputShown) {
                    hideEditArea();
                }

                MockShenLunPracticeActivity.this.keyboardHeight = keyboardHeight;
                if (editArea.getVisibility() == View.VISIBLE && !keyboardAutoHandled) {
                    adjustSplitLayout();
                }
            }

        }).init();
    }

    @Override
    public void initListener() {
        // Guarded against double registration; unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bottomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Fires for any page movement, including programmatic scrolls, so the editor is closed
            // and its text saved before another question shows.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 滑动时收起编辑区
                hideEditArea();
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes the same list the adapter holds.
                ArrayList<Exercise> exerciseList = getExerciseList();
                if (exerciseList != null && exerciseList.size() > 0) {
                    Exercise currentExercise = exerciseList.get(position);
                    showQuestionPosition(currentExercise, exerciseList.size());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Measured once, then the listener removes itself, so later keyboard-driven resizes do not
        // overwrite the full height adjustSplitLayout relies on.
        split.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                splitHeight = split.getHeight();
                split.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //保证在编辑模式下点事区域不可点
        editArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        inputAnswer.addTextChangedListener(inputTextWatcher);

        inputAnswerGreenHandGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputAnswerGreenHandGuide.setVisibility(View.GONE);
                showEditMode();
            }
        });

        registerConfigListener();
    }

    public void registerConfigListener() {
        // Added here in initListener and removed in onDestroy through unregisterConfigListener.
        AppConfig.addListener(configChangeListener);
    }

    public void unregisterConfigListener() {
        AppConfig.removeListener(configChangeListener);
    }

    @Override
    public void initView() {
        // A video token is fetched once when VideoManager has none.
        if (VideoManager.getInstance().getToken() == null) {//获取token
            VideoUrlUtils.fetchToken();
        }
        //初始化富文本缓存目录
        RichText.initCacheDir(getApplicationContext());

        timerView.setVisibility(View.VISIBLE);
        perExerciseCountUpRl.setVisibility(View.VISIBLE);
        draftPaperLl.setVisibility(View.GONE);
        collectRl.setVisibility(View.INVISIBLE);
        // Created here; dispatchTouchEvent calls it without a null check, so this must run before
        // touches arrive.
        gestureDetector = new GestureDetector(this, new noScrollGestureDetector());

        // Initial hint size; onFontSizeChangeEvent later replaces it with half of the chosen px
        // size.
        int fontSize = FontSizes.getHalfMiddleFontSize();
        tvShenLunHint.setTextSize(fontSize);

        speech();//配置语音环境

        resetSplitHandleIcon();

        //skin_main_color随主题色设置更改
        setTopIndicatorColor();

        setBottomIndicatorStyle();

        setHintTextColor();

        setFlagIcons();//设置标记

        setMicIcon();//设置语音按钮图标

        updateBottomBarVisibility();//学习和题库的切换布局
    }

    public void updateBottomBarVisibility() {
        // Same origin-1 test as initTimerAndCounters and showQuestionPosition, so the visible bar
        // matches the counter that is running.
        boolean isTiku = AppConfig.getOrigin() == 1;
        if (isTiku) {
            tikuBottom.setVisibility(View.VISIBLE);
            learnBottom.setVisibility(View.GONE);
        } else {
            tikuBottom.setVisibility(View.GONE);
            learnBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setFlagIcons() {
        flag.setImageResource(R.drawable.selector_flag_activated);
        learnFlag.setImageResource(R.drawable.selector_flag_activated);
    }

    private void setMicIcon() {
        micPhoneBtn.setImageResource(R.drawable.selector_voice_input_micphone);
    }

    private void setHintTextColor() {
        if (tvShenLunHint != null) {
            tvShenLunHint.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        }
    }

    private void setBottomIndicatorStyle() {
        if (bottomIndicator != null) {
            bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
        }
    }

    private void setTopIndicatorColor() {
        if (topIndicator != null) {
            topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
        }
    }

    private void resetSplitHandleIcon() {
        if (split.handleButton != null) {
            split.handleButton.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        }
    }

    private void speech() {
        // Parameters are set only when initialisation reports code 0; any other code shows a toast
        // with that code. Results are requested as JSON, which appendVoiceResult parses for its
        // "sn" field, and the recorded audio is written as a wav under the cache directory.
        speechRecognizer = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code == 0) {
                    speechRecognizer.setParameter("params", null);
                    speechRecognizer.setParameter("engine_type", "cloud");
                    speechRecognizer.setParameter("result_type", "json");
                    speechRecognizer.setParameter("language", "zh_cn");
                    speechRecognizer.setParameter("accent", "mandarin");
                    speechRecognizer.setParameter("vad_bos", "10000");
                    speechRecognizer.setParameter("vad_eos", "10000");
                    speechRecognizer.setParameter("asr_ptt", "1");
                    speechRecognizer.setParameter("audio_format", "wav");
                    speechRecognizer.setParameter("asr_audio_path", AppUtils2.getCacheDirPath(MockShenLunPracticeActivity.this) + "/msc/speechRecognizer.wav");

                } else {
                    ToastUtils3.showToast(getString(R.string.exercise_voice_input_create_failed, code));
                }
            }
        });
    }

    /**
     * 点击切换按钮
     */
    private void onVoiceButtonClick() {
        // BE_READY and ERROR both start listening. Only ING stops, returning to BE_READY. The
        // state moves to ING from onBeginOfSpeech, not when listening starts.
        if (voiceInputStatus == VoiceInputStatus.BE_READY) {
            //开启语音输入
            startVoiceInput();
        } else if (voiceInputStatus == VoiceInputStatus.ING) {
            //点击完成开始语义识别
            stopVoiceInput(VoiceInputStatus.BE_READY);
        } else if (voiceInputStatus == VoiceInputStatus.ERROR) {
            //点击重新输入,
            startVoiceInput();
        }

    }

    private void checkCameraPermission() {
        // Once the tips page has been marked never-show, the chooser opens directly; otherwise the
        // tips page opens first and its OK result leads to the chooser.
        if (PreferenceStore.getBoolean("camera_input_tips_never_show", false)) {
            showSelectDialog();
        } else {
            PageLauncher.openMockShenLunCameraTips(this, CAMERA_REQUEST_CODE);
        }
    }


    /**
     * Example: a size_px of 32 sets the hint to 16.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting font) {
        int fontSizeValue = font.getFontSize().size_px / 2;
        tvShenLunHint.setTextSize(fontSizeValue);
    }


    /**
     * Only type 0 is handled, and it toggles input mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoexerciseEvent(DoExerciseEvent event) {
        if (event.type == 0) {
            toggleInputMode();
        }
    }


    /**
     * Also reached from answer-card item clicks; the scroll is animated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerScrollEvent(ViewPagerScrollEvent event) {
        if (bottomViewPager != null) {
            bottomViewPager.setCurrentItem(event.getTargetIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeMovieAnswer(PracticeMovieAnswerEvent event) {

        startRecordFromMovie();
    }

    /**
     * Asks for audio, storage and camera permissions and calls startRecord only from the granted
     * callback; a denial does nothing.
     */
    private void startRecordFromMovie() {
        //权限申请
        PermissionHelper.with(mActivity)
                .request()
                .permissions(
                        PermissionNames.Group.recordAudio,
                        PermissionNames.Group.storage,
                        PermissionNames.Group.camera)
                .rationale(new PermissionRationale())
                .onGranted(permissionsGranted -> {
                    //跳转录像页面
                    startRecord();
                })
                .onDenied(permissionsDenied -> {
                })
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShenLunPracticeEvent(ShenLunPracticeEvent event) {
        // Flag "1" opens the editor, "2" opens it and then the voice panel, and "3" starts the
        // camera flow.
        if (event.getType() == 0) {
            if (event.getFlag().equals("1")) {
                showEditMode();
            } else if (event.getFlag().equals("2")) {
                showEditModeDelayed();
            } else if (event.getFlag().equals("3")) {
                checkCameraPermission();
            }
        }
    }

    private void showEditModeDelayed() {
        // toggleVoiceInput runs 1000 ms later. expandVoiceInputPanel needs voiceInputView, which
        // exists only after a keyboard popup such as the one showEditMode requests.
        showEditMode();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleVoiceInput();
            }
        }, 1000);
    }

    private void showEditMode() {
        // The first call ever only shows the guide and sets the preference; the guide's click
        // listener calls this again to open the editor. getCurrentExercise must be non-null here.
        boolean firstShow = !PreferenceStore.getBoolean("shenlun_input_answer_green_hand_guide_showed", false);
        if (firstShow) {
            inputAnswerGreenHandGuide.setVisibility(View.VISIBLE);
            PreferenceStore.putBoolean("shenlun_input_answer_green_hand_guide_showed", true);
            return;
        }
        if (!editModeOn) {
            editModeOn = true;
        }
        tvShenLunHint.setVisibility(View.GONE);
        editArea.setVisibility(View.VISIBLE);
        inputAnswer.setText(getCurrentExercise().myInput);
        inputAnswer.requestFocus();//获取焦点

        int length = inputAnswer.getText().toString().trim().length();
        // Saved answers are stored trimmed, so the trimmed length normally puts the cursor at the
        // end.
        inputAnswer.setSelection(length);
        inputCharCount.setText(String.valueOf(length));
        maxCharCount.setText(getString(R.string.exercise_shenlun_practice_max_char_count, String.valueOf(getCurrentExercise().maxAllowInputCharCount)));
        KeyboardUtils.showKeyboard(this);
        // 1 on entering edit mode; hideEditArea posts 0 on leaving.
        EventBus.getDefault().post(new EditModeSwitchEvent(1));
    }

    public void hideEditArea() {
        // Does nothing unless the editor is visible. That makes the repeated calls from
        // onPageScrolled and from the keyboard-closed report after hideKeyboard harmless. The
        // answer is saved only after the keyboard and voice panel are closed.
        if (editArea == null) {
            return;
        }
        if (editArea.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new EditModeSwitchEvent(0));
            tvShenLunHint.setVisibility(View.VISIBLE);
            editArea.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(this);
            //键盘里面有语音输入收起语音输入
            if (voiceInputShown) {
                // 点击收起键盘时，停止继续识别
                if (speechRecognizer != null && voiceInputStatus == VoiceInputStatus.ING) {
                    stopVoiceInput(VoiceInputStatus.BE_READY);
                }
                hideVoiceInputPanel();
            }
            saveCurrentInput();
        }
    }

    private void saveCurrentInput() {
        // Stores the trimmed text, uploads only this exercise and clears the editor, so the next
        // question starts empty until showEditMode loads its own answer.
        String myShenlunInput = inputAnswer.getText().toString().trim();
        Exercise exercise = getCurrentExercise();
        exercise.myInput = myShenlunInput;
        saveExercise(exercise);
        EventBus.getDefault().post(new EditDoneSaveEvent());
        inputAnswer.setText("");
    }

    public void saveEditAreaInput() {
        // Like saveCurrentInput but leaves the editor open and filled and posts no event; used
        // when the app goes to the background.
        if (editArea == null) {
            return;
        }
        if (editArea.getVisibility() == View.VISIBLE) {
            String myShenlunInput = inputAnswer.getText().toString().trim();
            Exercise exercise = getCurrentExercise();
            exercise.myInput = myShenlunInput;
            saveExercise(exercise);
        }
    }

    //提交试卷，可高分精改时先弹出确认框
    public void submitOrConfirm() {
        // With no HFJG-eligible question, submitPaper(false) runs and failures appear as toasts.
        // Otherwise the confirm dialog decides.
        ArrayList<Exercise> exercises = getExerciseList();
        //能否高分精改
        boolean noNeedSecondStep = !ExerciseUtils.hasHfjgEligible(exercises);//true 直接提交试卷不经过弹窗
        if (noNeedSecondStep) {
            submitPaper(false);
        } else {
            showConfirmDialog();
        }
    }

    public void showConfirmDialog() {
        //显示提交弹窗
        confirmSubmitDialog = new ConfirmSubmitDialog2(this, getExerciseList());
        confirmSubmitDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMockPaper();
            }
        });
        confirmSubmitDialog.show();
    }

    public void submitMockPaper() {
        // On responseCode 0, the HFJG page is launched first, then both dialogs are dismissed and
        // this activity finishes. Any failure leaves everything open and shows the server message.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().submitMockRecord(paperArgument.getRecord_id(), AppConfig.getUserId(), paperArgument.getMock_subject_id()), new JsonResponseHandler() {

            @Override
            public void onFailed(int responseCode, String msg) {
                super.onFailed(responseCode, msg);

                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String response) {
                dismissLoadingDialog();
                if (responseCode != 0) {
                    ToastUtils3.showToast(msg);
                    return;
                }
                submitPaperAndFinish();
                if (confirmSubmitDialog != null && confirmSubmitDialog.isShowing()) {
                    confirmSubmitDialog.dismiss();
                }
                if (answerCardDialog != null && answerCardDialog.isShowing()) {
                    answerCardDialog.dismiss();
                }
                finish();
            }
        });

    }

    public void submitPaperAndFinish() {
        //设置时间和题目的开始和结束位置
        paperArgument.setStartTime(timerView.getTotalCount());
        paperArgument.setEndTime(0);//0S作为结束时间

        paperArgument.setHfjgDuration(scoreSectionDuration);//申论高分精改时间
        paperArgument.setPaperQuestionsTotalCount(bottomViewPager.getAdapter().getCount());//申论题目总量
        paperArgument.setOrgin(PaperOrigin.MOCK_EXAM.getValue());
        ArrayList<Exercise> exercises = getExerciseList();
        boolean hasBlock = ExerciseUtils.isBlockDivided(getExerciseList());
        PageLauncher.openBaseShenLunHfjg(this, paperArgument, exercises, hasBlock, hasBlock ? ExerciseUtils.groupByPaperBlocksShenlun(exercises) : null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CAMERA_REQUEST_CODE opens the chooser. 10001 crops the file at photoPath, 10003 crops
        // the returned Uri, 10002 with OK appends recognised text, and 10002 with 1024 shows the
        // returned message. Any exception in the chain is caught and dropped.
        try {
            if ((requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK)) {
                showSelectDialog();
            } else if ((requestCode == 10001 && resultCode == RESULT_OK)) {
                CropImageArgument argument = buildCropArgument();
                PageLauncher.startCropImage(Uri.fromFile(new File(photoPath)), argument, this, MockShenLunInputCropImageActivity.class);
            } else if ((requestCode == 10003 && resultCode == RESULT_OK)) {
                if (data != null && data.getData() != null) {
                    CropImageArgument argument = buildCropArgument();
                    PageLauncher.startCropImage(data.getData(), argument, this, MockShenLunInputCropImageActivity.class);
                }
            } else if (requestCode == 10002 && resultCode == RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("photo_to_text_result");
                    appendRecognizedText(result);
                }
            } else if (requestCode == 10002 && resultCode == 1024) {
                ToastUtils3.showToast(data.getStringExtra("photo_to_text_result"));
            }
        } catch (Exception e) {

        }
    }

    private void appendRecognizedText(String result) {
        // Appends at the end, whatever the cursor position, then saveCurrentInput uploads the
        // combined text and empties the editor.
        String text = inputAnswer.getText().toString();
        inputAnswer.setText(text + result);
        inputAnswer.setSelection(inputAnswer.getText().toString().length());
        saveCurrentInput();
    }

    private CropImageArgument buildCropArgument() {
        // Ties the crop page to this paper, record and the question currently showing.
        CropImageArgument argument = new CropImageArgument();
        argument.setPaperId(paperArgument.getPaperId());
        argument.setRecordId(paperArgument.getRecord_id());
        argument.setQuestionId(getCurrentExercise().question_id);
        return argument;
    }

    private void showSelectDialog() {
        // Bottom sheet that outside touches do not close; each choice dismisses it before acting.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setContentViewLayout(R.layout.exercise_layout_header_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside2(false)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        TextView tv_play_photo = dialog.getTextView(R.id.tv_play_photo);
        TextView tv_album_select = dialog.getTextView(R.id.tv_album_select);
        TextView tv_cancel = dialog.getTextView(R.id.tv_cancel);
        tv_play_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toTakePhotoPage();
            }
        });

        tv_album_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toPickImagePage();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void toPickImagePage() {
        //权限申请
        PermissionHelper.with(mActivity)
                .request()
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissionsGranted -> PageLauncher.pickImage(MockShenLunPracticeActivity.this))
                .onDenied(permissionsDenied -> {
                    // Only a permanent denial shows the rationale dialog, listing the permission
                    // names joined with no separator.
                    if (PermissionHelper.isPermanentlyDenied(mActivity, permissionsDenied)) {
                        List<String> permissionNames = PermissionNames.getPermissionNames(mActivity, permissionsDenied);
                        String permissionHint = mActivity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showRationaleDialog(permissionHint, mActivity);
                    }
                })
                .start();
    }

    private void toTakePhotoPage() {
        //权限申请
        PermissionHelper.with(mActivity)
                .request()
                .permissions(PermissionNames.Group.camera, PermissionNames.Group.storage)
                .rationale(new PermissionRationale())
                .onGranted(permissionsGranted -> {
                    // A fresh timestamped file name in the cache directory, stored before the
                    // camera starts so the result handler can find it.
                    photoPath = AppUtils2.getCacheDirPath(getBaseContext()) + File.separator + System.currentTimeMillis() + ".jpg";
                    PageLauncher.captureImage(MockShenLunPracticeActivity.this, photoPath);
                })
                .onDenied(permissionsDenied -> {
                    if (PermissionHelper.isPermanentlyDenied(mActivity, permissionsDenied)) {
                        List<String> permissionNames = PermissionNames.getPermissionNames(mActivity, permissionsDenied);
                        String permissionHint = mActivity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showRationaleDialog(permissionHint, mActivity);
                    }
                })
                .start();
    }


    private void showMorePopup() {
        // The popup is placed at the bottom edge of ll_more through the showYPosition argument.
        PracticeMorePopupDialog popup = new PracticeMorePopupDialog(buildOldExamBean(), getCurrentExercise());
        popup.setActionListener(new PracticeMorePopupDialog.PopupActionListener() {
            @Override
            public void onFlagClick() {
                //标记或者取消标记
                Exercise currentExercise = getCurrentExercise();
                // The popup icon is set to the opposite of (is_signed == 1 or isFlagged) before
                // toggleFlag runs, so it changes without waiting for cancelFlag's reply.
                Boolean isFlag = currentExercise.is_signed == 1 || currentExercise.isFlagged();
                popup.setFlagActivated(!isFlag);
                toggleFlag();
            }

            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(MockShenLunPracticeActivity.this);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("showYPosition", ll_more.getBottom());
        popup.setArguments(bundle);
        popup.show(transaction, "MorePop");

    }

    public OldExamListItemBean buildOldExamBean() {
        // Returns null for any origin other than 1. The paper id must parse as an int, or parseInt
        // throws.
        if (AppConfig.getOrigin() != 1) {
            return null;
        }
        OldExamListItemBean item = new OldExamListItemBean();
        item.setDownload_url(paperArgument.getDownload_url());
        item.setPaper_id(Integer.parseInt(paperArgument.getPaperId()));
        item.setApp_name(paperArgument.getPaperName());
        item.setPaper_pattern(1);
        item.setPdf_size(paperArgument.getPdf_size());
        return item;
    }

    public Exercise getCurrentExercise() {
        // Null when no questions are loaded; otherwise the pager index must lie within the list.
        ArrayList<Exercise> exercises = getExerciseList();
        if (exercises != null && exercises.size() > 0) {
            return exercises.get(bottomViewPager.getCurrentItem());
        }
        return null;
    }


    public ArrayList<Exercise> getExerciseList() {
        // Gives an empty list until the bottom adapter exists, so callers can iterate before
        // loading finishes.
        ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            exerciseArrayList = ((MockBottomPagerAdapter) bottomViewPager.getAdapter()).getExercises();
        }

        return exerciseArrayList;
    }

    @Override
    public void onBackPressedSupport() {
        // The first back press closes and saves the editor; the next one reports block counts and
        // finishes.
        if (editArea.getVisibility() == View.VISIBLE) {
            hideEditArea();
        } else {
            reportBlockDoneCount();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases RichText, EventBus, the AppConfig listener and the recognizer, then calls
        // releaseResources last.
        super.onDestroy();
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterConfigListener();
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
        releaseResources();
    }

    /**
     * Called at the end of onDestroy; it has no body here.
     */
    public void releaseResources() {
    }

    /**
     * Called from initData before the timers start and the questions are fetched; it has no body
     * here.
     */
    public void loadExtraData() {

    }

    public void submitPaper(final boolean needSubmitRecords) {
        // Uploads every answer first, then finalises in submitPaperFinal; the loading dialog stays
        // up until the final reply. needSubmitRecords true, from the timeout, turns failures into
        // the retry dialog; false shows a toast.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().submitAnswers(ExerciseUtils.buildShenlunRecordJson(true, getExerciseList(), paperArgument, true)), new JsonResponseHandler() {
            @Override
            public void onFailed(int responseCode, String msg) {
                super.onFailed(responseCode, msg);

                dismissLoadingDialog();
                if (needSubmitRecords) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String response) {
                if (responseCode == 0) {
                    submitPaperFinal(needSubmitRecords);
                } else {
                    dismissLoadingDialog();
                    if (needSubmitRecords) {
                        showSubmitFailedDialog();
                    } else {
                        ToastUtils3.showToast(msg);
                    }
                }
            }
        });
    }

    public void submitPaperFinal(final boolean needSubmitRecords) {
        // On success, resets shenlun state and closes the HFJG, practice, cover and photo
        // activities through the activity stack.
        callEnqueue(getPelvavexApi().submitMockPaperFinal(AppConfig.getUserId(), paperArgument.getMock_subject_id(), paperArgument.getMock_id(), AppConfig.getChannel(), "0", paperArgument.getMockUnitId()), new JsonResponseHandler() {
            @Override
            public void onFailed(int responseCode, String msg) {
                super.onFailed(responseCode, msg);

                dismissLoadingDialog();
                if (needSubmitRecords) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String response) {
                dismissLoadingDialog();
                if (responseCode == 0) {
                    PageLauncher.resetShenLunState();
                    ActivityStack2.finishActivity(BaseShenLunHFJGActivity.class);
                    ActivityStack2.finishActivity(MockShenLunPracticeActivity.class);
                    ActivityStack2.finishActivity(CoverActivity.class);
                    ActivityStack2.finishActivity(ShenLunMockPhotoActivity.class);
                } else {
                    if (needSubmitRecords) {
                        showSubmitFailedDialog();
                    } else {
                        ToastUtils3.showToast(msg);
                    }
                }
            }
        });
    }

    private void reportBlockDoneCount() {
        // Counts done questions per block and posts them just before finish.
        BlockQuestionsDoneCountEvent event = new BlockQuestionsDoneCountEvent();
        event.setList(ExerciseUtils.countDoneByBlock(ExerciseUtils.toQuestionDoneResults(getExerciseList())));
        EventBus.getDefault().post(event);
    }

    public enum VoiceInputStatus {
        BE_READY, ING, ERROR //初始未进行转换状态，进行语音转写，转写异常
    }

    /**
     * Answer records by question_id; filled in parseQuestionResponse and read in
     * applyExerciseRecords.
     */
    public HashMap<String, ExerciseRecord> exerciseRecordMap = new HashMap<>();
    public HashMap<String, QuestionScore> questionScoreMap = new HashMap<>();//申论分数区域
    public HashMap<String, LimitWord> limitWordMap = new HashMap<>();//申论限定字数

    /**
     * Fixed at true here; it decides whether step explanations are cleared and what
     * buildSubmitJson passes on.
     */
    public boolean isClearExplanation() {
        return true;
    }

    /**
     * 将答题记录、分数区域和限定字数回填到题目中
     */
    public void applyExerciseRecords(ShenlunResult paper) {
        // Per question: the record restores the answer and flag (is_signed == 1), score sections
        // are appended, and the word limit becomes maxAllowInputCharCount. Step explanations are
        // then cleared.
        for (Exercise exercise : paper.getQuestion()) {
            ExerciseRecord exerciseRecord = exerciseRecordMap.get(exercise.question_id);
            if (exerciseRecord != null) {
                exercise.myInput = exerciseRecord.getUser_answer();
                boolean marked = exerciseRecord.getIs_signed() == 1;
                exercise.setFlagged(marked);
            }
            // 分数区域
            QuestionScore questionScore = questionScoreMap.get(exercise.question_id);
            if (questionScore != null) {
                exercise.score_section.addAll(questionScore.getScore_section());
            }
            //限定字数
            LimitWord limitWord = limitWordMap.get(exercise.question_id);
            if (limitWord != null) {
                exercise.maxAllowInputCharCount = limitWord.getLimit_word();
            }

            if (isClearExplanation()) {
                exercise.getStep_explanation().clear();
            }
        }
    }

    /**
     * 保存单道题的作答
     *
     * @param exercise 要保存的题目
     */
    public void saveExercise(Exercise exercise) {
        // Wraps the single exercise so the batch upload path can be reused.
        ArrayList<Exercise> list = new ArrayList<>();
        list.add(exercise);
        uploadExercises(list);
    }

    public void uploadExercises(final ArrayList<Exercise> exercises) {
        // Goes through ApiCaller rather than callEnqueue, with no loading dialog; the reply body
        // is ignored on success.
        ApiCaller.enqueue(getPelvavexApi().submitAnswers(buildSubmitJson(exercises, false)), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String response) {

            }
        });
    }

    /**
     * 构建提交的json
     */
    private String buildSubmitJson(ArrayList<Exercise> exercises, boolean needBaoDianSubmit) {
        // Each exercise's myInput is turned into HFJG items before serialisation. Saves pass
        // needBaoDianSubmit false.
        for (Exercise exercise : exercises) {
            ExerciseUtils.parseMyInputToHfjgItems(exercise);
        }
        boolean clearExplanation = false;
        if (isClearExplanation()) {
            clearExplanation = true;
        }
        return ExerciseUtils.buildShenlunRecordJson(needBaoDianSubmit, exercises, paperArgument, clearExplanation);
    }


    /**
     * 开始语音输入
     */
    private void startVoiceInput() {
        // After permission, the editor text and cursor are snapshotted and old results cleared, so
        // a new dictation inserts at the current cursor. A non-zero start result shows a toast
        // with the code, and the state stays unchanged.
        PermissionHelper.with(mActivity)
                .request()
                .permissions(PermissionNames.Group.recordAudio, PermissionNames.Group.storage)
                .rationale(new PermissionRationale())
                .onGranted(permissionsGranted -> {
                    //记录当前输入内容和光标位置
                    editableText = inputAnswer.getEditableText();
                    cursorPosition = inputAnswer.getSelectionStart();

                    // 同一句话可能多次返回结果，按sn保存，后面的结果覆盖前面的
                    recognizedResults.clear();

                    //启动识别
                    int startResult = speechRecognizer.startListening(recognizerListener);
                    if (startResult == 0) {
                        LogUtils2.i("-----" + getString(R.string.exercise_voice_input_please_begin_speech));
                    } else {
                        LogUtils2.i("-----" + getString(R.string.exercise_voice_input_start_failed));
                        ToastUtils3.showToast(getString(R.string.exercise_voice_input_start_failed, startResult));
                    }
                })
                .onDenied(permissionsDenied -> {
                })
                .start();
    }

    /**
     * 停止语音识别并切换到指定状态
     */
    private void stopVoiceInput(VoiceInputStatus status) {
        // Calls updateVoiceInputView, which touches the panel's views, so the panel must already
        // be created.
        speechRecognizer.stopListening();
        voiceInputStatus = status;
        updateVoiceInputView(voiceInputStatus);
    }

    /**
     * 根据语音输入状态来更新页面视图
     */
    private void updateVoiceInputView(VoiceInputStatus status) {
        // Each state shows exactly one of the three icons and its own button label.
        if (status == VoiceInputStatus.BE_READY) {
            voiceInputButton.setText(getString(R.string.exercise_voice_input_begin));
            voiceInputReadyIcon.setVisibility(View.VISIBLE);
            voiceInputIngIcon.setVisibility(View.GONE);
            voiceInputErrorIcon.setVisibility(View.GONE);
        } else if (status == VoiceInputStatus.ING) {
            voiceInputButton.setText(getString(R.string.exercise_voice_input_done));
            voiceInputReadyIcon.setVisibility(View.GONE);
            voiceInputIngIcon.setVisibility(View.VISIBLE);
            voiceInputErrorIcon.setVisibility(View.GONE);
        } else if (status == VoiceInputStatus.ERROR) {
            voiceInputButton.setText(getString(R.string.exercise_voice_input_re_start));
            voiceInputReadyIcon.setVisibility(View.GONE);
            voiceInputIngIcon.setVisibility(View.GONE);
            voiceInputErrorIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置按钮的背景
     */
    private void setVoiceButtonBackground() {
        voiceInputButton.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
    }

    /**
     * 设置语音背景
     */
    private void setReadyIconBackground() {
        voiceInputReadyIcon.setBackgroundResource(R.mipmap.ic_voice_input_ing);
    }

    /**
     * 语音识别回调
     */
    public RecognizerListener recognizerListener = new RecognizerListener() {
        // Speech start sets ING and speech end sets BE_READY; each result is merged into the
        // editor as it arrives.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {
            LogUtils2.i("-----" + "speech begin");
            voiceInputStatus = VoiceInputStatus.ING;
            updateVoiceInputView(voiceInputStatus);
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils2.i("-----" + "speech end");
            voiceInputStatus = VoiceInputStatus.BE_READY;
            updateVoiceInputView(voiceInputStatus);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            appendVoiceResult(recognizerResult);
        }

        @Override
        public void onError(SpeechError speechError) {
            LogUtils2.i("-----" + speechError.getPlainDescription(true));
            ToastUtils3.showToast(speechError.getPlainDescription(false));
            // Error 10118 returns to BE_READY; every other error shows the ERROR state, whose
            // button restarts listening.
            if (speechError.getErrorCode() == 10118) {
                //错误码10118时重置为初始状态
                stopVoiceInput(VoiceInputStatus.BE_READY);
            } else {
                stopVoiceInput(VoiceInputStatus.ERROR);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * 处理语音输入后的结果
     */
    private void appendVoiceResult(RecognizerResult recognizerResult) {
        // Rebuilds the dictated text from all results so far and inserts it at the snapshot
        // cursor. Example: snapshot "abc" with cursor 1. Result sn 1 "X" gives "aXbc" with the
        // cursor at 2. The delete then restores the snapshot to "abc", so the next result, sn 2
        // "Y", rebuilds "XY" into "aXYbc".
        String recognizeResult = ResultStringUtils.parseResult(recognizerResult.getResultString());
        String sn = null;
        try {
            JSONObject object = new JSONObject(recognizerResult.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under a null key.
            sn = object.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recognizedResults.put(sn, recognizeResult);
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : recognizedResults.keySet()) {
            stringBuffer.append(recognizedResults.get(key));
        }
        String result = stringBuffer.toString();
        LogUtils2.i("-----" + result);

        // Falls back to appending when the saved cursor lies outside the snapshot.
        if (cursorPosition >= 0 && cursorPosition <= editableText.length()) {
            editableText.insert(cursorPosition, result);
        } else {
            editableText.append(result);
        }
        inputAnswer.setText(editableText);
        inputAnswer.setSelection(cursorPosition + result.length());
        int length = inputAnswer.getText().toString().length();
        inputCharCount.setText(String.valueOf(length));
        editableText.delete(cursorPosition, cursorPosition + result.length());
    }

}
