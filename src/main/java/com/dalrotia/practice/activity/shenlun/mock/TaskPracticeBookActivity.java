/*
 * Loads one book-practice question for a homework assignment, lets the user answer it, and submits
 * it. initData reads the intent arguments, starts the per-question timer and calls fetchData. That
 * runs getTaskType, then loadBookData, then buildShenlunResult, which turns the first practice
 * item into a single Exercise plus its matched materials; bindShenlunResult then puts the
 * materials in the top pager and the question in the bottom pager. getExerciseList reads the
 * exercises back from the bottom pager's adapter, so that adapter is where the rest of the class
 * finds the question. Submission runs submitPaper, then saveAnswerRecord (with one delayed retry),
 * then submitRecordAndReport, which opens the report and finishes. onActivityResult feeds cropped
 * pictures and picked files into the lazily created submit dialogs.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.picture.constant.DoodleFileType;
import com.dalrotia.practice.adapter.shenlun.mock.MockShenLunAnswerCardAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockTopPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.TaskBookBottomPagerAdapter;
import com.dalrotia.practice.adapter.zuoye.FileSubmitGridAdapter;
import com.dalrotia.practice.adapter.zuoye.TextPicSubmitGridAdapter;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEBookPracticeRes;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.PracticeMovieAnswerEvent;
import com.dalrotia.practice.event.ViewPagerScrollEvent;
import com.dalrotia.practice.widget.ExitDialog;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.CountUpTextView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.dialog.FileSubmitDialog;
import com.ui.libui.dialog.PicSubmitDialog;
import com.ui.libui.dialog.TextAndPicSubmitDialog;
import com.ui.libui.dialog.TextSubmitDialog;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;
import com.ui.libui.timerview.ETimerView;
import com.lanrazo.weixinrecorded.util.VideoManager;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ActivityStack2;
import unnamed.AnswerCardDialog;
import unnamed.CameraManager;
import unnamed.ListUtils4;
import unnamed.ConfirmSubmitDialog2;
import unnamed.DebounceHandler;
import unnamed.EditorFileUtil;
import unnamed.ExerciseUtils;
import unnamed.FileTypeMapper;
import unnamed.FileUploader;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.MainListRefreshEvent2;
import unnamed.PageLauncher;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.PracticeNavigator;
import unnamed.ToastUtils3;
import unnamed.UploadCallback;
import unnamed.UriFileUtil;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

public class TaskPracticeBookActivity extends EBaseActivity {

    /**
     * initView hides font_size_ll and downloadLl; the click handler still maps font_size_ll to the
     * font dialog.
     */
    @BindView(3152)
    public LinearLayout font_size_ll;
    @BindView(3029)
    public LinearLayout downloadLl;
    /**
     * showLearnBottom makes learnBottom visible and hides tikuBottom.
     */
    @BindView(3363)
    public LinearLayout learnBottom;
    /**
     * rlHandler and llSplitTop are hidden together when the question's material_num_type is "0",
     * and shown otherwise.
     */
    @BindView(3740)
    public RelativeLayout rlHandler;
    @BindView(3969)
    public LinearLayout tikuBottom;

    /**
     * The top pager shows the matched materials through MockTopPagerAdapter, and topIndicator is
     * bound to it in bindShenlunResult.
     */
    @BindView(3998)
    public ViewPagerFixed topViewPager;
    @BindView(3997)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(3464)
    public LinearLayout llSplitTop;
    @BindView(3875)
    public SplitView split;

    /**
     * The bottom pager holds the question pages; its adapter is what getExerciseList,
     * getCurrentExercise and the timer read from.
     */
    @BindView(2892)
    public ViewPagerFixed bottomViewPager;
    @BindView(2890)
    public CircleIndicator bottomIndicator;

    /**
     * timerView is hidden in initView; elapsed time is shown through learnCountUpTextView instead.
     */
    @BindView(3476)
    public ETimerView timerView;
    @BindView(3975)
    public TextView title;
    @BindView(3085)
    public EViewErrorView errorView;
    @BindView(4235)
    public TextView tvShenLunHint;

    /**
     * The learn* views show per-question seconds, the position text and the flag state of the
     * current exercise.
     */
    @BindView(3364)
    public CountUpTextView learnCountUpTextView;
    @BindView(3365)
    public TextView learnCurrentPosition;
    @BindView(3366)
    public ImageView learnFlag;

    /**
     * Both values are captured from AppConfig in initData and written back in onResume, so global
     * values changed by pages opened from here are restored when the user returns.
     */
    public int savedChannel;
    public int savedOrigin;

    /**
     * Copied from bookArgument in initData and passed to both pager adapters.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public String workId;
    /**
     * Filled in from the practice response (name, record id, origin, paper id) and then used by
     * the save, report and flag-cancel requests.
     */
    public DoPaperArgument paperArgument;
    public DoBookArgument bookArgument;
    public TaskBookBottomPagerAdapter bottomPagerAdapter;
    /**
     * True when the current item has a non-empty score standard list; together with
     * ExerciseUtils.hasHfjgEligible it decides whether submitting goes to the confirm dialog.
     */
    public boolean hasScoreStandard;
    /**
     * A copy filled in bindShenlunResult; only onBackPressedSupport reads it, while the rest of
     * the class goes through getExerciseList.
     */
    public ArrayList<Exercise> exercises;
    /**
     * Created lazily by showAnswerCard or saveAnswerRecord; its getQuestionIds feed both the save
     * request and the report argument.
     */
    public AnswerCardDialog answerCardDialog;
    public ConfirmSubmitDialog2 confirmSubmitDialog;
    public WorkConfigBean workConfig;

    /**
     * Each dialog is created on first show and reused, so items added to its grid survive being
     * hidden and shown again.
     */
    public TextAndPicSubmitDialog textAndPicSubmitDialog;
    public PicSubmitDialog picSubmitDialog;
    public FileSubmitDialog fileSubmitDialog;
    public TextSubmitDialog textSubmitDialog;
    public ExitDialog exitDialog;

    /**
     * Reset to true at every submitPaper call and cleared inside the delayed retry, so
     * saveAnswerRecord retries at most once per submit.
     */
    public boolean canRetry = true;
    /**
     * Set after the first successful submitAnswers call, so a later submitPaper skips re-posting
     * answers and goes straight to saveAnswerRecord.
     */
    public boolean answerSubmitted = false;
    /**
     * The first item of the practice list, kept for keepCurrentQuestion and the score-standard
     * check.
     */
    public ZhuGuanEBookPracticeRes.ListBean currentBean;

    public long startTime = -1L;
    public long endTime = -1L;
    public long pauseTime = -1L;
    public long resumeTime = -1L;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_task_practice_book;
    }

    /**
     * bookArgument is read without a null check, so the intent must carry it. The timer starts
     * before any data arrives; its tick listener returns early while getCurrentExercise is still
     * null.
     */
    @Override
    public void initData() {
        // Captured before any page opened from here can change the global origin and channel.
        savedOrigin = AppConfig.getOrigin();
        savedChannel = AppConfig.getChannel();
        paperArgument = (DoPaperArgument) getIntent().getSerializableExtra("shenlun_practice_arguments");
        bookArgument = (DoBookArgument) getIntent().getSerializableExtra("book_practice_arguments");
        workId = bookArgument.getWorkId();
        initLearnTimer();
        fetchData();
    }

    @Override
    public void initListener() {
        // The registration check keeps a second initListener call from registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bottomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getExerciseList returns an empty list until the adapter is set, so the size
                // check keeps get(position) from running on an empty list.
                ArrayList<Exercise> exercises = getExerciseList();
                if (exercises != null && exercises.size() > 0) showExerciseInfo(exercises.get(position), exercises.size());
            }

            @Override
            public void onPageScrolled(int i, float v, int l) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    @Override
    public void initView() {
        // A video token is fetched only when VideoManager has none yet.
        if (VideoManager.getInstance().getToken() == null) {
            VideoUrlUtils.fetchToken();
        }
        // RichText needs its cache directory before pages render rich text; onDestroy calls
        // RichText.recycle to match.
        RichText.initCacheDir(getApplicationContext());
        timerView.setVisibility(View.GONE);
        font_size_ll.setVisibility(View.GONE);
        downloadLl.setVisibility(View.GONE);
        setSplitHandleIcon();
        applyTopIndicatorColor();
        applyBottomIndicatorStyle();
        applyTipTextColor();
        setFlagIcon();
        showLearnBottom();
    }

    @OnClick({3034, 3152, 3367, 3362, 3620, 2877})
    public void onClick(View v) {
        // Dispatches on the clicked view's resource id. Draft, flag and answer-card actions act on
        // the current exercise.
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressedSupport();
        } else if (id == R.id.draft_paper_ll) {
            showDraftPaper();
        } else if (id == R.id.font_size_ll) {
            PageLauncher.showFontSizeDialog(this);
        } else if (id == R.id.learn_flagRl) {
            toggleFlag();
        } else if (id == R.id.learn_answerCardRl) {
            showAnswerCard();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When the first loaded exercise has type 9, back opens the exit dialog, which offers
        // submitting; before data loads the list is null or empty and back behaves normally.
        if (!ListUtils4.isEmpty(exercises) && exercises.get(0).type == 9) {
            showSubjectivityExitDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    private void showSubjectivityExitDialog() {
        // The dialog is reused, but its three buttons are re-bound on every show. The submit
        // choice calls submitPaper(true), and the true flag lets saveAnswerRecord go ahead even
        // when no answer card was ever opened.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(mActivity);
        }
        exitDialog.setButtonTextColor(mActivity.getResources().getColor(R.color.skin_main_color));
        exitDialog.setCancelButton("暂不退出", v -> exitDialog.dismiss());
        exitDialog.setExitButton("直接退出", v -> {
            exitDialog.dismiss();
            finish();
        });
        exitDialog.setSubmitButton("提交作业并退出", v -> {
            exitDialog.dismiss();
            submitPaper(true);
        });
        exitDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the origin and channel captured in initData, undoing changes made while another
        // page was in front.
        AppConfig.setOrigin(savedOrigin);
        AppConfig.setChannel(savedChannel);
    }

    @Override
    public void onDestroy() {
        // Releases RichText, unregisters from EventBus and stops the count-up timer, so no tick
        // touches the exercises after the activity is gone.
        super.onDestroy();
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopLearnTimer();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerScrollEvent(ViewPagerScrollEvent event) {
        // Posted by the answer card when an item is tapped; the target index is that exercise's
        // question_number minus one.
        if (bottomViewPager != null) bottomViewPager.setCurrentItem(event.getTargetIndex());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeMovieAnswer(PracticeMovieAnswerEvent event) {
        // A movie-answer event asks for camera, audio and storage permissions; startRecord runs
        // only when they are granted, and a denial does nothing.
        requestRecordPermission();
    }

    /**
     * Entry point for both the first load and the error view's retry button; each call restarts
     * the whole chain from the work-config request.
     */
    private void fetchData() {
        getTaskType();
    }

    private void getTaskType() {
        // The loading dialog opened here stays up across the chained loadBookData request and is
        // dismissed either on a failure path here or when that request answers.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getWorkConfig(bookArgument.getWorkId()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String obj) {
                if (code == 0) {
                    WorkConfigBean workConfigBean = JsonUtils.fromJson(obj, WorkConfigBean.class);
                    // workConfig must be set before loadBookData, because buildShenlunResult calls
                    // getHomeworkType and bindShenlunResult passes workConfig to the bottom
                    // adapter. A body that does not parse shows error 3.
                    if (workConfigBean != null) {
                        workConfig = workConfigBean;
                        loadBookData();
                    } else {
                        dismissLoadingDialog();
                        showError(3);
                    }
                } else {
                    dismissLoadingDialog();
                    showError(code);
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

    private void loadBookData() {
        // The request is keyed by the user, the practice id, the book category and level, the exam
        // id, the channel and the work id. Only the first item of the returned list is used.
        callEnqueue(getPelvavexApi().getBookPractice(AppConfig.getUserId(), bookArgument.getPractice_id(),
                bookArgument.getBookCateId(), bookArgument.getBookCateLevel(), AppConfig.getExamId(), 1,
                AppConfig.getChannel(), bookArgument.getWorkId()),
                new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String obj) {
                dismissLoadingDialog();
                if (code == 0) {
                    ZhuGuanEBookPracticeRes zhuGuanEBookPracticeRes = JsonUtils.fromJson(obj, ZhuGuanEBookPracticeRes.class);
                    // A null response, a null or empty list, or a null first item all end in
                    // showError(3).
                    if (zhuGuanEBookPracticeRes != null && zhuGuanEBookPracticeRes.getList() != null
                            && zhuGuanEBookPracticeRes.getList().size() > 0) {
                        List<ZhuGuanEBookPracticeRes.ListBean> list = zhuGuanEBookPracticeRes.getList();
                        if (list.get(0) != null) {
                            currentBean = zhuGuanEBookPracticeRes.getList().get(0);
                            errorView.setVisibility(View.GONE);
                            // paperArgument takes its name from the item's rubric, its record id
                            // from the response, its origin from PaperOrigin.BOOK and its paper id
                            // from the practice id; later save and report calls rely on these
                            // values.
                            paperArgument.setPaperName(currentBean.getRubric());
                            paperArgument.setRecord_id(zhuGuanEBookPracticeRes.getRecord_id());
                            paperArgument.setOrgin(PaperOrigin.BOOK.getValue());
                            paperArgument.setPaperId(bookArgument.getPractice_id());
                            title.setText(currentBean.getRubric());
                            // A null or empty score_standard list leaves hasScoreStandard false,
                            // so submitting then never goes to the confirm dialog.
                            hasScoreStandard = currentBean.getScore_standard() != null && currentBean.getScore_standard().size() > 0;
                            buildShenlunResult(zhuGuanEBookPracticeRes, currentBean);
                        } else {
                            showError(3);
                        }
                    } else {
                        showError(3);
                    }
                } else {
                    showError(code);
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
     * Materials are matched by id in the order of material_referred: each referred entry takes its
     * index from itself and its content and file from the material with the same id. Example:
     * referred [B, A] and materials [A, B, C] give [B, A]. If either list is empty, the material
     * list stays empty.
     */
    private void buildShenlunResult(ZhuGuanEBookPracticeRes data, ZhuGuanEBookPracticeRes.ListBean currentBean) {
        ShenlunResult shenlunResult = new ShenlunResult();
        ArrayList<MaterialContentBean> materialList = new ArrayList<>();
        List<ZhuGuanEBookPracticeRes.MaterialsBean> materials = data.getMaterials();
        List<ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean> materialReferred = currentBean.getMaterial_referred();
        if (!ListUtils4.isEmpty(materials) && !ListUtils4.isEmpty(materialReferred)) {
            for (ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean referred : materialReferred) {
                for (ZhuGuanEBookPracticeRes.MaterialsBean material : materials) {
                    if (referred.getId().equals(material.getId())) {
                        MaterialContentBean materialBean = new MaterialContentBean();
                        materialBean.setId(referred.getId());
                        materialBean.setIndex(referred.getIndex());
                        materialBean.setContent(material.getContent());
                        materialBean.setMaterial_file(material.getMaterial_file());
                        materialList.add(materialBean);
                    }
                }
            }
        }
        shenlunResult.setMaterial(materialList);
        ArrayList<Exercise> questionList = new ArrayList<>();
        // Exactly one Exercise is built from the current item; its homework type comes from
        // workConfig through getHomeworkType.
        Exercise exercise = new Exercise();
        exercise.question_id = currentBean.getQuestion_id();
        exercise.type = currentBean.getType();
        exercise.form = currentBean.getForm();
        exercise.stem = currentBean.getStem();
        exercise.setStem_source(currentBean.getStem_source());
        exercise.score = currentBean.getScore();
        exercise.material_num_type = currentBean.getMaterial_num_type();
        exercise.rubric = currentBean.getRubric();
        // The score standard list is assigned through a raw ArrayList cast, so its element type is
        // not checked here.
        exercise.score_section = (ArrayList) currentBean.getScore_standard();
        exercise.maxAllowInputCharCount = currentBean.getWord_limit();
        exercise.setStem_file(currentBean.getStem_file());
        exercise.setStep_explain_file(currentBean.getStep_explain_file());
        exercise.analysis = currentBean.getAnalysis();
        exercise.setStep_explanation(currentBean.getStep_explanation());
        exercise.setStep_level(currentBean.getStep_level());
        exercise.setNew_step_explain(currentBean.getNew_step_explain());
        exercise.setExplain_level(currentBean.getExplain_level());
        exercise.setNew_explain(currentBean.getNew_explain());
        exercise.setHomework_type(getHomeworkType());
        questionList.add(exercise);
        shenlunResult.setQuestion(questionList);
        if (questionList.size() > 0) {
            // keepCurrentQuestion filters and numbers the question before binding.
            // showCurrentQuestion must run after bindShenlunResult, because it reads the adapter
            // that call installs.
            keepCurrentQuestion(shenlunResult);
            bindShenlunResult(shenlunResult);
            showCurrentQuestion(paperArgument.getBlockId());
        } else {
            showError(1);
        }
    }

    private void bindShenlunResult(ShenlunResult data) {
        ArrayList<Exercise> questionList = data.getQuestion();
        // Keeps a separate copy of the questions for onBackPressedSupport; the pager adapter gets
        // this same list.
        exercises = new ArrayList<>();
        exercises.addAll(questionList);
        split.setVisibility(View.VISIBLE);
        if (!ListUtils4.isEmpty(exercises)) {
            // A material_num_type of "0" hides the material header and handle and sets the split
            // ratio to 0.001; any other value shows them with a ratio of 0.4.
            if ("0".equals(exercises.get(0).material_num_type)) {
                llSplitTop.setVisibility(View.GONE);
                rlHandler.setVisibility(View.GONE);
                split.setSplitRatio(0.001f);
                split.invalidate();
            } else {
                llSplitTop.setVisibility(View.VISIBLE);
                rlHandler.setVisibility(View.VISIBLE);
                split.setSplitRatio(0.4f);
                split.invalidate();
            }
        }
        MockTopPagerAdapter topPagerAdapter = new MockTopPagerAdapter(getSupportFragmentManager(), data.getMaterial(), workId);
        topViewPager.setAdapter(topPagerAdapter);
        topIndicator.bindViewPager(topViewPager);
        bottomPagerAdapter = new TaskBookBottomPagerAdapter(getSupportFragmentManager(), exercises, workId, workConfig);
        bottomViewPager.setAdapter(bottomPagerAdapter);
        bottomIndicator.setViewPager(bottomViewPager);
        // With exactly one question the dot indicator is hidden. keepCurrentQuestion leaves at
        // most one question in the list.
        if (data.getQuestion() != null && data.getQuestion().size() == 1) {
            bottomIndicator.setVisibility(View.GONE);
        }
    }

    public void submitPaper(Boolean exit) {
        // Submission runs in two stages. The first call posts the answers and, on code 0, marks
        // answerSubmitted and schedules saveAnswerRecord 1000 ms later, with the loading dialog
        // still up. A repeated call after that success skips straight to the save stage.
        if (answerSubmitted) {
            canRetry = true;
            saveAnswerRecord(exit);
        } else {
            canRetry = true;
            showLoadingDialog();
            callEnqueue(getPelvavexApi().submitAnswers(ExerciseUtils.buildEbookRecordJson(true, getExerciseList(), bookArgument, paperArgument),
                    AppConfig.getChannel()), new JsonResponseHandler() {
                @Override
                public void onSuccess(Call<String> call, int code, String msg, String obj) {
                    if (code == 0) {
                        answerSubmitted = true;
                        DebounceHandler.getInstance().postDebounced(new Runnable() {
                            @Override
                            public void run() {
                                saveAnswerRecord(exit);
                            }
                        }, 1000L);
                    } else {
                        dismissLoadingDialog();
                        ToastUtils3.showToast(msg);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    dismissLoadingDialog();
                    ToastUtils3.showToast(msg);
                }
            });
        }
    }

    private void saveAnswerRecord(Boolean exit) {
        // Without an answer card, saving goes ahead only when exiting. In that case a card is
        // created so its question ids can be sent. Submitting from the card itself always has one.
        if (answerCardDialog == null && !exit) return;
        showLoadingDialog();
        if (answerCardDialog == null) {
            answerCardDialog = new AnswerCardDialog(mActivity, paperArgument.getPaperName(), getExerciseList());
        }
        // The question ids are joined with commas and sent with the record id and origin from
        // paperArgument.
        callEnqueue(getPelvavexApi().saveAnswers(paperArgument.getRecord_id(), paperArgument.getOrgin(),
                ExerciseUtils.joinWithComma(answerCardDialog.getQuestionIds()), 1), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String obj) {
                if (code == 0) {
                    submitRecordAndReport();
                } else if (code == 10003) {
                    onFailed(code, msg);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // one delayed retry, then give up
                if (canRetry) {
                    // The retry clears canRetry before calling again, so a second failure falls
                    // into the else branch, dismisses the dialog and shows the message.
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() {
                            canRetry = false;
                            saveAnswerRecord(exit);
                        }
                    }, 1000L);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(msg);
                }
            }
        });
    }

    /**
     * Final stage, run only after saveAnswerRecord succeeds, which has made sure answerCardDialog
     * exists; the report argument reads its question ids.
     */
    public void submitRecordAndReport() {
        callEnqueue(getPelvavexApi().submitBookRecord(paperArgument.getRecord_id(), AppConfig.getChannel(),
                bookArgument.getExerCate(), bookArgument.isTask() ? 1 : 0, bookArgument.getWorkId(),
                bookArgument.getHomework_pkg_id(), bookArgument.getBc_id()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String obj) {
                // The loading dialog closes on any response; only code 0 posts a list refresh
                // event with value 3, resets the PageLauncher state, opens the report and finishes
                // this activity through ActivityStack2.
                dismissLoadingDialog();
                if (code == 0) {
                    EventBus.getDefault().post(new MainListRefreshEvent2(3));
                    PageLauncher.resetShenLunState();
                    PracticeNavigator.openReport(TaskPracticeBookActivity.this,
                            ExerciseUtils.buildBookScoreReportArgument(bookArgument, paperArgument, answerCardDialog.getQuestionIds()), 0);
                    if (answerCardDialog != null && answerCardDialog.isShowing()) {
                        answerCardDialog.dismiss();
                        answerCardDialog = null;
                    }
                    ActivityStack2.finishActivity(TaskPracticeBookActivity.class);
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        });
    }

    /**
     * When currentBean is set, the question list is replaced by the one question whose id matches.
     * That question gets question_number 1 and its word limit and score section refreshed. The
     * loop stops at the first match, and a null id leaves the list empty.
     */
    private void keepCurrentQuestion(ShenlunResult data) {
        if (currentBean != null) {
            ArrayList<Exercise> questionList = new ArrayList<>();
            for (Exercise question : data.getQuestion()) {
                if (question.question_id != null && question.question_id.equals(currentBean.getQuestion_id())) {
                    question.maxAllowInputCharCount = currentBean.getWord_limit();
                    question.score_section = (ArrayList) currentBean.getScore_standard();
                    question.question_number = 1;
                    questionList.add(question);
                    break;
                }
            }
            data.setQuestion(questionList);
        }
    }

    /**
     * The confirm dialog opens only when hasScoreStandard holds and ExerciseUtils.hasHfjgEligible
     * is true for the list; every other case calls submitPaper(false).
     */
    private void checkAndSubmit() {
        if (hasScoreStandard) {
            boolean hasSubjective = ExerciseUtils.hasHfjgEligible(getExerciseList());
            if (hasSubjective) {
                showConfirmSubmitDialog();
            } else {
                submitPaper(false);
            }
        } else {
            submitPaper(false);
        }
    }

    private void showConfirmSubmitDialog() {
        // A new dialog is built on each call. Confirming opens the Hfjg page and finishes this
        // activity without going through submitPaper here.
        confirmSubmitDialog = new ConfirmSubmitDialog2(this, getExerciseList());
        confirmSubmitDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHfjgPage();
                if (confirmSubmitDialog != null && confirmSubmitDialog.isShowing()) {
                    confirmSubmitDialog.dismiss();
                }
                if (answerCardDialog != null && answerCardDialog.isShowing()) {
                    answerCardDialog.dismiss();
                }
                finish();
            }
        });
        confirmSubmitDialog.show();
    }

    private void openHfjgPage() {
        // The total count is set from the current list size, which is one after
        // keepCurrentQuestion.
        paperArgument.setPaperQuestionsTotalCount(getExerciseList().size());
        PageLauncher.openZhuGuanEBookHfjg(this, bookArgument, paperArgument, getExerciseList(), false, null);
    }

    private void showAnswerCard() {
        // The card is built once and then reused; its listeners are re-attached on every show. A
        // tapped item with question_number 1 posts scroll index 0, which onViewPagerScrollEvent
        // applies to the bottom pager.
        if (answerCardDialog == null) {
            answerCardDialog = new AnswerCardDialog(this, paperArgument.getPaperName(), getExerciseList());
        }
        answerCardDialog.setOnItemClickListener(new MockShenLunAnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {
                answerCardDialog.dismiss();
                ViewPagerScrollEvent viewPagerScrollEvent = new ViewPagerScrollEvent();
                viewPagerScrollEvent.setTargetIndex(exercise.question_number - 1);
                EventBus.getDefault().post(viewPagerScrollEvent);
            }
        });
        answerCardDialog.setOnSubmitPaperClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });
        // Must run after the card exists, because updateSubmitText calls into answerCardDialog.
        updateSubmitText();
        answerCardDialog.show();
    }

    private void requestRecordPermission() {
        PermissionHelper.with(mActivity)
                .request()
                .permissions(PermissionNames.Runtime.CAMERA, PermissionNames.Runtime.RECORD_AUDIO,
                        PermissionNames.Runtime.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> startRecord())
                .onDenied(denied -> {})
                .start();
    }

    private void initLearnTimer() {
        // Time is counted per exercise: each tick adds one to the current exercise's duration, so
        // seconds go to whichever page is showing. The value is raised before the check, so 999
        // still prints as a number and the tick that reaches 1000 switches to the max-value
        // string.
        learnCountUpTextView.setOnTickListener(second -> {
            Exercise exercise = getCurrentExercise();
            if (exercise == null) return;
            exercise.duration++;
            if (exercise.duration > 999) {
                learnCountUpTextView.setText(getString(R.string.exercise_per_question_consume_time_max_value));
            } else {
                learnCountUpTextView.setText(getString(R.string.exercise_per_question_consume_time_value, exercise.duration));
            }
            learnCountUpTextView.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
        });
        learnCountUpTextView.start();
    }

    private void stopLearnTimer() {
        if (learnCountUpTextView != null) learnCountUpTextView.stop();
    }

    private int getHomeworkType() {
        // Homework types 2 through 7 are returned as they are; any other value, and a missing
        // workConfig, give 1. Example: 5 gives 5, while 0 or 8 give 1.
        if (workConfig == null) return 1;
        switch (workConfig.getHomework_type()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return workConfig.getHomework_type();
            default:
                return 1;
        }
    }

    // ==================== File submit ====================

    public CameraManager.OnImageFileListener imageFileListener = new CameraManager.OnImageFileListener() {
        @Override
        public void onFileReady(File file) {
            TextPicSubmitGridAdapter.PicItem picItem = new TextPicSubmitGridAdapter.PicItem(file, false);
            if (getHomeworkType() == 3) {
                textAndPicSubmitDialog.textPicSubmitGridAdapter.addItem(picItem);
                textAndPicSubmitDialog.textPicSubmitGridAdapter.notifyDataSetChanged();
            } else if (getHomeworkType() == 2) {
                picSubmitDialog.textPicSubmitGridAdapter.addItem(picItem);
                picSubmitDialog.textPicSubmitGridAdapter.notifyDataSetChanged();
            }
        }
    };

    public void showTextAndPicSubmitDialog() {
        // Each show method builds its dialog on first use and then reuses it.
        if (textAndPicSubmitDialog == null) textAndPicSubmitDialog = new TextAndPicSubmitDialog(this);
        textAndPicSubmitDialog.show();
    }

    public void showPicSubmitDialog() {
        if (picSubmitDialog == null) picSubmitDialog = new PicSubmitDialog(this);
        picSubmitDialog.show();
    }

    public void showFileSubmitDialog() {
        if (fileSubmitDialog == null) fileSubmitDialog = new FileSubmitDialog(this);
        fileSubmitDialog.show();
    }

    public void showTextSubmitDialog() {
        if (textSubmitDialog == null) textSubmitDialog = new TextSubmitDialog(this);
        textSubmitDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The gallery and camera requests check RESULT_OK before cropping. The other codes
            // pass data on regardless of the result code.
            if (requestCode == 9162 && resultCode == RESULT_OK) {
                if (data == null) return;
                CameraManager.getInstance().cropImage(this, data.getData());
            } else if (requestCode == 6709) {
                if (data == null) return;
                // The crop result goes to imageFileListener, which adds the cropped file to the
                // current submit dialog.
                CameraManager.getInstance().handleCropResult(this, resultCode, data, imageFileListener);
            } else if (requestCode == 10001 && resultCode == RESULT_OK) {
                // For the camera result the image is read from CameraManager's imagePath, not from
                // the returned intent.
                Uri uri = Uri.fromFile(new File(CameraManager.getInstance().imagePath));
                CameraManager.getInstance().cropImage(this, uri);
            } else if (requestCode == 10004) {
                handleFilePickResult(data);
            }
        } catch (Exception e) {
            // Any exception in result handling is printed and dropped, leaving the dialogs
            // unchanged.
            e.printStackTrace();
        }
    }

    private void handleFilePickResult(Intent data) {
        // A picked file is handled only when the file dialog and its grid adapter exist. A null
        // data intent throws inside this block and is caught in onActivityResult.
        if (fileSubmitDialog != null && fileSubmitDialog.fileSubmitGridAdapter != null) {
            File file = UriFileUtil.getFileFromUri(data.getData());
            DoodleFileType fileType = EditorFileUtil.getFileType(file.getAbsolutePath());
            FileSubmitGridAdapter.FileItem item = new FileSubmitGridAdapter.FileItem();
            // The item's type code, name and type all come from the resolved file before the
            // upload starts.
            item.typeCode = FileTypeMapper.toTypeCode(fileType);
            item.name = file.getName();
            item.type = fileType;
            item.file = file;
            uploadFile(item);
        }
    }

    private void uploadFile(FileSubmitGridAdapter.FileItem item) {
        // Files that fail the size check are rejected with a toast and never uploaded.
        if (EditorFileUtil.isFileSizeValid(item.file.getAbsolutePath())) {
            showLoadingDialog();
            FileUploader.upload(item.file.getAbsolutePath(), new UploadCallback() {
                @Override
                public void onProgress(int progress) {}

                @Override
                public void onSuccess(String filePath) {
                    // Upload callbacks are moved onto the UI thread before touching the dialog or
                    // its adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // The item joins the grid only after a successful upload, marked
                            // uploaded and with its URL made by prefixing the returned path with a
                            // fixed base.
                            item.uploaded = true;
                            item.fileUrl = "https://files.example/" + filePath;
                            fileSubmitDialog.fileSubmitGridAdapter.addItem(item);
                            fileSubmitDialog.fileSubmitGridAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            ToastUtils3.showToast("上传失败，请重新选择");
                        }
                    });
                }
            });
        } else {
            ToastUtils3.showToast(getResources().getString(R.string.fileSizeSmallThan50));
        }
    }

    // ==================== UI helpers ====================

    public void showExerciseInfo(Exercise exercise, int size) {
        // The title switches to block_name only when it is non-empty; otherwise the rubric set in
        // loadBookData stays.
        if (!TextUtils.isEmpty(exercise.block_name)) title.setText(exercise.block_name);
        updateLearnPosition(exercise, size);
    }

    public void updateLearnPosition(Exercise currentExercise, int exerciseSize) {
        // The position text is always given 1 and the total; with one exercise it reads one of
        // one. The flag icon's activated state mirrors the exercise's flag.
        learnCurrentPosition.setText(getString(R.string.exercise_practice_current_position, 1, exerciseSize));
        learnFlag.setActivated(currentExercise.isFlagged());
    }

    private void updateSubmitText() {
        // All three branches set the answer card's submit label to the exercise_check_question
        // string.
        if (hasScoreStandard) {
            boolean hasHfjgEligible = ExerciseUtils.hasHfjgEligible(getExerciseList());
            if (hasHfjgEligible) {
                answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
            } else {
                answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
            }
        } else {
            answerCardDialog.setSubmitText(getString(R.string.exercise_check_question));
        }
    }

    private void applyTopIndicatorColor() {
        // The top indicator and hint text take their color from the skin main color in AppConfig.
        if (topIndicator != null) topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
    }

    private void applyTipTextColor() {
        if (tvShenLunHint != null) tvShenLunHint.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
    }

    private void applyBottomIndicatorStyle() {
        if (bottomIndicator != null) {
            bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
        }
    }

    private void setSplitHandleIcon() {
        // The handle button is read from SplitView and checked for null before its icon is set.
        ImageButton handler = split.handleButton;
        if (handler != null) {
            handler.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        }
    }

    private void setFlagIcon() {
        learnFlag.setImageResource(R.drawable.selector_flag_activated);
    }

    public void showLearnBottom() {
        tikuBottom.setVisibility(View.GONE);
        learnBottom.setVisibility(View.VISIBLE);
    }

    public void showError(int code) {
        // Shows the error view with a back action, which goes through onBackPressedSupport, and a
        // retry action, which reruns fetchData. Callers pass a server code or a fixed 3 or 1 from
        // local checks.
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

    private void toggleFlag() {
        Exercise exercise = getCurrentExercise();
        if (exercise == null) return;
        // Flagging changes only local state, while unflagging needs the server: the flag is
        // cleared only when the cancel request returns code 0.
        if (exercise.isFlagged()) {
            cancelExerciseFlag(exercise);
        } else {
            setExerciseFlagged(exercise);
        }
    }

    private void setExerciseFlagged(Exercise exercise) {
        exercise.setFlagged(true);
        learnFlag.setActivated(true);
    }

    private void cancelExerciseFlag(Exercise exercise) {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().cancelQuestionFlag(AppConfig.getUserId(), exercise.question_id, paperArgument.getRecord_id(),
                paperArgument.getOrgin()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String obj) {
                dismissLoadingDialog();
                // On any non-zero code or failure the exercise stays flagged and the icon stays
                // active.
                if (code == 0) {
                    exercise.setFlagged(false);
                    learnFlag.setActivated(false);
                } else {
                    ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils3.showToast(getString(R.string.exercise_cancel_flag_failed));
            }
        });
    }

    private void showDraftPaper() {
        Exercise exercise = getCurrentExercise();
        // The draft page gets the current exercise's own paths and undoPaths, so drawings stay
        // tied to that exercise.
        if (exercise != null) PageLauncher.openExerciseDraftPaper(mActivity, exercise.paths, exercise.undoPaths);
    }

    private void showCurrentQuestion(String blockId) {
        ArrayList<Exercise> exercises = getExerciseList();
        int currentItem = bottomViewPager.getCurrentItem();
        // The bounds check guards the case where the pager's current index is past the end of the
        // list.
        if (exercises.size() > currentItem) {
            Exercise currentExercise = exercises.get(currentItem);
            showExerciseInfo(currentExercise, exercises.size());
        }
    }

    public Exercise getCurrentExercise() {
        ArrayList<Exercise> exerciseList = getExerciseList();
        // Returns the exercise at the pager's current index, or null while the list is empty or
        // the adapter is not yet set.
        if (exerciseList != null && exerciseList.size() > 0) {
            return exerciseList.get(bottomViewPager.getCurrentItem());
        }
        return null;
    }

    private ArrayList<Exercise> getExerciseList() {
        ArrayList<Exercise> exercises = new ArrayList<>();
        // A new empty list is returned until the adapter exists, so callers never get null. The
        // cast relies on bindShenlunResult having installed a TaskBookBottomPagerAdapter.
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            exercises = ((TaskBookBottomPagerAdapter) bottomViewPager.getAdapter()).getExercises();
        }
        return exercises;
    }
}
