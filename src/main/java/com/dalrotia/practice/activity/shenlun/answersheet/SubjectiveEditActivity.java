/*
 * Lets the user edit the written answer to one question, merging a locally stored draft with text
 * recognized from uploaded images. Drafts are stored in a local box keyed by user id joined to
 * mockSubjectId, plus questionId, and each draft records the update time of the last recognition
 * result merged into it. initData first shows the local draft, then requests the recognized
 * answer, which restoreAnswer appends only if its time is new. Leaving after edits saves a draft,
 * and confirming the submit dialog saves it flagged as submitted and closes.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb_;
import com.dalrotia.practice.bean.shenlun.answersheet.SubjectiveAnswerSheetBean;
import com.dalrotia.practice.bean.shenlun.answersheet.SubjectiveEditArgument;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.MockSubjectiveEditText;
import com.dalrotia.view.widget.CustomDialog;

import java.util.List;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.ListUtils4;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.AppConfig;

/**
 * 申论编辑答案页面
 */

public class SubjectiveEditActivity extends EBaseActivity {

    @BindView(R2.id.common_title)
    public ECommonTitleBar subjectiveSaveTitle;

    @BindView(R2.id.subject_edit)
    public MockSubjectiveEditText subjectEdit;

    public String questionId;
    public int status;
    public String recordId;//考试记录ID
    //用来标记答案是否编辑过
    public boolean edited = false;
    //每次识别成功后使用的更新时间
    public String updateTime = "";
    /**
     * Joined to the user id to form the draft key userIdAndMockSubjectId.
     */
    public String mockSubjectId;


    @Override
    public int getLayout() {
        return R.layout.exercise_activity_subjective_edit_page;
    }

    @Override
    public void initView() {
        subjectiveSaveTitle.setTypes(ECommonTitleBar.LeftType.ICON_BACK, ECommonTitleBar.MiddleType.TEXT
                , ECommonTitleBar.RightType.TEXT);
        subjectiveSaveTitle.setLeftImage(R.mipmap.exercise_icon_save_edittext);
        subjectiveSaveTitle.setRightText(R.string.exercise_done_submit);

        subjectiveSaveTitle.setLeftClick(view -> {
            onBackPressedSupport();

        });


        subjectiveSaveTitle.setRightClick(view -> {
            showHintDialog();
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.exercise_white)
                .init();
    }

    @Override
    public void initListener() {
        subjectEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText calls made after this watcher is attached, such as those
                // in setEditorText, so loaded or merged text counts as an edit.
                edited = true;
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SubjectiveEditArgument editArgument = (SubjectiveEditArgument) bundle.getSerializable("sso_upload_argument");
            if (editArgument == null) {
                finish();
                return;
            }
            questionId = editArgument.getQuestionId();
            recordId = editArgument.getRecordId();
            mockSubjectId = editArgument.getMockSubjectId();
            String paperTitle = editArgument.getPaperTitle();
            if (paperTitle != null) {
                subjectiveSaveTitle.setMiddleText(getString(R.string.exercise_subjective_edit_title, paperTitle));
            }
            status = editArgument.getStatus();

            // The draft is shown before the request, so the editor is filled while recognition
            // loads.
            LocalUserAnswerDb localAnswerDb = loadLocalAnswer();
            if (localAnswerDb != null && !TextUtils.isEmpty(localAnswerDb.getUserAnswer())) {
                setEditorText(localAnswerDb.getUserAnswer());
            }

            requestRecognizedAnswer();
        } else {
            finish();
        }
    }


    private void restoreAnswer(String json) {
        SubjectiveAnswerSheetBean answerSheetBean = JsonUtils.fromJson(json, SubjectiveAnswerSheetBean.class);
        if (answerSheetBean != null) {
            updateTime = answerSheetBean.getTime();
            LocalUserAnswerDb localAnswerBean = loadLocalAnswer();
            if (localAnswerBean != null) {
                String localUpdateTime = localAnswerBean.getUpdateTime();
                // A different time means a newer result. It is appended after the draft and saved
                // with the new time, e.g. draft "A" at t1 plus result "B" at t2 gives "AB" at t2.
                // An equal time leaves the draft untouched, so the same result is never appended
                // twice.
                if (!localUpdateTime.equals(updateTime)) {
                    String localAnswer = localAnswerBean.getUserAnswer();
                    String answer = localAnswer + answerSheetBean.getAnswer();
                    saveLocalAnswer(updateTime, answer, false);
                    setEditorText(answer);
                }
            } else {
                // Without a draft, a non-empty result becomes the first draft; an empty one falls
                // back to the recognizing prompt.
                String answer = answerSheetBean.getAnswer();
                if (!TextUtils.isEmpty(answer)) {
                    saveLocalAnswer(updateTime, answer, false);
                    setEditorText(answer);
                } else {
                    checkEmptyAnswer();
                }
            }
        } else {
            checkEmptyAnswer();
        }
    }

