/*
 * Runs a timed mock essay exam: it loads a paper's questions, lets the user write one answer per
 * question and submits the record when the user asks or the countdown ends. initData reads the
 * DoPaperArgument from the intent, starts the timers and calls fetchData; the paper response fills
 * three maps keyed by question id, and fetchJsonResult loads the question JSON, merges those maps
 * into each Exercise and hands the list to the bottom ViewPager. The current question is whatever
 * page the ViewPager shows, and the shared edit area writes its text into that Exercise's myInput,
 * uploading it whenever the area is closed or the app goes to the background. Answers can be
 * typed, dictated through the speech recognizer, or recognized from a cropped photo, and all three
 * paths end in the same input box. Submission goes to the result page when
 * ExerciseUtils.hasHfjgEligible approves the list, otherwise through two chained requests,
 * submitPaperRequest then finishMockSubmit.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.app.Activity;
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
import com.dalrotia.exercise.newExercise.adapter.pager.ExerciseMockBottomPagerAdapter;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.shenlun.answersheet.ShenLunMockPhotoActivity;
import com.dalrotia.practice.activity.shenlun.base.BaseShenLunHFJGActivity;
import com.dalrotia.practice.adapter.shenlun.mock.MockShenLunAnswerCardAdapter;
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
import com.dalrotia.practice.event.SplitBottomFollowEditAreaEvent;
import com.dalrotia.practice.event.ViewPagerScrollEvent;
import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.PracticeMorePopupDialog;
import com.dalrotia.practice.widget.dialog.SubmitPaperFailedDialog;
import com.dalrotia.view.widget.CountUpTextView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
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

import unnamed.AnswerCardDialog;
import unnamed.AppUtils2;
import unnamed.ConfirmSubmitDialog2;
import unnamed.DensityUtil;
import unnamed.ExerciseFlagEvent;
import unnamed.ExerciseUtils;
import unnamed.ActivityStack2;
import unnamed.DialogHelper2;
import unnamed.FontSizes;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.LogUtils2;
import unnamed.PageLauncher;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.PreferenceStore;
import unnamed.ApiCaller;
import unnamed.ResultStringUtils;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

/**
 * Subclasses can hook in through initPreData, shouldClearStepExplanation and releaseExtras, which
 * are empty or return true here; EventBus subscribers below receive edit, scroll and camera
 * requests from the question fragments.
 */
public class MockShenLunPracticeActivityTemp extends EBaseActivity {
    /**
     * Built anew on each showSubmitConfirm call and dismissed by submitPaperAfterConfirm once the
     * confirm request succeeds.
     */
    public ConfirmSubmitDialog2 submitConfirmDialog;

    /**
     * Recreated on every showMorePopup call; its flag button callback reads this field to update
     * the popup's flag state.
     */
    public PracticeMorePopupDialog morePopupDialog;
    @BindView(3085)
    public EViewErrorView errorView;
    @BindView(2947)
    public RelativeLayout collectRl;
    @BindView(3975)
    public TextView title;
    @BindView(3029)
    public LinearLayout downloadLl;
    @BindView(3730)
    public EDownLoadView eDownLoadView;
    @BindView(3363)
    public LinearLayout learnBottom;
    @BindView(3969)
    public LinearLayout tikuBottom;
    @BindView(3620)
    public RelativeLayout perExerciseCountUpRl;
    @BindView(2983)
    public TextView currentPosition;
    @BindView(3365)
    public TextView learnCurrentPosition;
    @BindView(3476)
    public ETimerView timerView;
    @BindView(3364)
    public CountUpTextView learnCountUpTextView;
    @BindView(2972)
    public CountUpTextView countUpTextView;
    @BindView(3034)
    public LinearLayout draftPaperLl;
    @BindView(3032)
    public ImageView draftPaper;
    @BindView(2892)
    public ViewPagerFixed bottomViewPager;
    @BindView(3788)
    public RelativeLayout root;
    @BindView(3049)
    public LinearLayout editArea;
    /**
     * Not bound from the layout: inflated on the first keyboard show and added to editArea, so it
     * stays null until then and the voice panel methods need it present.
     */
    public LinearLayout voiceInputView;
    @BindView(3228)
    public EditText inputAnswer;
    @BindView(3229)
    public TextView inputCharCount;
    @BindView(3522)
    public TextView maxCharCount;
    @BindView(3163)
    public ImageView inputAnswerGreenHandGuide;

    /**
     * Replaced on every showAnswerCard call; updateSubmitText uses it and so must run after it is
     * built.
     */
    public AnswerCardDialog answerCardDialog;
    /**
     * 语音输入 开始、结束、错误的按钮
     */
    public TextView voiceControlBtn;

    /**
     * 语音输入 准备就绪-结束-错误，显示的背景
     */
    public ImageView beReadyIcon;

    /**
     * 语音输入 正在说话，显示的gif
     */
    public ImageView ingIcon;

    /**
     * 语音输入 错误的时候，显示的背景
     */
    public ImageView errorIcon;

    /**
     * 语音输入 结果
     */
    public HashMap<String, String> voiceResultMap = new LinkedHashMap<>();
    @BindView(3530)
    public ImageView micPhoneBtn;
    @BindView(3837)
    public ImageView seeTiGan;
    @BindView(3859)
    public RelativeLayout textInputArea;
    @BindView(3434)
    public LinearLayout ll_more;

    /**
     * Read from the intent in initData before anything else uses it; goToResultPage later
     * overwrites its times, counts and origin in place before passing it on.
     */
    public DoPaperArgument paperArgument;

    /**
     * 照相工作记录文件路径
     */
    public String photoPath;
    /**
     * Set true when the input area opens; toggleEditMode flips it only when neither the keyboard
     * nor the edit area is showing.
     */
    public boolean editModeOn;
    /**
     * True while the voice panel has its keyboard height; the keyboard listener uses it to keep
     * the edit area open when the keyboard closes for the panel.
     */
    public boolean voiceInputVisible = false;

    /**
     * 设置左右滑动的手势监听器
     */
    public GestureDetector gestureDetector;
    /**
     * The swipe past the last page opens the answer card only when more than 1000 ms have passed
     * since this time; starting at construction time also suppresses the card during the first
     * second.
     */
    public long lastScrollTime = System.currentTimeMillis();

    /**
     * Sent as the top height in every SplitBottomFollowEditAreaEvent, together with splitOffset.
     */
    public int splitTopHeight = 122;
    public int splitBottomHeight = 95;
    //记录输入法的高度
    public int keyboardHeight;
    //答题记录
    public HashMap<String, ExerciseRecord> exerciseRecordMap = new HashMap<>();
    //评分段数
    public HashMap<String, QuestionScore> questionScoreMap = new HashMap<>();
    //字数限制
    public HashMap<String, LimitWord> limitWordMap = new HashMap<>();

    /**
     * Handed to the ViewPager adapter together with the question list.
     */
    public String workId;
    /**
     * Taken from the paper response only when its score section duration is nonzero, and passed to
     * the result page by goToResultPage.
     */
    public long hfjgDuration;

