/*
 * Shows a mock exam's written-answer sheet as a list with one status row per question, and lets
 * the user photograph or pick an image, or type an answer, for the row they tap. Each resume
 * reloads the per-question state from the server and merges it with answers stored locally for
 * this user and mock subject; the submit button is enabled only when every row counts as
 * submitted. Submitting is a chain of asynchronous calls: fetchPaperQuestions,
 * applyQuestionResponse, loadQuestionJson, mergeAnswersIntoQuestions, then submitOrConfirm. That
 * last step either opens a confirm dialog that leads to finishSubmission and the result page, or
 * saves the record and submits the mock subject. currentStatus carries the tapped row into the
 * upload and edit pages, and returnedFromActivity skips one refresh after an activity result.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.ShenLunMockPhotoAdapter;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.bean.ExerciseRecord;
import com.dalrotia.practice.bean.PaperQuestionResponse;
import com.dalrotia.practice.bean.ShenLunMockPhotoArgument;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb_;
import com.dalrotia.practice.bean.shenlun.answersheet.ShenLunPhotoStateResponseBean;
import com.dalrotia.practice.bean.shenlun.answersheet.SubjectiveEditArgument;
import com.dalrotia.practice.bean.shenlun.answersheet.SubjectiveSheetStatus;
import com.dalrotia.practice.bean.shenlun.answersheet.UploadSubjectiveImageBean;
import com.dalrotia.practice.bean.shenlun.mock.LimitWord;
import com.dalrotia.practice.bean.shenlun.mock.QuestionScore;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.dialog.SubmitPaperFailedDialog;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.ListUtils4;
import unnamed.ConfirmSubmitDialog2;
import unnamed.DisplayUtils;
import unnamed.ExerciseUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.PhotoListener;
import unnamed.PhotoPermissionHelper;
import unnamed.PracticeRecordStore;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.AppUtils2;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * Implements the refresh listener so that pulling the list down runs onRefresh, which repeats the
 * same state request that onResume makes.
 */
