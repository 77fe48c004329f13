package com.dalrotia.practice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.picture.entity.BottomLocation;
import com.dalrotia.picture.entity.DoodleData;
import com.dalrotia.picture.entity.DoodleStickerData;
import com.dalrotia.picture.entity.PointData;
import com.dalrotia.picture.entity.SingleDataToServer;
import com.dalrotia.picture.entity.data.TempSaveData;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunInputCropImageActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivity;
import com.dalrotia.practice.adapter.NewDoExerciseAdapter;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.BottomLeftBean;
import com.dalrotia.practice.bean.BottomRightBean;
import com.dalrotia.practice.bean.CollectFoldeListBean;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.bean.PictureAnswerDetailBean;
import com.dalrotia.practice.bean.PictureAnswerPartBean;
import com.dalrotia.practice.bean.PictureCoordinatesBean;
import com.dalrotia.practice.bean.TopLeftBean;
import com.dalrotia.practice.bean.TopRightBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.IsNoteEvent;
import com.dalrotia.practice.event.PracticeMovieAnswerEvent;
import com.dalrotia.practice.event.SaveMediaId2ServerEvent;
import com.dalrotia.practice.event.SaveRecordEvent;
import com.dalrotia.practice.event.ShenLunPracticeEvent;
import com.dalrotia.practice.event.SoftKeyBoardShowEvent;
import com.dalrotia.practice.event.TimeStartPauseEvent;
import com.dalrotia.practice.event.evaluate.OutSideViewPagerNextExerciseEvent;
import com.dalrotia.practice.widget.PauseMask;
import com.dalrotia.practice.widget.PracticeMorePopupDialog;
import com.dalrotia.practice.widget.dialog.ExerciseCollectionDialog;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.view.widget.CountUpTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.SpeechRecognizer;
import com.ui.libui.DragFloatActionButton;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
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

import retrofit2.Call;

import unnamed.ExerciseControllerFactory;
import unnamed.JsonUtils;
import unnamed.FragmentAdapterFactory;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.PermissionHelper;
import unnamed.JsonResponseHandler;
import unnamed.TempSaveManager;
import unnamed.ToastUtils5;
import unnamed.PageLauncher;
import unnamed.ActivityStack2;
import unnamed.KeyboardUtils;
import unnamed.RedoExerciseEvent;
import unnamed.PermissionRationale;
import unnamed.ViewLifecycleListener;
import unnamed.PermissionNames;
import unnamed.PaperPracticeController;
import unnamed.BasePracticePresenter;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;
import unnamed.FontSizeSetting;
import unnamed.BookPracticePresenter;

/**
 * Practice screen opened through the "/exercise/do" route. It hosts one ViewPager of exercises,
 * and most behaviour is handed to the controller in iPractice, which is picked by practiceType.
 */
@Route(path = "/exercise/do")
public class PracticeActivity extends EBaseActivity {

    /**
     * Practice type codes read from the "practice_type" extra. Elsewhere the code compares raw 0,
     * 1 and 6, which match PRACTICE_TYPE_BOOK, PRACTICE_TYPE_COURSE and PRACTICE_TYPE_CHAPTER.
     */
    public static final int PRACTICE_TYPE_EXAM = 3;
    public static final int PRACTICE_TYPE_COLLECTION = 4;
    public static final int PRACTICE_TYPE_WRONG = 5;
    public static final int PRACTICE_TYPE_CHAPTER = 6;
    public static final int PRACTICE_TYPE_SHENLUN = 7;
    public static final int PRACTICE_TYPE_INTERVIEW = 8;
    public static final int REQUEST_CODE_SELECT_PHOTO = 100;
    public static final int PRACTICE_TYPE_BOOK = 0;
    public static final int PRACTICE_TYPE_COURSE = 1;

    public ExerciseCollectionDialog collectionDialog;

    public NewDoExerciseAdapter doExerciseAdapter;