    //判断输入字数的map，在toast显示 最大输入字数后，记录下
    public HashMap<String, Integer> charLimitWarnedMap = new HashMap<>();
    /**
     * Captured from AppConfig in initData and written back in onResume, so a screen that changed
     * the global origin or channel cannot leave it changed here.
     */
    public int practiceMode;
    public int practiceSource;
    /**
     * 输入框文本变化监听器负责 更新字数
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Recomputes the counter after each edit: red when the untrimmed length exceeds the
        // current question's limit. The warning toast fires only on the first overflow per
        // question id; later overflowing edits just raise the stored count. Example: with a limit
        // of 800, the 801st character toasts and stores 1, the 802nd stores 2 without a toast.
        // Nothing here removes entries, so a question warns once per activity instance.
        @Override
        public void afterTextChanged(Editable s) {

            if (getCurrentExercise() != null) {

                inputCharCount.setTextColor(inputAnswer.getText().toString().length() > getCurrentExercise().maxAllowInputCharCount ? getResources().getColor(R.color.exercise_colorRed) : getResources().getColor(R.color.skin_main_color));

                inputCharCount.setText(String.valueOf(inputAnswer.getText().toString().length()));
                inputCharCount.setTextSize(FontSizes.getHalfMiddleFontSize());

                if (s.toString().length() > getCurrentExercise().maxAllowInputCharCount) {
                    if (!charLimitWarnedMap.containsKey(getCurrentExercise().question_id)){
                        ToastUtils3.showToast(getString(R.string.exercise_shenlun_practice_reach_max_char_count));
                        charLimitWarnedMap.put(getCurrentExercise().question_id,1);
                    }else{
                        Integer integer = charLimitWarnedMap.get(getCurrentExercise().question_id);
                        integer = integer+1;
                        charLimitWarnedMap.put(getCurrentExercise().question_id,integer);
                   }
                }
            } else {
                // With no questions loaded there is no limit to compare against, so only the
                // counter colour is reset and its text is left as it was.
                inputCharCount.setTextColor(getResources().getColor(R.color.skin_main_color));

            }
        }
    };
    /**
     * 离开主界面保存输入框
     */
    public AppConfig.BackgroundListener saveInputListener = new AppConfig.BackgroundListener() {
        // Registered in initListener and removed in onDestroy; it skips a missing or dead activity
        // and saves only when the edit area is open, leaving the text in the box.
        @Override
        public void onBackground() {
            if (mActivity == null) {
                return;
            }
            if (ActivityStack2.isActivityAlive(mActivity)) {
                saveVisibleInput();
            }

        }
    };
    /**
     * Drives the voice button: BE_READY and ERROR start a new session, ING stops the running one;
     * the recognizer callbacks and stopVoiceListening change it.
     */
    public VoiceInputStatus voiceStatus = VoiceInputStatus.BE_READY;
    /**
     * 语音输入 - 语音识别的Listener
     */
    public RecognizerListener voiceRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        // Marks speaking so the button offers stop and the animated icon shows.
        @Override
        public void onBeginOfSpeech() {
            LogUtils2.debug("-----speech begin");
            voiceStatus = VoiceInputStatus.ING;
            updateVoiceStatusView(voiceStatus);
        }

        // The recognizer ends speech on its own after the silence timeout set in
        // initSpeechRecognizer, so the state returns to ready here as well as on a button press.
        @Override
        public void onEndOfSpeech() {
            LogUtils2.debug("-----speech end");
            voiceStatus = VoiceInputStatus.BE_READY;
            updateVoiceStatusView(voiceStatus);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Every callback is appended, including the final one.
            appendVoiceResult(recognizerResult);
        }

        // Every error is logged and shown as a toast; a recognizer error code of 10118 returns the
        // panel to the ready state, any other code leaves it in the error state with a restart
        // button.
        @Override
        public void onError(SpeechError speechError) {
            LogUtils2.debug("-----" + speechError.getPlainDescription(true));
            ToastUtils3.showToast(speechError.getPlainDescription(false));
            if (speechError.getErrorCode() == 10118) {
                stopVoiceListening(VoiceInputStatus.BE_READY);
            } else {
                stopVoiceListening(VoiceInputStatus.ERROR);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
    /**
     * 语音输入 - 语音识别
     */
    public SpeechRecognizer speechRecognizer;
    /**
     * 语音输入
     */
    public Editable editableSnapshot;
    /**
     * Cursor position captured when a voice session starts; every recognition result is inserted
     * at this offset in editableSnapshot.
     */
    public int selectionStart;

    //输入法的高度，随SplitBottomFollowEditAreaEvent发送
    public int splitOffset;

    /**
     * Request code passed to the camera tips page; when that page returns RESULT_OK,
     * onActivityResult opens the photo or album chooser.
     */
    public static final int REQUEST_CODE_CAMERA = 100;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_mock_shenlun_practice_temp;
    }

    /**
     * 设置答题卡提交按钮的文字
     */
    public void updateSubmitText() {
        answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
    }

    /**
     * 通过子类的一些特殊数据进行设置
     */
    public void initPreData() {
    }

    /**
     * Order matters: paperArgument must be read before initPreData, initTimers and fetchData,
     * because the timer reads its start and end times and the request reads its ids.
     */
    @Override
    public void initData() {
        practiceMode = AppConfig.getOrigin();
        practiceSource = AppConfig.getChannel();
        paperArgument = (DoPaperArgument) getIntent().getSerializableExtra("shenlun_practice_arguments");
        workId = paperArgument.getWorkId();
        initPreData();
        initTimers();
        fetchData();
    }


    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.exercise_white)
                .keyboardEnable(true)
                //根据键盘状态调整输入框高度
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                        if (isShow) {
                            // The voice panel is built on the first keyboard show so that it takes
                            // the keyboard's height and can replace the keyboard at the same size.
                            if (voiceInputView == null)
                                inflateVoiceInputView(keyboardHeight);
                        }
                        // Bringing the keyboard back while the voice panel is open collapses the
                        // panel, which also stops an active recognition session.
                        if (isShow && voiceInputVisible) {
                            hideVoiceInputPanel();
                        }
                        // Closing the keyboard without the voice panel open ends editing, and
                        // hideEditArea saves the answer.
                        if (!isShow && !voiceInputVisible) {
                            hideEditArea();
                        }

