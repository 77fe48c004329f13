/*
 * Answer card for a mixed evaluation: submitting sends two record saves at once and finishes the
 * paper only after both succeed. submitMixedRecords saves the examine record and
 * saveObjectiveAndFinish saves the subject record, and each success sets its own flag. Whichever
 * of the two completes second resets retryCount and schedules retryUploadRecord one second later.
 * That method saves the paper record, retrying on failure, and then requestSubmitPaper submits the
 * paper. On success, onSubmitSuccess stores the ids, opens the report and finishes this card and
 * PracticeActivity. The request bodies and ids come from intent extras read in initData, and
 * recordId, origin, saveRecordReq and retryCount are inherited.
 */
package com.dalrotia.practice.activity;

import android.text.TextUtils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.evaluate.EvaluateReportActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.ActivityStack2;
import unnamed.DebounceHandler;
import unnamed.EvaluateRefreshEvent;
import unnamed.JsonResponseHandler;
import unnamed.LogUtils2;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ApiCaller;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * 综合测评 答题卡
 */
public class MixedEvaluatePaperCard extends PaperAnswerCard {

    public String examinePaperId;

    public String examineId;

    public String subjectSaveRecordReq;
    /**
     * Passed through to submitMixedPaper as chooseQuestionId.
     */
    public String chooseQuestionId;
    /**
     * 分别记录请求状态
     */
    public boolean subjectRecordSaved;
    /**
     * Both flags must be true before the paper record upload starts. They are not reset here, so
     * the subject save runs at most once per screen instance.
     */
    public boolean examineRecordSaved;

    @Override
    public void updateSubmitButtonText() {
        // The submit button gets its label from the exercise_check_question string.
        submitPager.setText(getString(R.string.exercise_check_question));
    }

    @Override
    public void retryUploadRecord() {
        // retryCount is reset when both records are saved. Failed uploads are retried one second
        // apart while the count is at most 10, after which the dialog is dismissed.
        retryCount++;
        // 重新保存paper
        callEnqueue(getPelvavexApi().savePaperRecord(recordId, origin, null, 1), new JsonResponseHandler() {
            @Override
            public void onFailed(int returnCode, String msg) {
                super.onFailed(returnCode, msg);
                // Counting from the reset to 0, each call raises retryCount, so up to 11 upload
                // attempts are made before the dialog is dismissed.
                if (retryCount <= 10) {
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() {
                            retryUploadRecord();
                        }
                    }, 1000);
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                if (code == 0) {
                    requestSubmitPaper();
                } else if (code == 10003) {
                    onFailed(code, message);
                } else {
                    // Any other non-zero code stops the chain and shows the server message.
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        examinePaperId = getIntent().getStringExtra("examine_paper_id");
        examineId = getIntent().getStringExtra("examine_id");
        subjectSaveRecordReq = getIntent().getStringExtra("subject_save_record_req_str");
        chooseQuestionId = getIntent().getStringExtra("choose_question_id");
    }

    @Override
    public void onSubmitSuccess() {
        // The refresh event is posted and the ids are stored before the report screen is launched.
        EventBus.getDefault().post(new EvaluateRefreshEvent());
        PracticeRecordStore.getInstance().setPracticeName(examineId);
        PracticeRecordStore.getInstance().setExamId(examinePaperId);
        // clearCacheDir only returns the text of a string resource, and nothing on disk is
        // touched.
        PracticeRecordStore.getInstance().setNwnExamId(clearCacheDir());
        PageLauncher.postFinishPrePracticeEvent();
        toNextActivity(mActivity, EvaluateReportActivity.class);
        // Both this card and the practice screen are finished, leaving the report on top.
        ActivityStack2.finishActivity(MixedEvaluatePaperCard.class);
        ActivityStack2.finishActivity(PracticeActivity.class);
    }

    public String clearCacheDir() {
        return getString(R.string.exercise_evaluate_exam_list);
    }

    /**
     * 综合模考
     */
    @Override
    public void requestSubmitPaper() {
        callEnqueue(getPelvavexApi().submitMixedPaper(AppConfig.getUserId(), recordId, examinePaperId, chooseQuestionId),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(retrofit2.Call<String> call, int code, String message, String data) {
                        // The dialog is dismissed on every outcome of the final submit.
                        dismissLoadingDialog();
                        if (code == 0) {
                            onSubmitSuccess();
                        } else if (!TextUtils.isEmpty(message)) {
                            ToastUtils3.showToast(message);
                        }
                    }

                    @Override
                    public void onFailed(int returnCode, String msg) {
                        dismissLoadingDialog();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils3.showToast(msg);
                        }
                    }
                });
    }


    private void submitMixedRecords() {
        // With an empty request nothing is sent and examineRecordSaved stays false, so the paper
        // upload does not begin.
        if (!TextUtils.isEmpty(saveRecordReq)) {
            LogUtils2.print("-----save record :" + saveRecordReq);
            // This one dialog covers both record saves and the later upload, and any failure along
            // the chain dismisses it.
            showLoadingDialog();
            callEnqueue(getPelvavexApi().saveRecord(saveRecordReq),
                    new JsonResponseHandler() {
                        @Override
                        public void onSuccess(Call<String> call, int code, String message, String data) {
                            if (code == 0) {
                                // 同步服务成功
                                examineRecordSaved = true;
                                // The upload is scheduled only here or in the subject-record
                                // callback, whichever sees both flags true.
                                if (subjectRecordSaved) {
                                    //两份记录都保存成功后再上传
                                    retryCount = 0;
                                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                                        @Override
                                        public void run() {
                                            retryUploadRecord();
                                        }
                                    }, 1000);
                                }
                            } else {
                                dismissLoadingDialog();
                                ToastUtils3.showToast(message);
                            }
                        }

                        @Override
                        public void onFailed(int returnCode, String msg) {
                            dismissLoadingDialog();

                        }
                    });
            // Pending uploads are cleared as soon as the request is enqueued, without waiting for
            // its result.
            PracticeRecordStore.getInstance().pendingUploads.clear();
        }
    }

    private void saveObjectiveAndFinish() {
        // Once the subject record has been saved, a repeat submit skips this request.
        if (subjectRecordSaved) {
            return;
        }
        ApiCaller.enqueue(
                getPelvavexApi().saveSubjectRecord(this.subjectSaveRecordReq),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int returnCode, String msg) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code,
                                          String message, String data) {
                        if (code == 0) {
                            // 同步服务成功
                            subjectRecordSaved = true;
                            // Mirrors the check in submitMixedRecords, so completion order does
                            // not matter.
                            if (examineRecordSaved) {
                                retryCount = 0;
                                DebounceHandler.getInstance().postDebounced(new Runnable() {
                                    @Override
                                    public void run() {
                                        retryUploadRecord();
                                    }
                                }, 1000);
                            }
                        } else {
                            dismissLoadingDialog();
                            ToastUtils3.showToast(message);
                        }
                    }
                });
    }

    @Override
    public void submitPaper() {
        // 混合评测要保存两份记录
        submitMixedRecords();
        // Both saves are sent without waiting for each other, and the flags decide when the upload
        // begins.
        saveObjectiveAndFinish();
    }
}