    public PauseMask pauseMask;
    public BasePracticePresenter iPractice;
    /**
     * -1 means "not recorded yet". onResume only subtracts background time once mPauseTime has
     * been set by onPause.
     */
    public long mPauseTime = -1, mResumeTime = -1, mTotalCount = -1, mLastTime = -1;
    public long startTime;
    @BindView(R.id.answerCardRl)
    public RelativeLayout answerCardRl;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.current_position)
    public TextView currentPosition;
    @BindView(R.id.block_name)
    public TextView blockName;
    @BindView(R.id.iv_collect)
    public DragFloatActionButton ivCollect;
    @BindView(R.id.msv_view)
    public EViewErrorView errorView;
    @BindView(R.id.rl_exercise_answer_parsing)
    public RelativeLayout rlExerciseParsing;
    @BindView(R.id.rl_exercise_exercise_again)
    public RelativeLayout rlExerciseAgain;
    @BindView(R.id.rl_common_bottom_answer_card)
    public RelativeLayout rlAnswerCard;
    @BindView(R.id.rl_common_bottom_text_size)
    public RelativeLayout rlTextSize;
    @BindView(R.id.rl_common_bottom_mistake)
    public RelativeLayout rlMistake;
    @BindView(R.id.bottom_bar_for_exercise)
    public RelativeLayout bottomBarForExercise;
    @BindView(R.id.title_bar_practice)
    public RelativeLayout practiceTitleBar;
    @BindView(R.id.bottom_bar_for_other)
    public RelativeLayout bottomBarForOther;


    @BindView(R.id.cut_view_practice)
    public CountUpTextView countUpTextView;
    @Autowired(name = "practice_type")
    public int practiceType;
    @Autowired(name = "pager_title")
    public String pagerTitle;

    @BindView(R.id.flagRl)
    public RelativeLayout flagRl;
    @BindView(R.id.learn_answerCardRl)
    public RelativeLayout learn_answerCardRl;
    @BindView(R.id.learn_flagRl)
    public RelativeLayout learn_flagRl;
    @BindView(R.id.cut_view_learn)
    public CountUpTextView learnCountUpTextView;
    @BindView(R.id.current_position_learn)
    public TextView learnCurrentPosition;
    @BindView(R.id.learn_bottom)
    public LinearLayout learnBottom;

    @BindView(R.id.collect)
    public ImageView collect;
    @BindView(R.id.collectRl)
    public RelativeLayout collectRl;
    @BindView(R.id.collect_text)
    public TextView collectText;
    @BindView(R.id.tiku_bottom)
    public LinearLayout tikuBottom;
    @BindView(R.id.per_exercise_count_up_rl)
    public RelativeLayout perExerciseCountUpRl;
    public int typeItem;
    public CountDownTimer timerPickPage;
    public String tempString;
    public GestureDetector gestureDetector;

    @BindView(R.id.ll_time_view)
    public ETimerView timerControlView;

    @BindView(R.id.ll_more)
    public LinearLayout ll_more;

    //进入答题页面前保存全局变量
    public int savedOrigin;
    public int savedChannel;

    public TextView voiceInputControlBtn;
    public ImageView voiceReadyIcon;
    public ImageView voiceIngIcon;
    public ImageView voiceErrorIcon;
    public LinearLayout voiceInputLayout;
    public int voiceInputHeight;
    public boolean voiceInputShown;
    public int pendingPosition;
    public LinkedHashMap<String, String> recognizeResults = new LinkedHashMap<>();
    public int editAreaTop, editAreaBottom;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_practice;
    }


    @Override
    public void initData() {
        // Origin and channel are captured before anything else runs. onResume writes them back, so
        // these values are in force again whenever this screen returns to the foreground.
        savedOrigin = AppConfig.getOrigin();
        savedChannel = AppConfig.getChannel();
        // Injection must come before createController. Without it practiceType keeps its default
        // of 0 and the book controller path would be chosen.
        ARouter.getInstance().inject(this);
        // 根据 practiceType 创建对应的 Controller
        ExerciseControllerFactory factory = new ExerciseControllerFactory();
        iPractice = factory.createController(practiceType, this);

        // The adapter is built from the controller's exercise list, so the controller must exist
        // first.
        doExerciseAdapter = FragmentAdapterFactory.createAdapter(getSupportFragmentManager(), iPractice.exercises, practiceType,iPractice.workId);
        viewPager.setAdapter(doExerciseAdapter);

        // These controller steps run only after the adapter is attached to the ViewPager.
        iPractice.onAnswerChanged();

        iPractice.refreshTitle();
        iPractice.onDataChanged();
        iPractice.updateBottomBar();
        iPractice.refreshQuestionView();
        iPractice.createSpeechRecognizer();
        iPractice.setupGestureDetector();
    }


    @Override
    public void initView() {
        pauseMask = new PauseMask(mActivity);
        //初始化富文本路径
        RichText.initCacheDir(getApplicationContext());
        if (AppConfig.getOrigin() == 1) {
            timerControlView.setImgRes(R.mipmap.navbar_icon_time_disabled);
        } else {
            timerControlView.setImgGone(View.GONE);
        }
        // The video token is fetched only when none is cached yet.
        if (VideoManager.getInstance().getToken() == null) {
            VideoUrlUtils.fetchToken();
        }
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    // The voice input view is created on a keyboard popup only while
                    // keyboardContainer is null. It uses the keyboard height just reported.
                    if (isPopup && voiceInputLayout==null) {
                        iPractice.createVoiceInputView(keyboardHeight);
                    }

                    if (isPopup && keyboardVisibleFlag) {
                        iPractice.collapseVoiceInput();
                    }

                    // When the keyboard closes and keyboardVisibleFlag is false, the edit area is
                    // hidden as well.
                    if (!isPopup && !keyboardVisibleFlag) {
                        iPractice.hideEditArea();
                    }

                    // Stored for later layout use. The split-bottom follow runs only while the
                    // edit area is shown and skipKeyboardAction is not set.
                    this.keyboardHeight = keyboardHeight;
                    if (editArea.getVisibility() == View.VISIBLE && !skipKeyboardAction) {
                        iPractice.postSplitBottomFollowEvent();
                    }
                })
                .init();
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        viewPager.addOnPageChangeListener(pageChangeListener);

        pauseMask.setListener(pauseMaskListener);
        inputAnswer.addTextChangedListener(inputTextWatcher);

        AppConfig.addListener(appStateListener);
    }


    private void toggleFlag() {
        clickEvent(getString(R.string.user_click_do_flag_btn));
        iPractice.toggleFlag();
    }

    public PracticeMorePopupDialog morePop;

    private void showMorePopup() {
        OldExamListItemBean oldExamListItemBean = buildOldExamListItemBean();
        morePop = new PracticeMorePopupDialog(oldExamListItemBean, iPractice.getCurrentExercise());

        morePop.setActionListener(new PracticeMorePopupDialog.PopupActionListener() {
            @Override
            public void onFontClick() {
                showFontSizeDialog();
            }

            @Override
            public void onFlagClick() {
                Exercise currentExercise = iPractice.getCurrentExercise();
                // The flag counts as set if the server reports is_signed == 1 or the exercise is
                // flagged locally. The popup shows the state toggleFlag is about to produce.
                Boolean isFlag = currentExercise.is_signed == 1 || currentExercise.isFlagged();
                morePop.setFlagActivated(!isFlag);
                toggleFlag();
            }
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        Bundle bundle = new Bundle();
        // getBottom is relative to the parent, so the popup is placed by the lower edge of the
        // "more" button in that parent's coordinates.
        bundle.putInt("showYPosition", ll_more.getBottom());
        morePop.setArguments(bundle);
        morePop.show(fragmentTransaction, "MorePop");
    }


    public OldExamListItemBean buildOldExamListItemBean() {
        // Returns null unless the controller is a PaperPracticeController and the type is neither
        // book (0) nor chapter (6). The popup receives null in those cases.
        if (iPractice instanceof PaperPracticeController
                && practiceType != 0 && practiceType != 6) {
            OldExamListItemBean oldExamListItemBean = new OldExamListItemBean();
            PaperPracticeController paperPracticeController = (PaperPracticeController) iPractice;
            DoPaperArgument paperArgument = paperPracticeController.getPaperArgument();

            oldExamListItemBean.setDownload_url(paperArgument.getCdn_download_url());
            // The stored exam id must be a numeric string. Integer.valueOf throws
            // NumberFormatException otherwise.
            oldExamListItemBean.setPaper_id(Integer.valueOf(PracticeRecordStore.getInstance().getExamId()));
            oldExamListItemBean.setMockSubjectId(paperArgument.getMockSubjectId());
            oldExamListItemBean.setApp_name(paperArgument.getApp_name());
            // A paper pattern of 0 is treated as unset and replaced by 2.
            if (paperArgument.getPaper_pattern() != 0) {
                oldExamListItemBean.setPaper_pattern(paperArgument.getPaper_pattern());
            } else {
                oldExamListItemBean.setPaper_pattern(2);
            }
            oldExamListItemBean.setPdf_size(paperArgument.getPdf_size());
            return oldExamListItemBean;
        }
        return null;
    }


    private void hideKeyboardIfNeeded() {
        if (KeyboardUtils.isKeyboardVisible(this) || editArea.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    private void togglePauseTimer() {
        clickEvent(getString(R.string.user_click_pause_btn));
        // Pausing is not available in exam mode or while inputMode is 1.
        if (practiceType == PRACTICE_TYPE_EXAM) return;
        if (iPractice.inputMode == 1) return;

        // A tap either resumes a paused timer or shows the pause mask with the number of exercises
        // done so far.
        if (timerControlView.isPause) {
            // 如果当前是暂停状态，则继续计时
            timerControlView.continueTime();
        } else {
            // 否则显示暂停遮罩及已做题数
            pauseMask.showDoneCount(
                    iPractice.countExercises(ExerciseUtils.flattenToExercises(iPractice.exercises)));
        }
    }

    private void requestRecordPermission() {

        // Recording starts only after all three permission groups are granted. A denial does
        // nothing.
        PermissionHelper.with(mActivity)
                .builder()
                .permissions(PermissionNames.Groups.CAMERA, PermissionNames.Groups.MICROPHONE, PermissionNames.Groups.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> startRecord())
                .onDenied(permissions -> {
                }).start();
    }

    private void showAnswerCard() {
        clickEvent(getString(R.string.user_click_show_answer_card_btn));
        // The open time is recorded before the controller navigates.
        answerCardOpenTime = System.currentTimeMillis();
        iPractice.goToNextQuestion();
    }

    public long answerCardOpenTime;

    private void showDraftPaper() {
        clickEvent(getString(R.string.user_click_draft_paper_btn));
        Exercise currentExercise = iPractice.getCurrentExercise();
        // When no exercise is current, no draft paper is opened.
        if (currentExercise != null) {
            PageLauncher.openExerciseDraftPaper(mActivity, currentExercise.paths, currentExercise.undoPaths);
        }
    }


    /**
     * Creates a folder and collects the current question in one request. The exercise is captured
     * before the call, so the result applies to the question shown at tap time even if the page
     * changes meanwhile.
     */
    public void AddCollectFolderData(String folderName) {
        Exercise currentExercise = iPractice.getCurrentExercise();
        showLoadingDialog();
        Call<String> stringCall = getPelvavexApi().buildCollectFolderAndCollect(AppConfig.getUserId(),

                folderName, currentExercise.question_id, "1",

                iPractice.getOrigin()+"");

        callEnqueue(stringCall, new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {

                dismissLoadingDialog();

                CollectFoldeListBean collectFoldeListBean = JsonUtils.fromJson(data, CollectFoldeListBean.class);

                if (collectFoldeListBean != null) {

                    // A parsable response refreshes the folder list and closes the dialog. The
                    // exercise is marked collected only when code is 0; otherwise the server
                    // message is shown.
                    collectionDialog.showFolders(collectFoldeListBean);

                    collectionDialog.closeDialog();
                }

                if (code == 0) {
                    iPractice.collectExercise(currentExercise);
                } else {
                    ToastUtils5.show(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                ToastUtils5.show(getString(R.string.exercise_collect_failed));
            }
        });
    }

    /**
     * Searches top-level exercises, then those nested in MaterialExercise and ShenlunResult, in
     * list order. The first matching question_id wins, and null is returned when nothing matches.
     */
    public BaseExercise findExerciseByQuestionId(String questionId) {
        for (BaseExercise baseExercise : iPractice.exercises) {
            if (baseExercise instanceof Exercise && ((Exercise) baseExercise).question_id.equals(questionId)) {
                return baseExercise;
            }
            if (baseExercise instanceof MaterialExercise) {
                List<Exercise> questionList = ((MaterialExercise) baseExercise).exercises;
                for (Exercise entity : questionList) {
                    if (entity.question_id.equals(questionId)) {
                        return entity;
                    }
                }
                continue;
            }
            if (baseExercise instanceof ShenlunResult) {
                List<Exercise> question = ((ShenlunResult) baseExercise).getQuestion();
                for (Exercise answerData : question) {
                    String question_id = answerData.question_id;
                    if (question_id.equals(questionId)) {
                        return answerData;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is fed to the gesture detector first. Its result is ignored, so normal
        // dispatch to child views still happens.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    public void getCollectFolderList() {

        showLoadingDialog();
        Call<String> stringCall = getPelvavexApi().getCollectFolderList(AppConfig.getUserId());
        callEnqueue(stringCall, new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();

                CollectFoldeListBean collectFoldeListBean = JsonUtils.fromJson(data, CollectFoldeListBean.class);
                if (collectFoldeListBean != null) {
                    collectionDialog.showFolders(collectFoldeListBean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }
        });
    }

    /**
     * 根据当前题目是否已作答并显示解析切换底部按钮
     */
    public void updateBottomView() {
        // Assumes the current page holds a plain Exercise. A cast or index failure is only logged,
        // and the buttons keep their previous state.
        try {
            int currentItem = viewPager.getCurrentItem();
            Exercise exercise = (Exercise) iPractice.exercises.get(currentItem);
            // "Exercise again" replaces "parsing" only when the question is both answered and
            // showing its analysis.
            if (exercise.finishAnswer && exercise.isShowAnalysis) {
                rlExerciseParsing.setVisibility(View.GONE);
                rlExerciseAgain.setVisibility(View.VISIBLE);
            } else {
                rlExerciseParsing.setVisibility(View.VISIBLE);
                rlExerciseAgain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(getLocalClassName(), "changeBottomView: ", e);
        }
    }

    /**
     * One handler serves all bound ids. Both back and save_answer go through onBackPressedSupport,
     * which saves state for non-book types.
     */
    @OnClick({R.id.flagRl, R.id.collectRl, R.id.save_answer, R.id.font_size_ll, R.id.back, R.id.answerCardRl, R.id.ll_more, R.id.learn_flagRl, R.id.draft_paper_ll, R.id.ll_time_view, R.id.learn_answerCardRl, R.id.camera, R.id.mic_phone, R.id.see_ti_gan, R.id.edit_area, R.id.green_hand_guide, R.id.iv_collect,
            R.id.rl_exercise_answer_parsing, R.id.rl_exercise_exercise_again, R.id.rl_common_bottom_answer_card, R.id.rl_common_bottom_text_size, R.id.rl_common_bottom_mistake})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            onBackPressedSupport();
        } else if (i == R.id.answerCardRl || i == R.id.learn_answerCardRl) {
            showAnswerCard();
        } else if (i == R.id.save_answer) {
            onBackPressedSupport();
        } else if (i == R.id.ll_time_view) {
            togglePauseTimer();
        } else if (i == R.id.draft_paper_ll) {
            showDraftPaper();
        } else if (i == R.id.font_size_ll) {
            showFontSizeDialog();
        } else if (i == R.id.flagRl || i == R.id.learn_flagRl) {
            toggleFlag();
        } else if (i == R.id.ll_more) {
            showMorePopup();
        } else if (i == R.id.iv_collect) {
            // is_note 0 means not yet collected: open the folder dialog and load the folders.
            // Otherwise the collection is cancelled.
            if (iPractice.getCurrentExercise().is_note == 0) {

                collectionDialog = new ExerciseCollectionDialog(PracticeActivity.this);

                collectionDialog.setFolderListener(new ExerciseCollectionDialog.FolderListener() {
                    @Override
                    public void onFolderClick(String folderName) {
                        iPractice.addToNoteBook(folderName);
                    }

                    @Override
                    public void onCommit(String folderName) {
                        AddCollectFolderData(folderName);
                    }
                });
                getCollectFolderList();

            } else {
                iPractice.cancelCollect();
            }
        } else if (i == R.id.rl_exercise_answer_parsing) {
            // These bottom-bar actions exist only for BookPracticePresenter. Other controllers
            // ignore the taps.
            if (iPractice instanceof BookPracticePresenter) {
                ((BookPracticePresenter) iPractice).showExtraMenu();
            }
        } else if (i == R.id.rl_exercise_exercise_again) {
            if (iPractice instanceof BookPracticePresenter) {
                ((BookPracticePresenter) iPractice).showVoiceInputIcon();
            }
        } else if (i == R.id.rl_common_bottom_answer_card) {
            showAnswerCard();
        } else if (i == R.id.rl_common_bottom_text_size) {
            if (iPractice instanceof BookPracticePresenter) {
                ((BookPracticePresenter) iPractice).showFontSizeSettings();
            }
        } else if (i == R.id.rl_common_bottom_mistake) {
            if (iPractice instanceof BookPracticePresenter) {
                ((BookPracticePresenter) iPractice).showFeedback(viewPager.getCurrentItem(), mActivity);
            }
        } else if (i == R.id.see_ti_gan) {

            iPractice.hideEditArea();


        } else if (i == R.id.camera) {
            iPractice.showPhotoOptions();


        } else if (i == R.id.mic_phone) {

            iPractice.toggleVoiceArea();

        } else if (i == R.id.green_hand_guide) {

            inputAnswerGreenHandGuide.setVisibility(View.GONE);
            iPractice.showEditArea();

        }
    }


    public String cameraImagePath;


    /**
     * Request codes: 100 photo selection, 10001 camera capture saved at cameraImagePath, 10003
     * gallery pick returned as a data URI, 10002 photo-to-text result. Any exception here is
     * printed and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                if (resultCode == RESULT_OK) {
                    iPractice.showPhotoSelectDialog();
                }
            } else if (requestCode == 10001) {
                if (resultCode == RESULT_OK) {

                    // cameraImagePath must be set before the camera is launched with code 10001. A
                    // null path makes new File throw, and the catch below absorbs it.
                    Uri uri = Uri.fromFile(new File(cameraImagePath));

                    PageLauncher.startCropImage(   uri, iPractice.buildCropArgument(), this, MockShenLunInputCropImageActivity.class);
                }
            } else if (requestCode == 10003) {
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getData() != null) {

                        PageLauncher.startCropImage(   data.getData(), iPractice.buildCropArgument(),

                                this, MockShenLunInputCropImageActivity.class);
                    }
                }
            } else if (requestCode == 10002) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        iPractice.appendInputText(data.getStringExtra("photo_to_text_result"));
                    }
                } else if (resultCode == 1024) {
                    ToastUtils5.show(data.getStringExtra("photo_to_text_result"));
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Book type: with no exercises the screen closes at once. Otherwise the cast relies on
        // type 0 always getting a BookPracticePresenter, and a confirmation dialog appears when
        // onReset returns true.
        if (practiceType == 0) {

            if (ListUtils4.isEmpty(iPractice.exercises)) {
                finish();
            } else {
                BookPracticePresenter bookPracticePresenter = (BookPracticePresenter) iPractice;
                if (bookPracticePresenter.onReset()) {
                    bookPracticePresenter.showBackDialog(mActivity);
                } else {
                    finish();
                }
            }
        } else {
            // Other types refresh and save answer state before finishing, so leaving never asks
            // for confirmation.
            iPractice.saveRecord();
            iPractice.exitPractice();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All three timers are stopped here, since they would otherwise keep running after the
        // views are gone.
        timerControlView.destoryTime();
        countUpTextView.stop();
        learnCountUpTextView.stop();
        EventBus.getDefault().unregister(this);
        // The record store is a shared singleton. Upload lists are cleared only for book and
        // chapter types, while cachedIds is cleared on every exit.
        if (practiceType == 0 || practiceType == 6) {
            PracticeRecordStore.getInstance().pendingUploads.clear();
            PracticeRecordStore.getInstance().uploadRecords.clear();
        }
        PracticeRecordStore.getInstance().cachedIds.clear();
        // The mask is dismissed and dropped only while it is showing.
        if (pauseMask != null && pauseMask.isShowing()) {
            pauseMask.dismiss();
            pauseMask = null;
        }
        AppConfig.removeListener(appStateListener);
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
        RichText.recycle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoexerciseEvent(DoExerciseEvent event) {
        // Event types: 0 hides the keyboard, 2 jumps to a page without animation, 1 advances. Any
        // other type is ignored.
        switch (event.type) {
            case 0:
                hideKeyboardIfNeeded();
                break;
            case 2:
                viewPager.setCurrentItem(event.positionInViewPager, false);
                break;
            case 1: // 下一题
                onDoExerciseNext();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsNote(IsNoteEvent event) {

        if (event.getIs_note() == 0) {
            ivCollect.setImageResource(R.mipmap.btn_collect_de);
        } else {
            ivCollect.setImageResource(R.mipmap.btn_collect_se);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextExerciseEvent(OutSideViewPagerNextExerciseEvent event) {
        int count = viewPager.getAdapter().getCount();
        int currentItem = viewPager.getCurrentItem();
        // On the last page, "next" opens the answer card instead of moving on.
        if (currentItem < count - 1) {
            int newPosition = currentItem + 1;
            viewPager.setCurrentItem(newPosition);
        } else {

            showAnswerCard();
        }
    }


    /**
     * 下面代码处理  切换到后台：记录计时；切换回前台：扣除后台时长
     */

    @Override
    public void onPause() {
        super.onPause();
        // Exam mode keeps counting while in the background. The pause time and remaining count are
        // saved here so onResume can deduct the time away.
        if (practiceType == PRACTICE_TYPE_EXAM) {
            if (timerControlView != null) {
                mPauseTime = System.currentTimeMillis();
                //记录下当前的时间
                mTotalCount = timerControlView.getTotalCount();
            }
        }
    }


    /**
     * Restores the origin and channel captured in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppConfig.setOrigin(savedOrigin);
        AppConfig.setChannel(savedChannel);

        // For book, chapter and course types, the mask shown by appStateListener on going to the
        // background is dismissed again.
        if (practiceType == 0 || practiceType == 6 || practiceType == 1) {
            if (pauseMask != null && pauseMask.isShowing()) {
                pauseMask.dismiss();
            }
        } else if (practiceType == PRACTICE_TYPE_EXAM) {
            //计算切换到后台的总时间
            if (timerControlView != null && mPauseTime != -1) {
                mResumeTime = System.currentTimeMillis();
                // Whole seconds away are subtracted from the saved count. Example: count 600 and
                // 95,500 ms away gives 95 s, so 505 remains; the leftover 500 ms is dropped by
                // integer division.
                long backgroundSeconds = (mResumeTime - mPauseTime) / 1000;

                mLastTime = mTotalCount - backgroundSeconds;

                timerControlView.setTotalCount((int) mLastTime);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShenLunPracticeEvent(ShenLunPracticeEvent event) {
        if (event.getType() == 0) {
            iPractice.showEditArea();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeMovieAnswer(PracticeMovieAnswerEvent practiceMovieAnswerEvent) {
        requestRecordPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoftKeyBoardShow(SoftKeyBoardShowEvent event) {
        softKeyboardShown = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveMediaId2Server(SaveMediaId2ServerEvent event) {
        if (event != null) {
            String mediaId = event.getMediaId();
            iPractice.saveVideoAnswer(mediaId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRecordEvent(SaveRecordEvent event) {
        iPractice.saveRecord();
    }


    /**
     * 将涂鸦数据转换为作答数据后保存
     *
     * @param doodleData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pictureData(DoodleData doodleData) {


        List<SingleDataToServer> data = doodleData.getData();

        if (!ListUtils4.isEmpty(data)) {
            List<BaseBean> dataToServer = new ArrayList<>();
            for (SingleDataToServer singleDataToServer : data) {

                PictureAnswerDetailBean bean = new PictureAnswerDetailBean();

                ArrayList<PictureAnswerPartBean> answer_part = new ArrayList<>();

                List<DoodleStickerData> datas = singleDataToServer.getAnswer_part();

                String answerPic = singleDataToServer.getAnswer_pic();

                for (DoodleStickerData answerPartBean : datas) {
                    PictureAnswerPartBean pictureAnswerPartBean = new PictureAnswerPartBean();
                    PictureCoordinatesBean pictureCoordinatesBean = new PictureCoordinatesBean();

                    String content = answerPartBean.getContent();
                    String fileContent = answerPartBean.getFileContent();
                    String mediaDuration = answerPartBean.getMediaDuration();

                    PointData pointData = answerPartBean.getCoordinates();

                    // All four corners must be present. Each one is copied field by field into its
                    // own bean type.
                    BottomLocation bottom_left = pointData.getBottom_left();
                    BottomLocation bottom_right = pointData.getBottom_right();
                    BottomLocation top_left = pointData.getTop_left();
                    BottomLocation top_right = pointData.getTop_right();


                    BottomLeftBean bottomLeftBean = new BottomLeftBean();
                    bottomLeftBean.setX(bottom_left.getX());
                    bottomLeftBean.setY(bottom_left.getY());

                    BottomRightBean bottomRightBean = new BottomRightBean();
                    bottomRightBean.setX(bottom_right.getX());
                    bottomRightBean.setY(bottom_right.getY());

                    TopLeftBean topLeftBean = new TopLeftBean();
                    topLeftBean.setX(top_left.getX());
                    topLeftBean.setY(top_left.getY());

                    TopRightBean topRightBean = new TopRightBean();
                    topRightBean.setX(top_right.getX());
                    topRightBean.setY(top_right.getY());


                    pictureCoordinatesBean.setBottom_left(bottomLeftBean);
                    pictureCoordinatesBean.setBottom_right(bottomRightBean);
                    pictureCoordinatesBean.setTop_left(topLeftBean);
                    pictureCoordinatesBean.setTop_right(topRightBean);

                    pictureAnswerPartBean.setType(answerPartBean.getType());
                    pictureAnswerPartBean.setContent(content);
                    // The sticker content doubles as the media id. The local file path and
                    // duration travel alongside for later use.
                    pictureAnswerPartBean.setMedia_id(content);
                    pictureAnswerPartBean.setFileLocalPath(fileContent);
                    pictureAnswerPartBean.setDuration(mediaDuration);
                    pictureAnswerPartBean.setCoordinates(pictureCoordinatesBean);

                    answer_part.add(pictureAnswerPartBean);

                }
                bean.setAnswer_part(answer_part);
                bean.setAnswer_pic(answerPic);
                dataToServer.add(bean);


            }

            // A copy of the temp data is passed, so later changes in TempSaveManager do not alter
            // this save.
            ArrayList<TempSaveData> tempData = TempSaveManager.INSTANCE.getTempDataCopy();

            iPractice.savePictureAnswer(dataToServer, tempData);

        }
    }


    /**
     * No threadMode is given, so this runs on the posting thread. finish and setCurrentItem touch
     * the UI, so the event must be posted from the main thread.
     */
    @Subscribe
    public void onRedoExercise(RedoExerciseEvent event) {

        // A finish request wins over refresh and jump. Refresh runs before the jump when both are
        // requested.
        if (event.isFinishRequested()) {
            finish();
        } else {
            if (event.isRefreshRequested()) {
                iPractice.refreshPage();
            }
            if (event.isJumpRequested()) {
                int targetPosition = event.getPosition();
                viewPager.setCurrentItem(targetPosition);
            }
        }
    }


    /**
     * iat相关事件处理
     */
    public SpeechRecognizer speechRecognizer;


    /**
     * charLimitWarnings counts, per question id, how many edits left the text over the limit.
     */
    public MockShenLunPracticeActivity.VoiceInputStatus voiceInputStatus = MockShenLunPracticeActivity.VoiceInputStatus.BE_READY;
    //记录每道题超出字数限制的次数
    public HashMap<String, Integer> charLimitWarnings = new HashMap<>();
    /**
     * A LinkedHashMap, so answers keep the order in which questions were first stored.
     */
    public HashMap<String, String> questionAnswers = new LinkedHashMap<>();
    public boolean keyboardVisibleFlag = false;
    public boolean skipKeyboardAction = false;
    public int keyboardHeight;
    public int textLimitA = 122, textLimitB = 95;

    public boolean isLastPage = false;

    /**
     * Retry reloads the data through the controller, and back leaves the screen the usual way.
     */
    public void showError(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder();
        builder.setBackVisible(true)
                .setBackClick(v -> onBackPressedSupport())
                .setErrorCode(errorCode)
                .setRetryClickListener(v -> iPractice.onDataChanged());
        errorView.setConfig(builder.build());

    }


    public Editable inputEditable;
    public TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Length is counted in UTF-16 units, so a character outside the BMP counts as 2. Reaching
        // the limit exactly stays in the normal colour; only longer text turns red.
        @Override
        public void afterTextChanged(Editable s) {

            if (iPractice.getCurrentExercise() != null) {

                inputCharCount.setTextColor(getResources().getColor(
                        inputAnswer.getText().toString().length()
                                > iPractice.getCurrentExercise().maxAllowInputCharCount ? R.color.exercise_colorRed
                                : R.color.skin_main_color));

                inputCharCount.setText(String.valueOf(inputAnswer.getText().toString().length()));
                // The toast appears only the first time a question goes over the limit, but every
                // later edit above it still increments the count. Example: limit 100, typing the
                // 101st and 102nd characters gives one toast and a count of 2.
                if (s.toString().length() > iPractice.getCurrentExercise().maxAllowInputCharCount) {
                    if (!charLimitWarnings.containsKey(iPractice.getCurrentExercise().question_id)) {
                        ToastUtils5.show(getString(R.string.exercise_shenlun_practice_reach_max_char_count));
                        charLimitWarnings.put(iPractice.getCurrentExercise().question_id, 1);
                    } else {
                        Integer integer = charLimitWarnings.get(iPractice.getCurrentExercise().question_id);
                        charLimitWarnings.put(iPractice.getCurrentExercise().question_id, integer + 1);
                    }
                }
            } else {
                inputCharCount.setTextColor(getResources().getColor(R.color.skin_main_color));
            }
        }
    };
    @BindView(R.id.text_input_area)
    public RelativeLayout textInputArea;

    @BindView(R.id.input_char_count)
    public TextView inputCharCount;
    @BindView(R.id.max_char_count)
    public TextView maxCharCount;
    @BindView(R.id.font_size_ll)
    public LinearLayout fontSizeLl;
    @BindView(R.id.draft_paper_ll)
    public LinearLayout draftPaperLl;
    @BindView(R.id.see_ti_gan)
    public ImageView seeTiGan;
    @BindView(R.id.mic_phone)
    public ImageView micPhoneBtn;
    public int tempIndex;
    @BindView(R.id.input_answer)
    public EditText inputAnswer;
    //底部View
    @BindView(R.id.fl_bottom_parsing)
    public FrameLayout flBottomParsing;

    @BindView(R.id.edit_area)
    public LinearLayout editArea;
    @BindView(R.id.viewFillers)
    public View viewFillers;
    @BindView(R.id.green_hand_guide)
    public ImageView inputAnswerGreenHandGuide;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;


    @BindView(R.id.draft_paper_icon)
    public ImageView draftPaperIcon;


    @BindView(R.id.save_answer)
    public TextView saveAnswer;

    /**
     * Pausing and resuming keep all three timers in step. A TimeStartPauseEvent is also posted so
     * other subscribers can follow the same state.
     */
    public PauseMask.PauseMaskListener pauseMaskListener = new PauseMask.PauseMaskListener() {
        @Override
        public void dismiss() {
            timerControlView.continueTime();
            countUpTextView.resume();
            learnCountUpTextView.resume();
            TimeStartPauseEvent event = new TimeStartPauseEvent();
            event.pause = false;
            EventBus.getDefault().post(event);

        }

        @Override
        public void show() {

            timerControlView.pauseTime();
            countUpTextView.pause();
            learnCountUpTextView.pause();

            TimeStartPauseEvent event = new TimeStartPauseEvent();
            event.pause = true;
            EventBus.getDefault().post(event);

        }
    };

    /**
     * 题目切换监听
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // isLastPage is kept here for onAnalyzeAnswers. The per-question timers restart on every
        // page change, so each question is timed on its own.
        @Override
        public void onPageSelected(int position) {
            iPractice.refreshTitle();
            //判断是不是最后一题
            if (position == viewPager.getAdapter().getCount() - 1) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
            selectExercise(iPractice.exercises.get(position));

            //选择了新的试题后重新计时
            countUpTextView.reset();
            learnCountUpTextView.reset();
            KeyboardUtils.hideSoftInput(PracticeActivity.this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires on every frame of a drag, so hideEditArea runs many times per
            // swipe.
            iPractice.hideEditArea();

        }


    };

    /**
     * 作答的题目
     *
     * @param exercise
     */
    public void selectExercise(BaseExercise exercise) {
        iPractice.onExerciseLoaded(exercise);
    }

    /**
     * The chosen size is broadcast as a FontSizeSetting event; this screen only posts it.
     */
    public void showFontSizeDialog() {

        clickEvent(getString(R.string.user_click_change_font_btn));
        FontSizeDialog fontSizeDialog = new FontSizeDialog(this);
        fontSizeDialog.setOnSizeSelectedListener((FontSizeEnum fontSizeEnum) -> {
            FontSizeSetting fontSizeSetting = new FontSizeSetting();
            fontSizeSetting.setFontSize(fontSizeEnum);
            EventBus.getDefault().post(fontSizeSetting);

        });
        fontSizeDialog.show();
    }


    public void onDoExerciseNext() {
        int currentItem = viewPager.getCurrentItem();
        Exercise currentQuestion = iPractice.getCurrentExercise();

        // The last question is found by comparing question_number with the stored question count,
        // not by page index. With no current exercise, the pager simply advances.
        boolean isLastQuestion = currentQuestion != null
                && currentQuestion.question_number == PracticeRecordStore.getInstance().getQuestionCount();

        if (isLastQuestion) {
            // On the last question only BookPracticePresenter analyses answers. Other controllers
            // do nothing here.
            if (iPractice instanceof BookPracticePresenter) {
                ((BookPracticePresenter) iPractice).analyzeAnswers();
            }
        } else {
            viewPager.setCurrentItem(currentItem + 1, true);
        }
    }

    /**
     * Depends on isLastPage as set by the page listener.
     */
    public void onAnalyzeAnswers() {
        if (isLastPage && iPractice instanceof BookPracticePresenter) {
            ((BookPracticePresenter) iPractice).analyzeAnswers();
        }
    }


    public AppConfig.BackgroundListener appStateListener = new AppConfig.BackgroundListener() {
        @Override
        public void onBackground() {
            // For book, chapter and course types, going to the background shows the pause mask,
            // unless it is already showing.
            if (practiceType == 0 || practiceType == 6 || practiceType == 1) {
                if (pauseMask != null && !pauseMask.isShowing()) {
                    pauseMask.showDoneCount(
                            iPractice.countExercises(ExerciseUtils.flattenToExercises(iPractice.exercises)));
                }
            }

            if (mActivity == null) {
                return;
            }

            // The input answer is saved only while ActivityStack2 reports this activity as
            // foreground.
            if (ActivityStack2.isForeground(mActivity)) {
                iPractice.saveInputAnswer();
                iPractice.saveRecord();
            }
        }
    };


    /**
     * Only fragments that implement ViewLifecycleListener are paused or resumed. Other fragments
     * are left as they are.
     */
    public void pauseCurrentFragment() {
        Fragment currentFragment = doExerciseAdapter.getCurrentFragment();
        if (currentFragment instanceof ViewLifecycleListener) {
            ((ViewLifecycleListener) currentFragment).onPagePause();

        }
    }

    public void resumeCurrentFragment() {
        Fragment currentFragment = doExerciseAdapter.getCurrentFragment();

        if (currentFragment instanceof ViewLifecycleListener) {
            ((ViewLifecycleListener) currentFragment).onPageStart();
        }
    }


    public boolean softKeyboardShown;
}