    /**
     * Puts the cursor at the end of the text, or at 0 when it is empty.
     */
    private void setEditorText(String text) {
        subjectEdit.setText(text);
        if (TextUtils.isEmpty(subjectEdit.getTextString())) {
            subjectEdit.setSelection(0);
        } else {
            subjectEdit.setSelection(subjectEdit.getTextString().length());
        }
    }

    /**
     * Returns the first record matching both the user-plus-subject key and questionId, or null
     * when none matches.
     */
    private LocalUserAnswerDb loadLocalAnswer() {
        String userId = AppConfig.getUserId();
        String userIdAndMockSubjectId = userId + mockSubjectId;
        List<LocalUserAnswerDb> listLocalAnswers = BoxStoreManager2.getInstance().queryByStrings(LocalUserAnswerDb.class,
                LocalUserAnswerDb_.userIdAndMockSubjectId, userIdAndMockSubjectId,
                LocalUserAnswerDb_.questionId, questionId);
        if (!ListUtils4.isEmpty(listLocalAnswers)) {
            return listLocalAnswers.get(0);
        }
        return null;
    }

    /**
     * Builds a new record for the same two keys and passes it to replaceRelatedByString. isSubmit
     * is stored as 1 or 0. updateTime stays the empty string until a recognition result has been
     * read.
     */
    private void saveLocalAnswer(String updateTime, String answer, boolean submit) {
        String userId = AppConfig.getUserId();
        String userIdAndMockSubjectId = userId + mockSubjectId;
        LocalUserAnswerDb localAnswer = new LocalUserAnswerDb();
        localAnswer.setIsSubmit(submit ? 1 : 0);
        localAnswer.setQuestionId(questionId);
        localAnswer.setUpdateTime(updateTime);
        localAnswer.setUserAnswer(answer);
        localAnswer.setUserIdAndMockSubjectId(userIdAndMockSubjectId);
        BoxStoreManager2.getInstance().replaceRelatedByString(localAnswer,
                LocalUserAnswerDb.class, LocalUserAnswerDb_.userIdAndMockSubjectId, userIdAndMockSubjectId,
                LocalUserAnswerDb_.questionId, questionId);
    }

    /**
     * Both callbacks dismiss the loading dialog. A result is parsed only when totalPage is 0 and
     * the body is non-empty; any other success goes to checkEmptyAnswer, while a failure shows no
     * prompt.
     */
    private void requestRecognizedAnswer() {
        showLoadingDialog();
        String userId = AppConfig.getUserId();
        callEnqueue(getPelvavexApi().getRecognizedAnswer(questionId, userId, recordId), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int totalPage, String message, String json) {
                dismissLoadingDialog();
                if (totalPage != 0 || TextUtils.isEmpty(json)) {
                    checkEmptyAnswer();
                } else {
                    restoreAnswer(json);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
            }
        });
    }

    private void checkEmptyAnswer() {
        String subject = subjectEdit.getTextString();
        // The prompt appears only for an empty editor with status 1.
        if (TextUtils.isEmpty(subject) && status == 1) {
            // 弹窗提示识别中
            showRecognizingDialog();
        }
    }

    /**
     * Both buttons just close the dialog, and only the OK button is shown.
     */
    private void showRecognizingDialog() {
        CustomDialog dialog = showCustomDialog("图片正在识别，继续等待或手动输入答案", "", "", "我知道了", new CustomDialogInterface() {
            @Override
            public void leftClick() {
                customDialogClose();
            }

            @Override
            public void rightClick() {
                customDialogClose();
            }
        });
        if (dialog != null) {
            dialog.showOkButtonOnly();
        }
    }

    private void showHintDialog() {
        CustomDialog dialog = showCustomDialog("确定要提交吗",
                "1、识别中的图片不会被提交\n2、提交后不可上传图片和修改答案",
                "取消", "确认",
                new CustomDialogInterface() {
                    @Override
                    public void leftClick() {
                        customDialogClose();
                    }

                    @Override
                    public void rightClick() {
                        // Confirming stores the current text with isSubmit set and closes; no
                        // request is sent here.
                        customDialogClose();
                        String answer = subjectEdit.getTextString();
                        saveLocalAnswer(updateTime, answer, true);
                        finish();
                    }
                });
        if (dialog != null) {
            dialog.setMessageGravityLeft();
            dialog.showAllButtons();
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Only edited text is saved, with the current updateTime and not marked submitted; the
        // save runs after the superclass handling.
        if (edited) {
            String answer = subjectEdit.getTextString();
            saveLocalAnswer(updateTime, answer, false);
        }
    }
}