                        // The offset is recorded on every keyboard change, but the event goes out
                        // only while the edit area is open and the text area is not collapsed.
                        splitOffset = keyboardHeight;
                        if (editArea.getVisibility() == View.VISIBLE && !textInputCollapsed) {
                            postSplitBottomEvent();
                        }

                    }

                })
                .init();
    }

    /**
     * The isRegistered check prevents a second EventBus registration, which EventBus rejects with
     * an exception.
     */
    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bottomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Any page movement closes the edit area, and closing it saves the typed answer.
                hideEditArea();
            }

            @Override
            public void onPageSelected(int i) {
                // Updates the title and position text for the newly selected question; an empty
                // list is skipped.
                ArrayList<Exercise> exerciseList = getExerciseList();
                if (exerciseList != null && exerciseList.size() > 0) {
                    Exercise currentExercise = exerciseList.get(i);
                    showExercisePosition(currentExercise, exerciseList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        editArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //捕获点击事件
            }
        });
        //输入字数监听器
        inputAnswer.addTextChangedListener(inputWatcher);
        // Tapping the first-use guide hides it and calls showInputArea again; the guide preference
        // is already set by then, so this second call opens the editor.
        inputAnswerGreenHandGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputAnswerGreenHandGuide.setVisibility(View.GONE);
                showInputArea();
            }
        });
        // Paired with unregisterSaveListener in onDestroy.
        registerSaveListener();

    }

    @Override
    public void initView() {
        // Requests a video token only when none is held yet.
        if (VideoManager.getInstance().getToken() == null) {
            VideoUrlUtils.fetchToken();
        }
        RichText.initCacheDir(this.getApplicationContext());
        timerView.setVisibility(View.VISIBLE);
        perExerciseCountUpRl.setVisibility(View.VISIBLE);
        draftPaperLl.setVisibility(View.GONE);
        collectRl.setVisibility(View.INVISIBLE);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent startPoint, MotionEvent endPoint, float vx, float vy) {
               // isLastPage reads the adapter, so swipes are ignored until the questions have
               // loaded.
               if (bottomViewPager.getAdapter() == null) return super.onScroll(startPoint, endPoint, vx, vy);
               boolean isEditMode = editArea.getVisibility() == View.VISIBLE;
               if (!isEditMode) {
                   if (isLastPage()) {
                       // onScroll's third and fourth arguments are scroll distances (previous
                       // minus current position), so a positive vx means the finger moved left; a
                       // left swipe whose horizontal distance beats the vertical by more than 10
                       // pixels on the last page opens the answer card.
                       if (vx > 0) {
                           if (Math.abs(vx) - Math.abs(vy) > 10.0f) {
                               if (System.currentTimeMillis() - lastScrollTime > 1000) {
                                   showAnswerCard();
                               }
                           }
                       }
                   }
               }
               return super.onScroll(startPoint, endPoint, vx, vy);
            }

        });

        //为语音输入准备的
        initSpeechRecognizer();
        // Builds the optional extra views and the mic icon, then picks the bottom bar and colours
        // the download view.
        initExtraViews();
        setVoiceMicIcon();
        updateBottomLayout();
        setDownloadTextColor();
    }

    /**
     * Requires an adapter; with three questions it is true only on item 2.
     */
    public boolean isLastPage(){
        return bottomViewPager.getCurrentItem() == bottomViewPager.getAdapter().getCount() - 1;
    }
    /**
     * An origin of 1 selects the tiku bottom bar, anything else the learn bar; initTimers,
     * showExercisePosition and downloadInit make the same split, so they stay consistent.
     */
    public void updateBottomLayout(){
        if (AppConfig.getOrigin() == 1) {
            tikuBottom.setVisibility(View.VISIBLE);
            learnBottom.setVisibility(View.GONE);
        } else {
            tikuBottom.setVisibility(View.GONE);
            learnBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike saveInputAnswer it neither posts EditDoneSaveEvent nor clears the box, so editing can
     * continue after the app returns; it needs a current exercise when the area is visible.
     */
    public void saveVisibleInput() {
        if (editArea == null) return;
        if(editArea.getVisibility() == View.VISIBLE) {
            String input = inputAnswer.getText().toString().trim();
            Exercise exercise = getCurrentExercise();
            exercise.myInput = input;
            saveExercise(exercise);
        }
    }

    /**
     * Runs only when the area is open: it announces leaving edit mode, hides the area and
     * keyboard, stops a running voice session and collapses the panel, and only then saves and
     * clears the text.
     */
    public void hideEditArea() {
        if (editArea == null) return;
        if (editArea.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new EditModeSwitchEvent(0));
            editArea.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(this);
            //当语音输入界面显示的时候，关闭了键盘，但是语音输入仍然要做的事情。
            //会主动隐藏语音输入界面
            if (voiceInputVisible) {
                if (speechRecognizer != null && (voiceStatus == VoiceInputStatus.ING)) {
                    stopVoiceListening(VoiceInputStatus.BE_READY);
                }
                hideVoiceInputPanel();
            }
            saveInputAnswer();
        }
    }

    /**
     * Set only by collapseTextInputArea; while true, keyboard changes do not post the split bottom
     * event.
     */
    public boolean textInputCollapsed = false;
    /**
     * Stores the trimmed text in the current exercise, uploads it, announces the save and empties
     * the box; the next showInputArea reloads from myInput. Emptying the box also runs the text
     * watcher, which resets the counter to 0.
     */
    private void saveInputAnswer() {
        String input = inputAnswer.getText().toString().trim();
        Exercise exercise = getCurrentExercise();
        exercise.myInput = input;
        saveExercise(exercise);
        EventBus.getDefault().post(new EditDoneSaveEvent());

        inputAnswer.setText("");
    }

    /**
     * Sends the fixed top height and the latest keyboard height for listeners that position the
     * split layout.
     */
    private void postSplitBottomEvent() {
        EventBus.getDefault().post(new SplitBottomFollowEditAreaEvent(splitTopHeight, splitOffset));
    }


    /**
     * The countdown always starts; the per-question count-up attaches to whichever bottom bar
     * updateBottomLayout shows.
     */
    private void initTimers() {
        initTimer();
        if (AppConfig.getOrigin() == 1) {
            initCountUp();
        } else {
            initLearnCountUp();
        }
    }

    /**
     * 子类可覆盖，决定是否清空步骤解析
     */
    public boolean shouldClearStepExplanation() {
        return true;
    }

    /**
     * Counts down from the argument's start time to its stop time. On expiry it stops the timer,
     * copies any visible unsaved text into the current exercise without uploading it, then goes to
     * the result page when the list qualifies and the activity is alive, or submits with
     * isOvertime true so failures show a dialog rather than a toast.
     */
    public void initTimer(){
        int startTime = paperArgument.getStartTime();
        int stopTime = paperArgument.getEndTime();
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setCountDown(true)
                .setShowSecond(true)
                .setTotalStartTime(startTime)
                .setStopTime(stopTime);
        timerView.setConfig(builder.build());
        timerView.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                timerView.destoryTime();
                if (editArea != null && editArea.getVisibility() == View.VISIBLE) {
                    String input = inputAnswer.getText().toString().trim();
                    getCurrentExercise().myInput = input;
                }
                if (ExerciseUtils.hasHfjgEligible(getExerciseList())) {
                    if (ActivityStack2.isActivityAlive(MockShenLunPracticeActivityTemp.this)) {
                        goToResultPage();
                    }
                } else {
                    submitPaperRequest(true);
                }
            }
        });

        timerView.start();
    }

    /**
     * Must run before the activity is gone so the global listener list no longer holds this
     * activity's listener.
     */
    public void unregisterSaveListener() {
        AppConfig.removeListener(saveInputListener);
    }

    /**
     * Each map is cleared and refilled only when the response carries its list; a missing list
     * leaves the previous contents. Keys are question ids, so a later duplicate id replaces an
     * earlier one. The loading dialog opened by fetchData stays up here when a question URL is
     * present; fetchJsonResult then dismisses it. Otherwise an error is shown.
     */
    public void parsePaperResponse(String bodyString) {
        PaperQuestionResponse paperQuestionResponse = JsonUtils.fromJson(bodyString, PaperQuestionResponse.class);
        if (paperQuestionResponse != null && paperQuestionResponse.getExer_recode() != null) {
            exerciseRecordMap.clear();
            for (ExerciseRecord exerciseRecord : paperQuestionResponse.getExer_recode()) {
                exerciseRecordMap.put(exerciseRecord.getQuestion_id(), exerciseRecord);
            }
        }
        if (paperQuestionResponse != null && paperQuestionResponse.getScore_section() != null) {
            questionScoreMap.clear();
            for (QuestionScore questionScore : paperQuestionResponse.getScore_section()) {
                questionScoreMap.put(questionScore.getQuestion_id(), questionScore);
            }
        }
        if (paperQuestionResponse != null && paperQuestionResponse.getQuestion_limit_word() != null) {
            limitWordMap.clear();
            for (LimitWord limitWord : paperQuestionResponse.getQuestion_limit_word()) {
                limitWordMap.put(limitWord.getQuestion_id(), limitWord);
            }
        }
        // A zero duration counts as absent, so an earlier nonzero value is kept.
        if (paperQuestionResponse != null && paperQuestionResponse.getScore_section_duration() != 0) {
            hfjgDuration = paperQuestionResponse.getScore_section_duration();
        }

        if (paperQuestionResponse != null && !TextUtils.isEmpty(paperQuestionResponse.getJson_url())) {
            fetchJsonResult(paperQuestionResponse.getJson_url());
        } else {
            dismissLoadingDialog();
            showError(1);
        }
    }

    /**
     * Opens the loading dialog; failure paths close it and show the error view, while a successful
     * parse leaves it open for fetchJsonResult to close. The error view's retry button calls this
     * method again.
     */
    public void fetchData() {
        showLoadingDialog();
        callEnqueue(
                getPelvavexApi().getPaperQuestions(paperArgument.getPaperId(), AppConfig.getUserId(), paperArgument.getRecord_sub_id(), paperArgument.getOrgin())
                , new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        dismissLoadingDialog();
                        showError(code);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        // The error view is hidden before the code is checked so a successful
                        // retry clears an earlier error; showError may show it again.
                        errorView.setVisibility(View.GONE);
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            parsePaperResponse(data);
                        } else {
                            dismissLoadingDialog();
                            showError(1);
                        }
                    }
                });
    }

    /**
     * The back button runs onBackPressedSupport, so with the edit area closed it posts the block
     * counts and finishes; retry restarts the whole load.
     */
    public void showError(int code) {
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setBackVisible(true)
                .setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                })
                .setErrorCode(code)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        errorView.setConfig(builder.build());
    }

    /**
     * For each question, matched by question_id: a saved record supplies myInput and marks it
     * flagged when is_signed is 1, score sections are appended to the JSON's own list, and a word
     * limit replaces maxAllowInputCharCount. Questions without a map entry keep the JSON values.
     * It runs before setBottomAdapter so the pages receive the merged exercises.
     */
    public void applyExerciseStates(ShenlunResult shenlunResult) {
        ArrayList<Exercise> exerciseList = shenlunResult.getQuestion();
        for (Exercise exercise : exerciseList) {
            ExerciseRecord exerciseRecord = exerciseRecordMap.get(exercise.question_id);
            if (exerciseRecord != null) {
                exercise.myInput = exerciseRecord.getUser_answer();
                exercise.setFlagged(exerciseRecord.getIs_signed() == 1);
            }
            QuestionScore questionScore = questionScoreMap.get(exercise.question_id);
            if (questionScore != null) {
                exercise.score_section.addAll(questionScore.getScore_section());
            }
            LimitWord limitWord = limitWordMap.get(exercise.question_id);
            if (limitWord != null) {
                exercise.maxAllowInputCharCount = limitWord.getLimit_word();
            }
            if (shouldClearStepExplanation()) {
                exercise.getStep_explanation().clear();
            }
        }
    }

    /**
     * Returns an empty list until the pager has an adapter, so callers can iterate it before
     * loading finishes.
     */
    public ArrayList<Exercise> getExerciseList() {
        ArrayList<Exercise> exercises = new ArrayList<>();
        if (bottomViewPager == null)
            return exercises;
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            exercises = ((ExerciseMockBottomPagerAdapter) bottomViewPager.getAdapter()).getExercises();
        }
        return exercises;
    }

    /**
     * Every touch reaches the gesture detector before normal dispatch, so the last-page swipe is
     * seen even when a child view consumes the touch; the detector's result is ignored so it never
     * blocks dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //使用手势滑动答题卡
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each branch needs RESULT_OK except the last: 10001 crops the file at photoPath, 10003 crops
     * the returned image Uri, 10002 appends recognized text, and 10002 with result 1024 shows the
     * returned message. Any exception from these branches is caught and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                showSelectDialog();
            } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
                PageLauncher.startCropImage(Uri.fromFile(new File(photoPath)), createCropArgument(), this, MockShenLunInputCropImageActivity.class);
            } else if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null)
                    PageLauncher.startCropImage(data.getData(), createCropArgument(), this, MockShenLunInputCropImageActivity.class);
            } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("photo_to_text_result");
                    appendRecognizedText(result);
                }
            } else if (requestCode == 10002 && resultCode == 1024) {
                ToastUtils3.showToast(data.getStringExtra("photo_to_text_result"));
            }
        } catch (Exception ignore) {

        }

    }

    /**
     * Appends at the end of the box and moves the cursor there, then saveInputAnswer uploads the
     * combined trimmed text and empties the box. Example: box "abc", result "def" gives myInput
     * "abcdef".
     */
    private void appendRecognizedText(String text) {
        String current = inputAnswer.getText().toString();
        inputAnswer.setText(current + text);
        inputAnswer.setSelection(inputAnswer.getText().toString().length());
        inputAnswer.setTextSize(FontSizes.getHalfMiddleFontSize());
        saveInputAnswer();
    }

    /**
     * Needs a current exercise; the crop page gets the paper, record and question ids so the
     * recognized text can be tied to that question.
     */
    private CropImageArgument createCropArgument() {
        CropImageArgument cropImageArgument = new CropImageArgument();
        cropImageArgument.setPaperId(paperArgument.getPaperId());
        cropImageArgument.setRecordId(paperArgument.getRecord_id());
        cropImageArgument.setQuestionId(getCurrentExercise().question_id);
        return cropImageArgument;
    }

    /**
     * The first back press with the editor open only closes and saves it; otherwise the per-block
     * done counts are posted before finishing.
     */
    @Override
    public void onBackPressedSupport() {
        if (editArea.getVisibility() == View.VISIBLE) {
            hideEditArea();
        } else {
            postBlockDoneEvent();
            finish();
        }
    }

    /**
     * Dispatches by R.id; the answer card opens from the button on either bottom bar, matching the
     * two layouts that updateBottomLayout chooses between.
     */
    @OnClick({2877, 3034, 3152, 3146, 3367, 2850, 3362, 3620, 2901, 3530, 3837, 3434})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressedSupport();
        } else if (v.getId() == R.id.draft_paper_ll) {
            showDraftPaper();
        } else if (v.getId() == R.id.answerCardRl) {
            showAnswerCard();
        } else if (v.getId() == R.id.learn_answerCardRl) {
            showAnswerCard();
        } else if (v.getId() == R.id.camera) {
            onCameraClick();
        } else if (v.getId() == R.id.mic_phone) {
            //打开语音输入文本
            toggleVoiceInput();
        } else if (v.getId() == R.id.see_ti_gan) {
            hideEditArea();
        } else if (v.getId() == R.id.ll_more) {
            showMorePopup();
        }

    }

    /**
     * The download task is unregistered only when its progress status equals 5; the recognizer is
     * cancelled before it is destroyed, and the background listener is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.recycle();
        if (eDownLoadView.getTask() != null && eDownLoadView.getTask().progress != null && eDownLoadView.getTask().progress.status == 5) {
            eDownLoadView.getTask().unRegister(eDownLoadView.getTask().progress.url);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
        unregisterSaveListener();
        releaseExtras();
    }

    public void releaseExtras() {

    }

    /**
     * A type 0 event toggles edit mode; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoexerciseEvent(DoExerciseEvent event) {
        if (event.type == 0) {
            toggleEditMode();
        }
    }

    /**
     * Pairs with restoreCountdown in onResume so time spent away still counts against the exam.
     */
    @Override
    public void onPause() {
        super.onPause();
        recordPauseTime();
    }

    /**
     * Asks for microphone, storage and camera together and calls startRecord only once all are
     * granted; a denial does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeMovieAnswer(PracticeMovieAnswerEvent event) {
        //申请权限
        requestRecordPermission();
    }

    /**
     * Restores this exam's origin and channel before anything reads them, refreshes the download
     * state and corrects the countdown for the time spent paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppConfig.setOrigin(practiceMode);
        AppConfig.setChannel(practiceSource);
        eDownLoadView.refresh();
        restoreCountdown();
    }

    /**
     * Only type 0 events are handled: flag "1" opens the editor, "2" opens it and then the voice
     * panel, "3" starts the photo input flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShenLunPracticeEvent(ShenLunPracticeEvent event) {
        if (event.getType() == 0) {
            if (event.getFlag().equals("1")) {
                showInputArea();
            } else if (event.getFlag().equals("2")) {
                showInputAreaDelayed();
            } else if (event.getFlag().equals("3")) {
                onCameraClick();
            }
        }
    }

    /**
     * Moves the pager to the requested index; the answer card posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerScrollEvent(ViewPagerScrollEvent event) {
        if (bottomViewPager != null) {
            bottomViewPager.setCurrentItem(event.getTargetIndex());
        }
    }

    /**
     * Returns null while no questions are loaded; saveVisibleInput, saveInputAnswer, showInputArea
     * and createCropArgument use the result directly, so they need a loaded list.
     */
    public Exercise getCurrentExercise() {
        ArrayList<Exercise> exercises = getExerciseList();
        if (exercises != null && exercises.size() > 0) {
            return exercises.get(bottomViewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCard() {
        // Both the button and the last-page swipe come through here, and resetting the timestamp
        // keeps a continuing swipe from reopening the card within one second.
        lastScrollTime = System.currentTimeMillis();
        answerCardDialog = new AnswerCardDialog(this, paperArgument.getPaperName(),getExerciseList());
        answerCardDialog.setOnItemClickListener(new MockShenLunAnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {
                answerCardDialog.dismiss();
                ViewPagerScrollEvent viewPagerScrollEvent = new ViewPagerScrollEvent();
                // question_number is 1-based while pager indexes are 0-based, so question 3 moves
                // to index 2.
                viewPagerScrollEvent.setTargetIndex(exercise.question_number - 1);
                EventBus.getDefault().post(viewPagerScrollEvent);
            }
        });
        answerCardDialog.setOnSubmitPaperClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trySubmitPaper();
            }
        });
        // Must follow construction, because updateSubmitText writes into this dialog.
        updateSubmitText();
        answerCardDialog.show();

    }

    /**
     * Lists that ExerciseUtils.hasHfjgEligible approves go through the confirm dialog and the
     * result page; others are saved and submitted at once as a normal, not overtime, submission.
     */
    public void trySubmitPaper() {
        if (ExerciseUtils.hasHfjgEligible(getExerciseList())) {
            showSubmitConfirm();
        } else {
            submitPaperRequest(false);
        }
    }

    /**
     * 提交失败的时候弹窗
     */
    public SubmitPaperFailedDialog submitFailedDialog;

    /**
     * 显示 提交失败的Dialog
     */
    private void showSubmitFailedDialog() {
        // One dialog is reused across failures; it is not shown again while open or while
        // finishing, and a BadTokenException from a window that has gone away is ignored.
        if (submitFailedDialog == null) {
            submitFailedDialog = new SubmitPaperFailedDialog(this);
        }
        if (!submitFailedDialog.isShowing() && !isFinishing()) {
            try {
                submitFailedDialog.show();
            } catch (WindowManager.BadTokenException ignore) {

            }
        }
    }

    public void registerSaveListener() {
        AppConfig.addListener(saveInputListener);
    }

    public void initCountUp() {
        // Each tick adds one to the current question's duration, so time accrues to whichever
        // question is on screen. Values above 999 show the max text, and the colour turns red
        // above 60: a duration of 61 is red, 1000 shows the max text.
        countUpTextView.setOnTickListener((currentTime) -> {
            Exercise currentExercise = getCurrentExercise();
            if (currentExercise == null) return;
            currentExercise.duration++;
            if (currentExercise.duration > 999L) {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                countUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, currentExercise.duration));
            }
            if (currentExercise.duration <= 60L) {
                countUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
            } else {
                countUpTextView.setTextColor(getResources().getColor(R.color.exercise_colorRed));
            }
        });
        countUpTextView.start();
    }

    /**
     * Counts done questions per block from the current list and posts them, so the page that
     * opened this one can refresh its counts.
     */
    public void postBlockDoneEvent() {
        BlockQuestionsDoneCountEvent event = new BlockQuestionsDoneCountEvent();
        event.setList(ExerciseUtils.countDoneByBlock(ExerciseUtils.toQuestionDoneResults(getExerciseList())));
        EventBus.getDefault().post(event);
    }

    /**
     * Used when the download button is not offered: the download area is hidden and the font size
     * control moves to the end with a 15 dp right margin.
     */
    public void adjustFontSizeLayout() {
        downloadLl.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.setMargins(0,0, DensityUtil.dp2px(15.0f), 0);
        View fontSizeLl = findViewById(R.id.font_size_ll);
        fontSizeLl.setLayoutParams(params);
    }

    public void showSubmitConfirm() {

        // Built with the current list on each call; confirming calls submitPaperAfterConfirm.
        submitConfirmDialog = new ConfirmSubmitDialog2(this, getExerciseList());
        submitConfirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPaperAfterConfirm();
            }
        });
        submitConfirmDialog.show();
    }

    /**
     * A nonzero code or a failure only shows the message and leaves the dialogs open. On success
     * it opens the result page, closes both dialogs if shown and finishes this page.
     */
    public void submitPaperAfterConfirm() {

        showLoadingDialog();

        callEnqueue(getPelvavexApi().confirmSubmitPaper(
                paperArgument.getRecord_id(),
                AppConfig.getUserId(),
                paperArgument.getMock_subject_id()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                if (code != 0) {
                    ToastUtils3.showToast(msg);
                    return;
                }
                goToResultPage();
                if (submitConfirmDialog != null && submitConfirmDialog.isShowing()) {
                    submitConfirmDialog.dismiss();
                }
                if (answerCardDialog != null && answerCardDialog.isShowing()) {
                    answerCardDialog.dismiss();
                }
                finish();
            }
        });
    }


    public void goToResultPage() {
        // The remaining countdown becomes the new start and the end is set to 0, so the result
        // page counts on from where the exam stopped; with 1800 remaining, start 1800, end 0.
        paperArgument.setStartTime(timerView.getTotalCount());
        paperArgument.setEndTime(0);
        paperArgument.setHfjgDuration(hfjgDuration);
        paperArgument.setPaperQuestionsTotalCount(bottomViewPager.getAdapter().getCount());
        paperArgument.setOrgin(PaperOrigin.MOCK_EXAM.getValue());
        ArrayList<Exercise> excerciseList = getExerciseList();
        // Block groups are built only for a divided paper; otherwise null is passed.
        boolean isDivided = ExerciseUtils.isBlockDivided(getExerciseList());

        PageLauncher.openBaseShenLunHfjg(this, paperArgument,excerciseList,  isDivided,  isDivided ? ExerciseUtils.groupByPaperBlocksShenlun(excerciseList) : null);
    }

    private void setDownloadTextColor() {
        eDownLoadView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
    }

    private void showMorePopup() {
        //下载图标
        OldExamListItemBean oldExamListItemBean = downloadInit();
        morePopupDialog = new PracticeMorePopupDialog(oldExamListItemBean, getCurrentExercise());
        morePopupDialog.setActionListener(new PracticeMorePopupDialog.PopupActionListener() {
            @Override
            public void onFlagClick() {
                Exercise exercise = getCurrentExercise();
                // An is_signed of 1 counts as flagged even when isFlagged is false, and the popup
                // shows the opposite of that state.
                Boolean flagged = exercise.is_signed == 1 ? true: exercise.isFlagged();
                morePopupDialog.setFlagActivated(!flagged);
                toggleCurrentFlag();
            }

            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(MockShenLunPracticeActivityTemp.this);
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The popup is placed from the bottom edge of the more button.
        bundle.putInt("showYPosition", ll_more.getBottom());
        morePopupDialog.setArguments(bundle);
        morePopupDialog.show(transaction, "MorePop");
    }

    /**
     * Does nothing with no current exercise; a flagged question goes through the server cancel, an
     * unflagged one is flagged locally.
     */
    private void toggleCurrentFlag() {
        Exercise currentExercise = getCurrentExercise();
        if (currentExercise == null) return;
        if (currentExercise.isFlagged()) {
            cancelFlag(currentExercise);
        } else {
            //更新对应Exercise的状态
            setExerciseFlag(currentExercise);
        }
    }

    /**
     * On a response the flag is cleared only for code 0, and ExerciseFlagEvent is posted either
     * way so listeners redraw; on failure only a toast is shown and no event is posted.
     */
    private void cancelFlag(Exercise exercise) {
        showLoadingDialog();
        callEnqueue(
                getPelvavexApi().cancelQuestionFlag(AppConfig.getUserId(), exercise.question_id, paperArgument.getRecord_id(), paperArgument.getOrgin()),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        dismissLoadingDialog();
                        if (code == 0) {
                            exercise.setFlagged(false);
                        } else {
                            ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
                        }
                        EventBus.getDefault().post(new ExerciseFlagEvent(exercise));
                    }
                });
    }

    /**
     * No request is made here; the flag is set on the exercise and the event lets listeners show
     * it.
     */
    private void setExerciseFlag(Exercise exercise) {
        exercise.setFlagged(true);
        EventBus.getDefault().post(new ExerciseFlagEvent(exercise));
    }

    public void showCurrentPosition(Exercise exercise, int totalSize) {
        currentPosition.setText(getString(R.string.exercise_practice_current_position, exercise.question_number, totalSize));
    }

    public void showLearnPosition(Exercise exercise, int totalSize) {
        learnCurrentPosition.setText(getString(R.string.exercise_practice_current_position, exercise.question_number, totalSize));
    }


    /**
     * The title changes only when the question has a block name, so a question without one keeps
     * the previous block's title.
     */
    public void showExercisePosition(Exercise exercise, int totalSize) {
        if (!TextUtils.isEmpty(exercise.block_name)) title.setText(exercise.block_name);
        if (AppConfig.getOrigin() == 1) {
            showCurrentPosition(exercise, totalSize);
        } else {
            showLearnPosition(exercise, totalSize);
        }
    }

    /**
     * Origin 1 builds the download item from paperArgument; paper_id goes through
     * Integer.parseInt, so a non-numeric paper id throws NumberFormatException.
     */
    public OldExamListItemBean downloadInit() {
        if (AppConfig.getOrigin() != 1) {
            adjustFontSizeLayout();
            return null;
        }
        eDownLoadView.getmDownloadTip().setImageResource(R.mipmap.ic_download_824);
        OldExamListItemBean oldExamListItemBean = new OldExamListItemBean();
        oldExamListItemBean.setDownload_url(paperArgument.getDownload_url());
        oldExamListItemBean.setPaper_id(Integer.parseInt(paperArgument.getPaperId()));
        oldExamListItemBean.setApp_name(paperArgument.getPaperName());
        oldExamListItemBean.setPaper_pattern(1);
        oldExamListItemBean.setPdf_size(paperArgument.getPdf_size());
        return oldExamListItemBean;
    }

    /****
     * 添加语音输入内容。
     */
    private void appendVoiceResult(RecognizerResult recognizerResult) {
        //获取到语音输入的返回结果：
        String str = ResultStringUtils.parseResult(recognizerResult.getResultString());
        // Each result is stored under its sn field; the LinkedHashMap keeps arrival order and a
        // repeated sn replaces its earlier text in place, so the joined string is the whole
        // session so far.
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        voiceResultMap.put(sn, str);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : voiceResultMap.keySet()) {
            resultBuffer.append(voiceResultMap.get(key));
        }
        str = resultBuffer.toString();
        LogUtils2.debug("-----" + str);
        //在原来的光标处，添加上
        if (selectionStart >= 0 && selectionStart <= editableSnapshot.length()) {
            editableSnapshot.insert(selectionStart, str);
        } else {
            editableSnapshot.append(str);
        }
        // The text is inserted, shown and then deleted again from the same range, leaving the
        // snapshot as it was, so each callback rebuilds from the pre-voice text plus every result
        // so far. Example: snapshot "AB", cursor 1, results "x" then "y" give "AxyB" with the
        // cursor at 3.
        inputAnswer.setText(editableSnapshot);
        inputAnswer.setSelection(selectionStart + str.length());
        int length = inputAnswer.getText().toString().length();
        inputCharCount.setText(String.valueOf(length));
        editableSnapshot.delete(selectionStart, selectionStart + str.length());
    }

    /**
     * 初始化语音识别对象，包括必须的参数的设置。
     */
    private void initSpeechRecognizer() {
        // Parameters are applied only when initialisation returns 0; any other code is shown in a
        // toast and the recognizer keeps its defaults.
        speechRecognizer = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code == 0) {
                    // Clears any previously set parameters before the ones below are applied.
                    speechRecognizer.setParameter("params", null);
                    // 设置听写引擎
                    speechRecognizer.setParameter("engine_type", "cloud");
                    // 设置返回结果格式
                    speechRecognizer.setParameter("result_type", "json");
                    // 设置语言
                    speechRecognizer.setParameter("language", "zh_cn");
                    // 设置语言区域
                    speechRecognizer.setParameter("accent", "mandarin");
                    // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                    speechRecognizer.setParameter("vad_bos", "10000");
                    // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                    speechRecognizer.setParameter("vad_eos", "10000");
                    // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                    // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
                    speechRecognizer.setParameter("asr_ptt", "1");
                    speechRecognizer.setParameter("audio_format", "wav");
                    // The recording is written as a wav under the app cache directory at a fixed
                    // name.
                    speechRecognizer.setParameter("asr_audio_path", AppUtils2.getCacheDirPath(MockShenLunPracticeActivityTemp.this) + "/msc/speechRecognizer.wav");
                } else {
                    ToastUtils3.showToast(getString(R.string.exercise_voice_input_create_failed, code));
                }
            }
        });
    }

    /**
     * Runs once, from the first keyboard show, and stores that keyboard height for
     * showVoiceInputPanel. The panel is added to editArea at height 0 so it takes no space until
     * shown, and the speaking icon plays the animated resource through Glide.
     */
    private void inflateVoiceInputView(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        voiceInputView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.exercise_layout_shenlun_voice_input, null);
        voiceControlBtn = (TextView) voiceInputView.findViewById(R.id.voiceInputControlBtn);
        beReadyIcon = (ImageView) voiceInputView.findViewById(R.id.iv_voice_input_be_ready);
        ingIcon = (ImageView) voiceInputView.findViewById(R.id.iv_voice_input_ing);
        errorIcon = (ImageView) voiceInputView.findViewById(R.id.iv_voice_input_error);
        Glide.with(this)
                .asGif()
                .load(R.mipmap.ic_voice_input_ing)
                .into(ingIcon);
        editArea.addView(voiceInputView);
        ViewGroup.LayoutParams layoutParams = voiceInputView.getLayoutParams();
        //初始高度为0，不显示
        layoutParams.height = 0;
        voiceInputView.setLayoutParams(layoutParams);
        voiceControlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleVoiceButton();
            }
        });
        initVoiceButtonStyle();
        setVoiceIconBackground();
    }

    /**
     * 处理语音输入的按钮。用于相应点击时候的状态变更
     */
    private void handleVoiceButton() {
        // A press while ready or after an error starts a new session; a press while speaking stops
        // it and returns to ready.
        if (voiceStatus == VoiceInputStatus.BE_READY) {
            startVoiceRecognition();
        } else if (voiceStatus == VoiceInputStatus.ING) {
            stopVoiceListening(VoiceInputStatus.BE_READY);
        } else if (voiceStatus == VoiceInputStatus.ERROR) {
            startVoiceRecognition();
        }
    }

    /**
     * 停止语音识别并更新语音输入的状态
     */
    private void stopVoiceListening(VoiceInputStatus voiceStatus) {
        // Requires speechRecognizer to exist; the new state is stored before the views are redrawn
        // from it.
        speechRecognizer.stopListening();
        this.voiceStatus = voiceStatus;
        updateVoiceStatusView(this.voiceStatus);
    }

    /**
     * Exactly one of the three icons is visible per state and the button text names the next
     * action; the panel views must already be inflated.
     */
    private void updateVoiceStatusView(VoiceInputStatus voiceStatus) {
        if (voiceStatus == VoiceInputStatus.BE_READY) {
            voiceControlBtn.setText(getString(R.string.exercise_voice_input_begin));
            beReadyIcon.setVisibility(View.VISIBLE);
            ingIcon.setVisibility(View.GONE);
            errorIcon.setVisibility(View.GONE);
        } else if (voiceStatus == VoiceInputStatus.ING) {
            voiceControlBtn.setText(getString(R.string.exercise_voice_input_done));
            beReadyIcon.setVisibility(View.GONE);
            ingIcon.setVisibility(View.VISIBLE);
            errorIcon.setVisibility(View.GONE);
        } else if (voiceStatus == VoiceInputStatus.ERROR) {
            voiceControlBtn.setText(getString(R.string.exercise_voice_input_re_start));
            beReadyIcon.setVisibility(View.GONE);
            ingIcon.setVisibility(View.GONE);
            errorIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置初始化的 voice Button的 背景style
     */
    private void initVoiceButtonStyle() {
        voiceControlBtn.setBackgroundResource(R.drawable.shape_bg_evaluate_btn);
    }

    private void setVoiceIconBackground() {
        beReadyIcon.setBackgroundResource(R.mipmap.ic_voice_input_ing);
    }

    private void initLearnCountUp() {
        // Same rules as initCountUp, applied to the learn bottom bar's counter.
        learnCountUpTextView.setOnTickListener((currentTime) -> {
            Exercise currentExercise = getCurrentExercise();
            if (currentExercise == null) return;
            currentExercise.duration++;
            if (currentExercise.duration > 999L) {
                learnCountUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                learnCountUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, currentExercise.duration));
            }
            if (currentExercise.duration <= 60L) {
                learnCountUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
            } else {
                learnCountUpTextView.setTextColor(getResources().getColor(R.color.exercise_colorRed));
            }
        });
        learnCountUpTextView.start();
    }

    private void requestRecordPermission() {
        PermissionHelper.with(mActivity).runtime().permission(PermissionNames.PermissionConstants.MICROPHONE, PermissionNames.PermissionConstants.STORAGE, PermissionNames.PermissionConstants.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(permissionsGranted -> startRecord())
                .onDenied(permissionsDenied -> {
                })
                .start();
    }

    /**
     * 打开草稿纸
     */
    private void showDraftPaper() {
        // The current question's draft strokes and undo stack are passed to the draft page;
        // nothing opens with no current question.
        Exercise exercise = getCurrentExercise();
        if (exercise != null) {
            PageLauncher.openExerciseDraftPaper(mActivity, exercise.paths, exercise.undoPaths);
        }
    }

    /**
     * 点击照相icon
     */
    private void onCameraClick() {
        // Once the user opted out of the tips page the chooser opens directly; otherwise the tips
        // page returns through onActivityResult with REQUEST_CODE_CAMERA, which then opens the
        // chooser.
        boolean neverShow = PreferenceStore.getBoolean("camera_input_tips_never_show", false);
        if (neverShow) {
            showSelectDialog();
        } else {
            //显示提示dialog
            PageLauncher.openMockShenLunCameraTips(this, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 选择拍照或相册的弹窗
     */
    private void showSelectDialog() {

        // The sheet spans the full width at its content height and cannot be dismissed by tapping
        // outside, so one of its three buttons must close it.
        final CommonDialog commonDialog = new CommonDialog.Builder(this)
                .setContentViewLayout(R.layout.exercise_layout_header_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM)
                .setCancelable2(false)
                .setSize(-1, -2).create();

        TextView playTv = commonDialog.getViewById(R.id.tv_play_photo);
        TextView titleTv = commonDialog.getViewById(R.id.tv_album_select);
        TextView commonTv = commonDialog.getViewById(R.id.tv_cancel);
        playTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                toTakePhotoPage();
            }
        });
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                toPickImagePage();
            }
        });
        commonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * 激活系统的图库
     */
    private void toPickImagePage() {
        // When a denial is permanent, the denied permissions' names are joined with no separator
        // into the rationale dialog; a temporary denial does nothing.
        PermissionHelper.with(mActivity).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new PermissionRationale()).onGranted(permissionsGranted -> PageLauncher.pickImage(this)).onDenied(permissionsDenied -> {
            if (PermissionHelper.hasAlwaysDenied(mActivity, permissionsDenied)) {
                List<String> permissionNamesByCode = PermissionNames.toPermissionNames(mActivity, permissionsDenied);
                String permissionNames = TextUtils.join("", permissionNamesByCode);
                String message = mActivity.getString(R.string.exercise_message_permission_rationale, permissionNames);
                DialogHelper2.getInstance().showPermissionDialog(message, mActivity);
            }
        }).start();
    }

    /**
     * 激活系统的照像
     */
    private void toTakePhotoPage() {
        PermissionHelper.with(mActivity).runtime().permission(PermissionNames.PermissionConstants.CAMERA, PermissionNames.PermissionConstants.STORAGE).rationale(new PermissionRationale()).onGranted(permissionsGranted -> {
            // A new timestamped path under the cache directory is stored in the field so
            // onActivityResult can crop the captured file.
            photoPath = AppUtils2.getCacheDirPath(getBaseContext()) + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";
            PageLauncher.captureImage(this, photoPath);
        }).onDenied(permissionsDenied -> {
            if (PermissionHelper.hasAlwaysDenied(mActivity, permissionsDenied)) {
                List<String> permissionNamesByCode = PermissionNames.toPermissionNames(mActivity, permissionsDenied);
                String permissionNames = TextUtils.join("", permissionNamesByCode);
                String message = mActivity.getString(R.string.exercise_message_permission_rationale, permissionNames);
                DialogHelper2.getInstance().showPermissionDialog(message, mActivity);
            }
        }).start();
    }

    /**
     * When neither the keyboard nor the edit area is showing, only the mode flag flips; otherwise
     * the keyboard is hidden, and the keyboard listener then closes the edit area unless the voice
     * panel is open.
     */
    private void toggleEditMode() {
        if (!KeyboardUtils.isSoftInputShown(this) && editArea.getVisibility() != View.VISIBLE) {
            editModeOn = !editModeOn;
            return;
        }
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * With the panel open the whole edit area closes and the answer is saved, not just the panel.
     */
    private void toggleVoiceInput() {
        if (voiceInputVisible) {
            hideEditArea();
        } else {
            showVoiceInputPanel();
        }
    }

    /**
     * The panel keeps its place in the layout at height 0 instead of being removed, and a running
     * session is stopped.
     */
    private void hideVoiceInputPanel() {
        ViewGroup.LayoutParams layoutParams = voiceInputView.getLayoutParams();
        layoutParams.height = 0;
        voiceInputView.setLayoutParams(layoutParams);
        voiceInputVisible = false;
        micPhoneBtn.setActivated(false);
        if (speechRecognizer != null && (voiceStatus == VoiceInputStatus.ING)) {
            stopVoiceListening(VoiceInputStatus.BE_READY);
        }
    }

    private void showInputArea() {
        // On first use only the guide is shown and the preference is set, so the editor does not
        // open until the guide is tapped.
        if (!PreferenceStore.getBoolean("shenlun_input_answer_green_hand_guide_showed", false)){
            inputAnswerGreenHandGuide.setVisibility(View.VISIBLE);
            PreferenceStore.putBoolean("shenlun_input_answer_green_hand_guide_showed",true);
        }else{
            if (!editModeOn) {
                editModeOn = true;
            }
            editArea.setVisibility(View.VISIBLE);
            // The box is filled from myInput and the cursor and counter use the trimmed length:
            // for "ab  " the watcher first shows 4, then the counter and cursor are set to 2.
            String input = getCurrentExercise().myInput;
            inputAnswer.setText(input);
            inputAnswer.requestFocus();
            int currentLength = inputAnswer.getText().toString().trim().length();
            inputAnswer.setSelection(currentLength);
            inputCharCount.setText(String.valueOf(currentLength));
            maxCharCount.setText(getString(R.string.exercise_shenlun_practice_max_char_count, String.valueOf(getCurrentExercise().maxAllowInputCharCount)));
            KeyboardUtils.showSoftInput(this);
            EventBus.getDefault().post(new EditModeSwitchEvent(1));
        }
    }

    /**
     * The voice toggle runs 1000 ms later; if the keyboard has not appeared by then on first use,
     * the panel does not exist yet and the toggle does nothing.
     */
    private void showInputAreaDelayed() {
        showInputArea();
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        toggleVoiceInput();
                    }
                },
                1000
        );
    }

    /**
     * Hides the keyboard and gives its space to the voice panel, sized to the keyboard height
     * recorded at inflation. Does nothing until voiceInputView exists.
     */
    private void showVoiceInputPanel() {
        if (voiceInputView == null) {
            return;
        }
        mImmersionBar.keyboardEnable(false).init();
        if (KeyboardUtils.isSoftInputShown(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        mImmersionBar.keyboardEnable(true).init();
        ViewGroup.LayoutParams layoutParams = voiceInputView.getLayoutParams();
        layoutParams.height = keyboardHeight;
        voiceInputView.setLayoutParams(layoutParams);
        voiceInputVisible = true;
        micPhoneBtn.setActivated(true);
    }

    /**
     * 开启一个语音输入
     */
    private void startVoiceRecognition() {
        // On grant the current box text and cursor are captured and earlier results are cleared,
        // so a new session does not replay old text; a nonzero start code is shown in a toast and
        // a denial does nothing.
        PermissionHelper.with(mActivity).runtime().permission(PermissionNames.PermissionConstants.MICROPHONE, PermissionNames.PermissionConstants.STORAGE).rationale(new PermissionRationale()).onGranted(permissionsGranted -> {
            editableSnapshot = inputAnswer.getEditableText();
            selectionStart = inputAnswer.getSelectionStart();
            voiceResultMap.clear();
            int result = speechRecognizer.startListening(voiceRecognizerListener);
            if (result == 0) {
                LogUtils2.debug("-----" + getString(R.string.exercise_voice_input_please_begin_speech));
            } else {
                LogUtils2.debug("-----" + getString(R.string.exercise_voice_input_start_failed));
                ToastUtils3.showToast(getString(R.string.exercise_voice_input_start_failed, result));
            }

        })
                .onDenied(permissionsDenied -> {
                })
                .start();
    }

    private void setVoiceMicIcon() {
        micPhoneBtn.setImageResource(R.drawable.selector_voice_input_micphone);
    }

    private void initExtraViews() {
    }

    /**
     * The three voice input states; see voiceStatus for the transitions.
     */
    public enum VoiceInputStatus {
        BE_READY, ING, ERROR
    }

    /**
     * In the parent LinearLayout, height 0 with weight 1 lets the text area take only the
     * remaining space.
     */
    private void collapseTextInputArea() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textInputArea.getLayoutParams();
        params.height = 0;
        params.weight = 1;
        textInputArea.setLayoutParams(params);
        //在刷新页面的时候要考虑 文字输入区域的高度
        textInputCollapsed = true;

    }

    public void recordPauseTime() {
        if (timerView != null) {
            // The remaining countdown and the wall-clock time are recorded together so
            // restoreCountdown can subtract the time spent away.
            pauseTimestamp = System.currentTimeMillis();//暂停的瞬间，记录开始暂停的时间
            pausedCountdown = timerView.getTotalCount();//暂停的瞬间，也记录剩余的倒计时
        }
    }

    public void restoreCountdown() {
        // A timestamp of -1 means no pause has happened yet, so the first onResume changes
        // nothing. Elapsed milliseconds are divided down to whole seconds, which truncates: 1200
        // remaining and 95.9 s away gives 1105.
        if (timerView != null && pauseTimestamp != -1) {
            resumeTimestamp = System.currentTimeMillis();//恢复的瞬间，开始记录
            //离开页面的时间 = 恢复时间 - 暂停时间，单位是秒
            long minusTime = (resumeTimestamp - pauseTimestamp) / 1000;
            resumedCountdown = pausedCountdown - minusTime;
            timerView.setTotalCount((int) resumedCountdown);
        }
    }

    public long pauseTimestamp = -1;
    public long resumeTimestamp = -1;
    public long pausedCountdown = -1;
    public long resumedCountdown = -1;
    /**
     * Saves the full record first and then submits the subject in finishMockSubmit; the loading
     * dialog stays open between the two requests. isOvertime picks the failure dialog over a toast
     * when the countdown forced the submit.
     */
    public void submitPaperRequest(boolean isOvertime) {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().saveExerciseRecord(ExerciseUtils.buildShenlunRecordJson(true, getExerciseList(), paperArgument, true)), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                if (isOvertime) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if (code == 0) {
                    finishMockSubmit(isOvertime);
                } else {
                    dismissLoadingDialog();
                    if (isOvertime) {
                        showSubmitFailedDialog();
                    } else {
                        ToastUtils3.showToast(msg);
                    }
                }
            }
        });
    }

    public void finishMockSubmit(boolean isOvertime) {
        // Any failure or nonzero code is reported as in submitPaperRequest. On success the exam
        // state is reset and the result, practice, cover and photo pages are finished through the
        // activity stack.
        callEnqueue(getPelvavexApi().submitMockSubject(AppConfig.getUserId(), paperArgument.getMock_subject_id(), paperArgument.getMock_id(), AppConfig.getChannel(), "0", paperArgument.getMockUnitId()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                if (isOvertime) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                if (code == 0) {
                    PageLauncher.resetShenLunState();
                    ActivityStack2.finishActivity(BaseShenLunHFJGActivity.class);
                    ActivityStack2.finishActivity(MockShenLunPracticeActivityTemp.class);
                    ActivityStack2.finishActivity(CoverActivity.class);
                    ActivityStack2.finishActivity(ShenLunMockPhotoActivity.class);
                } else {
                    if (isOvertime) {
                        showSubmitFailedDialog();
                    } else {
                        ToastUtils3.showToast(msg);
                    }
                }
            }
        });

    }
    /**
     * Each exercise's myInput is converted to its item form in place before the record JSON is
     * built, with the given finished flag and the subclass's step explanation choice.
     */
    private String buildSubmitJson(ArrayList<Exercise> exerciseList, boolean isFinished) {
        for (Exercise exercise : exerciseList) {
            ExerciseUtils.parseMyInputToHfjgItems(exercise);
        }
        return ExerciseUtils.buildShenlunRecordJson(isFinished, exerciseList, paperArgument, shouldClearStepExplanation());
    }

    public void uploadExercises(ArrayList<Exercise> exercises) {
        // Partial saves are sent without a loading dialog and the response is ignored, so a failed
        // upload leaves only the local myInput.
        ApiCaller.enqueue(getPelvavexApi().saveExerciseRecord(buildSubmitJson(exercises, false)), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {

            }
        });
    }

    /**
     * Wraps one exercise in a list so single-question saves share the batch upload path.
     */
    public void saveExercise(Exercise exercise) {
        ArrayList<Exercise> exercises = new ArrayList<>();
        exercises.add(exercise);
        uploadExercises(exercises);
    }

    public void setBottomAdapter(ShenlunResult shenlunResult) {
        ExerciseMockBottomPagerAdapter adapter = new ExerciseMockBottomPagerAdapter(getSupportFragmentManager(),
                shenlunResult.getQuestion(), workId);
        // Replacing the adapter replaces the list that getExerciseList and getCurrentExercise read
        // from.
        bottomViewPager.setAdapter(adapter);
    }
    public void fetchJsonResult(String jsonUrl) {
        callEnqueue(getPelvavexApi().getJsonFromUrl(jsonUrl), new SimpleCallBackB() {
            @Override
            public void onSuccess(String bodyString) {
                // Closes the loading dialog left open by fetchData; an empty body or a body that
                // does not parse shows the error view instead of the pager.
                dismissLoadingDialog();
                errorView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bodyString)) {
                    ShenlunResult shenlunResult = JsonUtils.fromJson(bodyString, ShenlunResult.class);
                    if (shenlunResult != null) {
                        applyExerciseStates(shenlunResult);
                        setBottomAdapter(shenlunResult);
                        scrollToBlock(paperArgument.getBlockId());
                    } else {
                        showError(1);
                    }
                }else{
                    showError(1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                showError(code);
            }
        });
    }
    /**
     * Jumps without animation to the first question whose block_id matches: block ids [a, a, b, b]
     * and "b" give index 2. With no match the current item stays, and the position text is updated
     * for whichever item is current.
     */
    public void scrollToBlock(String blockId) {
        if (TextUtils.isEmpty(blockId)) {
            return;
        }
        ArrayList<Exercise> exercises = getExerciseList();
        for (int i = 0; i < exercises.size(); i++) {
            if (blockId.equals(exercises.get(i).block_id)) {
                bottomViewPager.setCurrentItem(i, false);
                break;
            }
        }
        int currentPosition = bottomViewPager.getCurrentItem();
        if (exercises.size() > currentPosition) {
            showExercisePosition(exercises.get(currentPosition), exercises.size());
        }
    }
}
