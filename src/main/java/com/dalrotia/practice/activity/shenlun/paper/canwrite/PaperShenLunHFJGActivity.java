/*
 * Runs the timed answering screen for a writable essay paper and its submit-then-release sequence.
 * The timer counts up from zero. It pauses when AppConfig reports the app going to the background
 * and resumes in updateTimerOnResume; the listener is added in initExtraListeners and removed in
 * releaseResources. Submitting posts the answers, then after a one-second delay it polls
 * checkRecord. A failure or code 10003 triggers a retry, up to a limit. A code-0 check calls
 * finishPaper, which releases the paper. On success that opens the correcting screen and closes
 * the practice screens. The loading dialog stays up through this whole chain and is dismissed on
 * each terminal branch.
 */
package com.dalrotia.practice.activity.shenlun.paper.canwrite;

import android.text.TextUtils;
import android.view.View;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.shenlun.base.BaseShenLunHFJGActivity;
import com.ui.libui.timerview.EDynamicConfig;

import retrofit2.Call;

import unnamed.ActivityStack2;
import unnamed.DebounceHandler;
import unnamed.ExerciseUtils;
import unnamed.JsonResponseHandler;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class PaperShenLunHFJGActivity extends BaseShenLunHFJGActivity {
    /**
     * Counts checkRecord attempts. It is reset to 0 by each successful submit and incremented at
     * the start of every deleteLocalAnswers call.
     */
    public int retryCount = 0;
    /**
     * Only pauses the timer, with a null check on timerView as in updateTimerOnResume. Resuming
     * happens in updateTimerOnResume.
     */
    public AppConfig.BackgroundListener timerListener = new AppConfig.BackgroundListener() {
        @Override
        public void onBackground() {
            if (timerView != null) {
                timerView.pauseTime();
            }
        }
    };

    @Override
    public void hideCircleIndicator() {
        circleIndicator.setVisibility(View.GONE);
    }

    @Override
    public void initExtraListeners() {
        AppConfig.addListener(timerListener);
    }

    @Override
    public void startTimer() {
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        // Count-up timer starting at 0 with seconds shown. The paper's real time from
        // paperArgument is passed into the config.
        builder.setCountDown(false).setShowSecond(true).setTotalStartTime(0).setRealPaperTime(paperArgument.getRealPaperTime());
        timerView.setConfig(builder.build());
        timerView.start();
    }

    @Override
    public void updateTimerOnResume() {
        if (timerView != null) {
            timerView.continueTime();
        }
    }

    @Override
    public void releaseResources() {
        AppConfig.removeListener(timerListener);
    }

    @Override
    public void submitPaper(boolean needFinish) {
        showLoadingDialog();

        // The submission body is built from all exercises and paperArgument. needFinish does not
        // change the flow: submit always continues to the record check.
        callEnqueue(getPelvavexApi().submitAnswers(ExerciseUtils.buildShenlunRecordJson(
                true,
                getAllExercises(),
                paperArgument,
                false)),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        dismissLoadingDialog();
                        ToastUtils3.showToast(message);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String message, String data) {
                        if (code == 0) {
                            retryCount = 0;
                            // A successful submit does not dismiss the dialog. It schedules the
                            // first record check through the debounce handler, 1000 ms later.
                            DebounceHandler.getInstance().postDebounced(new Runnable() {
                                @Override
                                public void run() {
                                    deleteLocalAnswers();
                                }
                            }, 1000L);
                        } else {
                            dismissLoadingDialog();
                            ToastUtils3.showToast(message);
                        }
                    }
                });

    }

    @Override
    public void finishPaper(boolean needFinish) {
        // Release request: the origin is fixed to PaperOrigin.PAPER and the start time is sent as
        // a string. The coding flag is 0 when PracticeRecordStore has an empty coding and 1
        // otherwise.
        callEnqueue(getPelvavexApi().releasePaper(
                PaperOrigin.PAPER.getValue(),
                paperArgument.getPaperId(),
                paperArgument.getRecord_id(),
                AppConfig.getUserId(),
                String.valueOf(paperArgument.getStartTime()),
                AppConfig.getChannel(),
                PracticeRecordStore.getInstance().getSessionTitle(),
                1,
                TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 0 : 1,
                PracticeRecordStore.getInstance().getExtraInfo(),
                PracticeRecordStore.getInstance().getPracticeId(),
                PracticeRecordStore.getInstance().getSubjectName()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // The dialog is dismissed here, which ends the chain started in submitPaper
                // whatever the code is.
                dismissLoadingDialog();
                if (code == 0) {
                    navigateBack(PaperShenLunHFJGActivity.this);
                } else {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    /**
     * Static helper that forwards to getCurrentExercise.
     */
    public static void navigateBack(PaperShenLunHFJGActivity activity) {
        activity.getCurrentExercise();
    }

    /**
     * Despite its name, this method navigates. It opens the correcting screen with the flag true,
     * resets the essay state, and finishes this screen plus the practice and cover screens through
     * the activity stack.
     */
    private void getCurrentExercise() {
        //申论发布跳到批改中界面
        PageLauncher.openPaperCorrecting(this,true);
        PageLauncher.resetShenLunState();
        ActivityStack2.finishActivity(PaperShenLunHFJGActivity.class);
        ActivityStack2.finishActivity(PracticeActivity.class);
        ActivityStack2.finishActivity(CoverActivity.class);
    }


    /**
     * Retry trace: the first call raises retryCount to 1. A failure reschedules while the count is
     * at most 10, so the 11th call fails with 11 and stops. That gives at most 11 checks, one
     * second apart.
     */
    public void deleteLocalAnswers() {
        retryCount++;
        callEnqueue(getPelvavexApi().checkRecord(paperArgument.getRecord_id(), paperArgument.getOrgin(), null, 1), new JsonResponseHandler() {
            @Override
            public void onFailed(final int code, String message) {
                super.onFailed(code, message);
                if (retryCount <= 10) {
                    DebounceHandler.getInstance().postDebounced(new Runnable() {
                        @Override
                        public void run() {
                            deleteLocalAnswers();
                        }
                    }, 1000L);
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // Only code 0 moves on to releasing the paper. finishPaper owns the dialog from
                // this point.
                if (code == 0) {
                    finishPaper(false);
                } else {
                    if (code == 10003) {
                        // Code 10003 is sent through onFailed, so it is retried like a request
                        // failure, and super.onFailed runs for it as well.
                        onFailed(code, message);
                    } else {
                        dismissLoadingDialog();
                        ToastUtils3.showToast(message);
                    }
                }
            }
        });
    }
}
