/*
 * Answer card for an evaluation paper that builds on PaperAnswerCard with its own texts and
 * submission flow. submitPaper saves the record JSON and, when status is 0, schedules the
 * inherited retryUploadRecord through a one-second debounce. requestSubmitPaper submits the paper
 * for recordId with the user id and SSO token. On success it calls onSubmitSuccess, which posts
 * refresh events, opens the report screen, and finishes both this card and the practice screen.
 */
package com.dalrotia.practice.activity.evaluate;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.PaperAnswerCard;
import com.dalrotia.practice.activity.PracticeActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.DebounceHandler;
import unnamed.PracticeRecordStore;
import unnamed.LogUtils2;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.ActivityStack2;
import unnamed.EvaluateRefreshEvent;
import unnamed.AppConfig;

public class XingCeEvaluateAnswerCard extends PaperAnswerCard {
    @Override
    public void updateSubmitButtonText() {
        submitPager.setText(getString(R.string.exercise_check_question));
    }

    @Override
    public String getCannotContinueText() {
        return getString(R.string.exercise_cnnot_continue_evaluate_after_submit);
    }

    @Override
    public void onViewsReady() {
        TextView titleAnswerCard = this.titleAnswerCard;
        if (titleAnswerCard != null) {
            // The title comes from the shared record store's exam name, and is set only when the
            // title view exists.
            titleAnswerCard.setText(PracticeRecordStore.getInstance().getExamName());
        }
    }

    /**
     * 提交成功后进入评估报告页面
     */
    @Override
    public void onSubmitSuccess() {
        EvaluateRefreshEvent evaluateRefreshEvent = new EvaluateRefreshEvent();
        EventBus.getDefault().post(evaluateRefreshEvent);
        // Refresh events are posted before launching the report, so listening screens can reload
        // while this one closes.
        PageLauncher.postFinishPrePracticeEvent();
        toNextActivity(mActivity, EvaluateReportActivity.class);
        // Both this card and the practice screen are closed, so going back from the report skips
        // them.
        ActivityStack2.finishActivity(XingCeEvaluateAnswerCard.class);
        ActivityStack2.finishActivity(PracticeActivity.class);
    }

    @Override
    public void submitPaper() {
        // With no saved record request there is nothing to send, and no loading dialog is shown.
        if (TextUtils.isEmpty(saveRecordReq)){
            return;
        }
        LogUtils2.log("-----save record :" + saveRecordReq );
        showLoadingDialog();
        callEnqueue(getPelvavexApi().saveRecord(saveRecordReq), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int status, String message, String dataObject) {
                if (status == 0){
                    LogUtils2.log("-----save record success");
                    // Resets the inherited retry counter before a new upload cycle begins.
                    retryCount = 0;
                    // The debounce waits one second, and further posts within that window replace
                    // the pending run.
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() {
                            retryUploadRecord();
                        }
                    }, 1000L);
                } else {
                    LogUtils2.log("-----save record failed");
                    dismissLoadingDialog();
                    // The loading dialog is closed only on this path and in onFailed; the success
                    // path leaves it open for the follow-up upload.
                    ToastUtils3.showToast(message);
                }
            }
        });
        // Runs right after the request is queued, before any response arrives, so pending uploads
        // are cleared whatever the outcome.
        PracticeRecordStore.getInstance().pendingUploads.clear();
    }

    @Override
    public void requestSubmitPaper() {
        callEnqueue(getPelvavexApi().submitEvaluatePaper(AppConfig.getUserId(), recordId,
                PracticeRecordStore.getInstance().getSsoToken(), ""), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int status, String message, String dataObject) {
                dismissLoadingDialog();
                if (status == 0) {
                    onSubmitSuccess();
                } else {
                    // An empty server message shows no toast, leaving a failed submit with no
                    // visible notice.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils3.showToast(message);
                    }
                }
            }
        });
    }
}