public class ShenLunMockPhotoActivity extends EBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.mmtb)
    public ECommonTitleBar commonTitleBar;
    @BindView(R2.id.submit_answer)
    public Button submitAnswer;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R2.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Built in initData around sheetStatusList, so refilling that list and calling setNewData is
     * what updates the rows.
     */
    public ShenLunMockPhotoAdapter adapter;
    /**
     * Read from the intent in initView; nearly every request and launched page takes its ids from
     * here.
     */
    public ShenLunMockPhotoArgument argument;


    /**
     * Last parsed state response; addIntroHeader reads the header text from it, so it must be set
     * before that call.
     */
    public ShenLunPhotoStateResponseBean photoState;
    /**
     * One status per question, in server order, rebuilt from scratch on each successful state
     * request.
     */
    public List<SubjectiveSheetStatus> sheetStatusList = new ArrayList<>();

    /**
     * Parsed question JSON; it must be non-null before mergeAnswersIntoQuestions, submitOrConfirm,
     * submitAnswerSheet or navigateToPaperResult run.
     */
    public ShenlunResult result;
    /**
     * Local answers keyed by question id, rebuilt in applyQuestionResponse and copied into each
     * Exercise during the merge.
     */
    public HashMap<String, ExerciseRecord> userRecords = new HashMap<>();

    public String paperName;
    /**
     * Path of the camera target file, set in toTakePhoto and read back when the result for request
     * 10001 arrives.
     */
    public String photoPath;
    /**
     * Set in onActivityResult, which Android runs before onResume, so the resume that follows a
     * returned result does not reload the list.
     */
    public boolean returnedFromActivity = false;
    /**
     * Kept only when the response carries a nonzero value; otherwise the earlier value, or 0,
     * stays.
     */
    public long scoreSectionDuration;

    /**
     * Keyed by question id; the score sections found here are appended to the matching Exercise
     * before submission.
     */
    public HashMap<String, QuestionScore> scoreMap = new HashMap<>();
    public HashMap<String, LimitWord> limitWordMap = new HashMap<>();

    public ConfirmSubmitDialog2 confirmDialog;
    /**
     * Set on every row tap before any dialog or page opens, so openUploadPage and
     * openSubjectiveEdit act on the tapped question.
     */
    public SubjectiveSheetStatus currentStatus = null;
    public SubmitPaperFailedDialog submitFailedDialog;
    public PhotoPermissionHelper imagePicker;
    public View headerView;

    @Override
    public int getLayout() {
        return R.layout.exercise_shenlun_photo_write_layout;
    }

    @Override
    public void initData() {
        // The adapter takes the same list object that populateSheetStatuses later fills.
        imagePicker = new PhotoPermissionHelper();
        adapter = new ShenLunMockPhotoAdapter(R.layout.exercise_shenlun_mock_photo_item_layout, sheetStatusList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    @Override
    public void initListener() {

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching on the view id, so the photo flow, which completes later
                // in onActivityResult, still knows which row started it.
                currentStatus = sheetStatusList.get(position);
                if (view.getId() == R.id.take_photo_img) {
                    showSelectDialog();
                } else if (view.getId() == R.id.tv_input_answer) {
                    openSubjectiveEdit();
                }
            }
        });
        submitAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable while the button is enabled, which populateSheetStatuses allows
                // only when all rows have status 3.
                fetchPaperQuestions();
            }
        });
    }


    @Override
    public void initView() {
        // The intent must carry this extra; the next lines dereference it without a null check.
        argument = (ShenLunMockPhotoArgument) getIntent().getSerializableExtra("mock_photo_arguments");
        // Copies the mock ids into the shared PracticeRecordStore singleton, so other code reading
        // that store sees this paper.
        PracticeRecordStore.getInstance().setCatalogId(argument.getMock_id());
        PracticeRecordStore.getInstance().setMenuId(argument.getMock_unit_id());
        PracticeRecordStore.getInstance().setPackageId(argument.getRecord_sub_id());
        PracticeRecordStore.getInstance().setCourseName(argument.getMock_subject_id());
        PracticeRecordStore.getInstance().setExamIdValue(argument.getOrigin_id());
        mSwipeRefreshLayout.setColorSchemeColors(DisplayUtils.getColorValue(R.color.common_c6494fe));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setMiddleText(getResources().getString(R.string.exercise_shenlun_photo_write_answer));
        commonTitleBar.setLeftClick(v -> {
            finish();
        });

    }

    @Override
    public void onRefresh() {
        requestPhotoState();

    }

    /**
     * The refresh spinner is stopped on every outcome. A nonzero code on success leaves the list
     * as it was, and an empty question list is not applied, so old rows stay. The header is added
     * only when there are questions and a non-empty header text.
     */
    private void requestPhotoState() {
        Call<String> call = getPelvavexApi().getPhotoAnswerState(argument.getOrigin_id(),
                AppConfig.getUserId(), argument.getOrgin(), argument.getRecord_sub_id());
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mSwipeRefreshLayout.setRefreshing(false);
                showErrorView(code);
            }


            @Override
            public void onSuccess(Call<String> call, int code, String msg, String json) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (code == 0) {
                    if (!TextUtils.isEmpty(json)) {
                        photoState = JsonUtils.fromJson(json, ShenLunPhotoStateResponseBean.class);
                        if (photoState != null) {
                            paperName = photoState.getPaper_name();
                            if (!ListUtils4.isEmpty(photoState.getQuestion_data())) {
                                populateSheetStatuses(photoState.getQuestion_data());
                                if (!TextUtils.isEmpty(photoState.getHeader_text())) {
                                    addIntroHeader();
                                }
                            }
                        } else {
                            // Parse failure and empty body both show the error view with code 1,
                            // whose retry runs this request again.
                            showErrorView(1);
                        }
                    } else {
                        showErrorView(1);
                    }
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume and any return without a result reload the state; a return through
        // onActivityResult skips one reload and then clears the flag.
        if (!returnedFromActivity) {
            requestPhotoState();

        }
        returnedFromActivity = false;
    }


    /**
     * Maps one question to a row status, with local data taking precedence. A local record with
     * isSubmit 1 gives 3 whatever the server says. An unsubmitted local record with non-empty text
     * gives 2. Otherwise the server value maps as 0 to 0, 1 to 2, 2 to 1 and 3 to 4, and any other
     * value keeps the initial 0.
     */
    private void buildStatusFromAnswer(ShenLunPhotoStateResponseBean.QuestionDataBean bean, LocalUserAnswerDb localUserAnswerDb) {
        SubjectiveSheetStatus status = new SubjectiveSheetStatus();
        status.setNum(bean.getNum());
        status.setQuestion_id(bean.getQuestion_id());

        int localStatus = 0;
        if (localUserAnswerDb.getIsSubmit() != 1) {
            if (!TextUtils.isEmpty(localUserAnswerDb.getUserAnswer())) {
                localStatus = 2;
            } else {
                int serverStatus = bean.getStatus();
                switch (serverStatus) {
                    case 0:
                        localStatus = 0;
                        break;
                    case 1:
                        localStatus = 2;
                        break;
                    case 2:
                        localStatus = 1;
                        break;
                    case 3:
                        localStatus = 4;
                        break;
                }
            }
        } else {
            localStatus = 3;
        }
        status.setStatus(localStatus);
        sheetStatusList.add(status);
    }

    /**
     * Same server mapping as buildStatusFromAnswer for rows with no local record, with unknown
     * values going to 0; it never yields 3, so such a row keeps submit disabled.
     */
    private void buildStatusFromBean(ShenLunPhotoStateResponseBean.QuestionDataBean bean) {
        SubjectiveSheetStatus status = new SubjectiveSheetStatus();
        int statusCode = 0;
        switch (bean.getStatus()) {
            case 0:
                statusCode = 0;
                break;
            case 1:
                statusCode = 2;
                break;
            case 2:
                statusCode = 1;
                break;
            case 3:
                statusCode = 4;
                break;
            default:
                statusCode = 0;
                break;
        }
        status.setStatus(statusCode);
        status.setNum(bean.getNum());
        status.setQuestion_id(bean.getQuestion_id());
        sheetStatusList.add(status);
    }

    /**
     * Rebuilds all rows. Local answers are found by the key user id followed by mock subject id,
     * then indexed by question id; if two records share an id, the later one wins. Example: three
     * questions with a local submitted record only for the second one give rows from the server
     * status for the first and third and 3 for the second, so submit stays disabled unless the
     * other two are also 3.
     */
    private void populateSheetStatuses(List<ShenLunPhotoStateResponseBean.QuestionDataBean> dataBeans) {
        sheetStatusList.clear();
        int itemCount = dataBeans.size();
        String mockSubjectId = argument.getMock_subject_id();
        String userMockId = AppConfig.getUserId() + mockSubjectId;
        List<LocalUserAnswerDb> localAnswers = BoxStoreManager2.getInstance().queryList(LocalUserAnswerDb.class,
                LocalUserAnswerDb_.userIdAndMockSubjectId, userMockId);

        if (!ListUtils4.isEmpty(localAnswers)) {
            Map<String, LocalUserAnswerDb> localMap = new HashMap<>();
            for (LocalUserAnswerDb localUserAnswerDb : localAnswers) {
                localMap.put(localUserAnswerDb.getQuestionId(), localUserAnswerDb);
            }
            for (int i = 0; i < itemCount; i++) {
                ShenLunPhotoStateResponseBean.QuestionDataBean bean = dataBeans.get(i);
                LocalUserAnswerDb localUserAnswerDb = localMap.get(bean.getQuestion_id());
                if (localUserAnswerDb == null) {
                    this.buildStatusFromBean(bean);
                } else {
                    buildStatusFromAnswer(bean, localUserAnswerDb);
                }
            }
        } else {
            for (int i = 0; i < itemCount; i++) {
                ShenLunPhotoStateResponseBean.QuestionDataBean bean = dataBeans.get(i);
                buildStatusFromBean(bean);
            }
        }
        // Rebinding is also needed after showErrorView, which cleared the adapter's data.
        adapter.setNewData(sheetStatusList);
        if (allSheetsSubmitted()) {
            submitAnswer.setEnabled(true);
        } else {
            submitAnswer.setEnabled(false);
        }
    }

    /**
     * Returns true for an empty list, but populateSheetStatuses is only reached with at least one
     * question.
     */
    private boolean allSheetsSubmitted() {
        boolean allSubmitted = true;
        for (SubjectiveSheetStatus status : sheetStatusList) {
            // 3 marks a sheet as submitted
            if (status.getStatus() != 3) {
                allSubmitted = false;
                break;
            }
        }
        return allSubmitted;
    }


    /**
     * Fetches the question JSON from the URL in the paper response. The loading dialog opened in
     * fetchPaperQuestions is closed here on every outcome; if the body is empty or does not parse,
     * the chain stops without submitting.
     */
    private void loadQuestionJson(String jsonUrl) {
        Call<String> call = getPelvavexApi().getJsonByUrl(jsonUrl);
        callEnqueue(call, new SimpleCallBackB() {
            @Override
            public void onSuccess(String str) {
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(str)) {
                    result = JsonUtils.fromJson(str, ShenlunResult.class);
                    if (result != null) {
                        mergeAnswersIntoQuestions();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();

            }
        });
    }

    /**
     * Fills each question from the three maps built in applyQuestionResponse: local answer text
     * becomes myInput, score sections are appended, and the word limit becomes
     * maxAllowInputCharCount. Questions missing from a map keep what the JSON gave them.
     */
    private void mergeAnswersIntoQuestions() {
        for (Exercise exercise : result.getQuestion()) {
            ExerciseRecord exerciseRecord = userRecords.get(exercise.question_id);
            if (exerciseRecord != null) {
                exercise.myInput = exerciseRecord.getUser_answer();
            }
            QuestionScore score = scoreMap.get(exercise.question_id);
            if (score != null) {
                exercise.score_section.addAll(score.getScore_section());
            }

            LimitWord limit = limitWordMap.get(exercise.question_id);
            if (limit != null) {
                exercise.maxAllowInputCharCount = limit.getLimit_word();
            }
        }
        submitOrConfirm();
    }


    /**
     * Existing headers are removed first, so repeated refreshes do not stack one intro header per
     * reload.
     */
    private void addIntroHeader() {
        adapter.removeAllHeaderView();
        headerView = getLayoutInflater().inflate(R.layout.exercise_shenlun_photo_header_layout, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(headerView);
        TextView tvIntro = headerView.findViewById(R.id.tv_head_intro);
        tvIntro.setText(photoState.getHeader_text());
    }


    private void showErrorView(int code) {
        EViewErrorView eViewErrorView = new EViewErrorView(mActivity);
        // Retry runs the same state request, so a success after an error rebuilds the rows through
        // populateSheetStatuses.
        eViewErrorView.setConfig(new EEmptyViewConfig.Builder().setErrorCode(code).setRetryClickListener(v -> {
            requestPhotoState();
        }).build());
        // Clearing the data lets the adapter show the empty view in place of rows.
        this.adapter.setNewData(null);
        this.adapter.setEmptyView(eViewErrorView);
    }


    /**
     * Saves the merged answers, then on code 0 goes on to confirmMockSubmit with the loading
     * dialog still open. directConfirm selects the failure feedback, the failed dialog when true
     * and a toast of the message when false; the submitOrConfirm path passes false.
     */
    public void submitAnswerSheet(final boolean directConfirm) {
        this.showLoadingDialog();
        // This local DoPaperArgument hides the field of the same name, which is why the intent
        // values are read through this.argument.
        DoPaperArgument argument = new DoPaperArgument();
        argument.setRecord_id(this.argument.getRecord_id());
        argument.setPaperId(this.argument.getPaper_id());
        argument.setRecord_sub_id(this.argument.getRecord_sub_id());
        argument.setOrgin(PaperOrigin.MOCK_EXAM.getValue());
        argument.setMock_subject_id(this.argument.getMock_subject_id());
        Call<String> call = getPelvavexApi().saveShenlunRecord(ExerciseUtils.buildShenlunRecordJson(true, result.getQuestion(),
                argument, true));
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                if (directConfirm) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String json) {
                if (code == 0) {
                    confirmMockSubmit(directConfirm);
                } else {
                    dismissLoadingDialog();
                    if (directConfirm) {
                        showSubmitFailedDialog();
                    } else {
                        ToastUtils3.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Second submission step; code 0 closes the loading dialog and this screen. Failures report
     * through the dialog or a toast, following directConfirm as in submitAnswerSheet.
     */
    public void confirmMockSubmit(final boolean directConfirm) {
        Call<String> call = getPelvavexApi().submitMockSubject(AppConfig.getUserId(), this.argument.getMock_subject_id(),
                this.argument.getMock_id(), AppConfig.getChannel(), "0", this.argument.getMock_unit_id());
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String json) {
                dismissLoadingDialog();
                if (code == 0) {
                    finish();
                } else if (directConfirm) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                if (directConfirm) {
                    showSubmitFailedDialog();
                } else {
                    ToastUtils3.showToast(msg);
                }
            }
        });
    }

    /**
     * Reuses one dialog instance and shows it only if it is not already visible and the activity
     * is not finishing; a BadTokenException from a window already gone is caught so the failure
     * report cannot crash.
     */
    private void showSubmitFailedDialog() {
        if (submitFailedDialog == null) {
            submitFailedDialog = new SubmitPaperFailedDialog(this);
        }
        if (!submitFailedDialog.isShowing()) {
            try {
                if (isFinishing()) {
                    return;
                } else {
                    submitFailedDialog.show();
                }
            } catch (WindowManager.BadTokenException ex) {

            }
        }
    }


    /**
     * Starts the submit chain. The loading dialog stays open through applyQuestionResponse and
     * loadQuestionJson and is closed by whichever step ends the chain. The origin value must parse
     * as an integer, or Integer.valueOf throws before the request is sent.
     */
    public void fetchPaperQuestions() {
        showLoadingDialog();
        Call<String> call = getPelvavexApi().getPaperQuestions(argument.getOrigin_id(),
                AppConfig.getUserId(), argument.getRecord_sub_id(), Integer.valueOf(argument.getOrgin()));
        callEnqueue(call, new JsonResponseHandler() {

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String json) {
                if (code == 0 && !TextUtils.isEmpty(json)) {
                    applyQuestionResponse(json);
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Prepares the lookup maps for mergeAnswersIntoQuestions. userRecords is always rebuilt from
     * local storage, but scoreMap and limitWordMap are cleared only when the response carries
     * those lists, so entries from an earlier call remain otherwise. Without a json_url the dialog
     * closes and nothing is submitted.
     */
    public void applyQuestionResponse(String json) {
        PaperQuestionResponse res = JsonUtils.fromJson(json, PaperQuestionResponse.class);
        String mockSubjectId = argument.getMock_subject_id();
        String userMockId = AppConfig.getUserId() + mockSubjectId;
        List<LocalUserAnswerDb> localAnswers = BoxStoreManager2.getInstance().queryList(LocalUserAnswerDb.class,
                LocalUserAnswerDb_.userIdAndMockSubjectId, userMockId);
        userRecords.clear();
        if (!ListUtils4.isEmpty(localAnswers)) {
            for (LocalUserAnswerDb answerDb : localAnswers) {
                ExerciseRecord userRecord = new ExerciseRecord();
                userRecord.setUser_answer(answerDb.getUserAnswer());
                userRecord.setQuestion_id(answerDb.getQuestionId());
                userRecords.put(userRecord.getQuestion_id(), userRecord);

            }
        }
        if (res != null && res.getScore_section() != null) {
            scoreMap.clear();
            for (QuestionScore questionScore : res.getScore_section()) {
                scoreMap.put(questionScore.getQuestion_id(), questionScore);
            }
        }

        if (res != null && res.getQuestion_limit_word() != null) {
            limitWordMap.clear();
            for (LimitWord limitWord : res.getQuestion_limit_word()) {
                limitWordMap.put(limitWord.getQuestion_id(), limitWord);
            }
        }

        if (res != null && res.getScore_section_duration() != 0) {
            scoreSectionDuration = res.getScore_section_duration();
        }
        if (res != null && !TextUtils.isEmpty(res.getJson_url())) {
            loadQuestionJson(res.getJson_url());
        } else {
            dismissLoadingDialog();
        }
    }


    public void submitOrConfirm() {
        // When the questions qualify under hasHfjgEligible, the user confirms first and the record
        // is finished through finishMockRecord; otherwise the save and submit calls run without a
        // dialog.
        if (ExerciseUtils.hasHfjgEligible(result.getQuestion())) {
            showConfirmDialog();
        } else {
            submitAnswerSheet(false);
        }
    }

    public void showConfirmDialog() {
        // A new dialog is built on each call from the current question list, and its confirm
        // button starts finishSubmission.
        confirmDialog = new ConfirmSubmitDialog2(this, result.getQuestion());
        confirmDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSubmission();
            }
        });
        confirmDialog.show();
    }

    /**
     * On code 0 the result page is opened before this screen finishes, and the confirm dialog is
     * dismissed first if still visible. Any failure shows the message and leaves the dialog open,
     * so the user can confirm again.
     */
    public void finishSubmission() {
        this.showLoadingDialog();
        Call<String> call = getPelvavexApi().finishMockRecord(this.argument.getRecord_id(),
                AppConfig.getUserId(), this.argument.getMock_subject_id());
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String json) {
                dismissLoadingDialog();
                if (code != 0) {
                    ToastUtils3.showToast(msg);
                    return;
                }
                navigateToPaperResult();
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                finish();
            }
        });
    }


    /**
     * Builds the result page's arguments. The paper id here is the origin id, while
     * submitAnswerSheet sends paper_id. The total count is the number of sheet rows, and a block
     * grouping is passed only when isBlockDivided reports the questions as divided; otherwise it
     * is null.
     */
    public void navigateToPaperResult() {
        DoPaperArgument argument = new DoPaperArgument();
        argument.setPaperId(this.argument.getOrigin_id());
        argument.setRecord_sub_id(this.argument.getRecord_sub_id());
        argument.setRecord_id(this.argument.getRecord_id());
        argument.setOrgin(PaperOrigin.MOCK_EXAM.getValue());
        argument.setPaperName(paperName);
        argument.setMock_subject_id(this.argument.getMock_subject_id());
        argument.setMock_id(this.argument.getMock_id());
        argument.setMockUnitId(this.argument.getMock_unit_id());
        argument.setHfjgDuration(scoreSectionDuration);
        argument.setForm_zxing(true);
        argument.setEndTime(0);
        argument.setHfjgDuration(scoreSectionDuration);
        argument.setPaperQuestionsTotalCount(sheetStatusList.size());
        argument.setOrgin(PaperOrigin.MOCK_EXAM.getValue());

        ArrayList<Exercise> exerciseList = result.getQuestion();
        boolean isBlockDivided = ExerciseUtils.isBlockDivided(result.getQuestion());
        ArrayList<GroupItemDevideByPaperBlocks> groupedList = isBlockDivided ? ExerciseUtils.groupByPaperBlocksShenlun(exerciseList) : null;
        PageLauncher.openBaseShenLunHfjg(this, argument, exerciseList, isBlockDivided, groupedList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before anything else so the resume that follows does not reload the list, even if
        // the branches below throw.
        returnedFromActivity = true;
        try {
            // A camera result crops the file written to photoPath; a 10003 result crops the
            // returned URI; a 10002 result opens the upload page with the returned URI. Results
            // that are not RESULT_OK do nothing.
            if (requestCode == 10001 && resultCode == RESULT_OK) {
                Uri fileName = Uri.fromFile(new File(photoPath));
                PageLauncher.startCropImage(fileName, null, this, ESearchCropImageActivity.class);
            } else if (requestCode == 10003 && resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    PageLauncher.startCropImage(
                            data.getData(), null, this, ESearchCropImageActivity.class);
                }
            } else if (requestCode == 10002 && resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    openUploadPage(data.getData().toString());
                }


            }
        } catch (Exception ex) {

        }

    }


    /**
     * Packs the tapped question into the upload argument; currentStatus must still hold the row
     * tapped before the photo flow. The record_id field is given the record_sub_id value.
     */
    private void openUploadPage(String url) {
        Bundle bundle = new Bundle();
        UploadSubjectiveImageBean subjectiveImageBean = new UploadSubjectiveImageBean();
        subjectiveImageBean.setChannel(AppConfig.getChannel());
        subjectiveImageBean.setQuestion_id(currentStatus.getQuestion_id());
        subjectiveImageBean.setOrgin(argument.getOrgin());
        subjectiveImageBean.setOrigin_id(argument.getOrigin_id());
        subjectiveImageBean.setRecord_id(argument.getRecord_sub_id());
        subjectiveImageBean.setUser_id(AppConfig.getUserId());
        bundle.putString("sso_upload_photo", url);
        bundle.putSerializable("sso_upload_argument", subjectiveImageBean);
        toNextActivity(mActivity, ListUploadActivity.class, bundle);
    }

    /**
     * Passes the tapped row's status, number and question id to the edit page; the number goes
     * into the paper title field.
     */
    private void openSubjectiveEdit() {
        Bundle bundle = new Bundle();
        SubjectiveEditArgument subjectiveEditArgument = new SubjectiveEditArgument();
        subjectiveEditArgument.setMockSubjectId(argument.getMock_subject_id());
        subjectiveEditArgument.setStatus(currentStatus.getStatus());
        subjectiveEditArgument.setPaperTitle(currentStatus.getNum());
        subjectiveEditArgument.setQuestionId(currentStatus.getQuestion_id());
        subjectiveEditArgument.setRecordId(this.argument.getRecord_sub_id());
        bundle.putSerializable("sso_upload_argument", subjectiveEditArgument);
        toNextActivity(mActivity, SubjectiveEditActivity.class, bundle);
    }

    /**
     * Taking a photo first picks a cache-directory file named after the current time in
     * milliseconds and stores it in photoPath, so onActivityResult can find the image after the
     * camera returns. Cancelling the dialog goes on to the storage permission request.
     */
    private void showSelectDialog() {
        imagePicker.showPhotoDialog(mActivity, new PhotoListener() {
            @Override
            public void onPhotoCancel() {
                imagePicker.requestStoragePermissions(mActivity);
            }

            @Override
            public void toTakePhoto() {
                photoPath = AppUtils2.getCacheDirPath(mActivity) + File.separator
                        + System.currentTimeMillis() + ".jpg";
                imagePicker.requestPermissions(photoPath, mActivity);
            }
        });
    }

}
