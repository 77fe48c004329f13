/*
 * Runs a timed, count-up practice screen for a subjective e-book on top of the shenlun answer base
 * activity, and submits the answers in a chain of server calls. The timer has a one-hour paper
 * limit and pauses when that limit is reached or when the app goes to the background, then
 * continues on resume. A submit uploads the record; after a 1000 ms delay it deletes the record's
 * answers for the current question ids, then finishes the practice and opens the score report. Two
 * flags are shared across these calls: isPendingResubmit makes later submits start at the delete
 * step, and shouldRefresh allows one automatic retry of that step.
 */
package com.dalrotia.books.activity;

import com.dalrotia.practice.activity.shenlun.base.BaseShenLunHFJGActivity;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.Exercise;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import unnamed.ActivityStateUtils;
import unnamed.ExerciseUtils;
import unnamed.JsonResponseHandler;
import unnamed.AppConfig;
import unnamed.DebounceHandler;
import unnamed.MainListRefreshEvent2;
import unnamed.PracticeNavigator;
import unnamed.ToastUtils5;

public class ZhuGuanEBookHFJGActivity extends BaseShenLunHFJGActivity {

    public DoBookArgument bookArgument;

    public boolean shouldRefresh = true;
    public boolean isPendingResubmit = false;
    /**
     * The listener is registered in initExtraListeners and removed in releaseResources, and these
     * two calls must stay paired.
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
    public void initIntentArgs() {
        super.initIntentArgs();
        bookArgument = (DoBookArgument) getIntent().getSerializableExtra("book_practice_arguments");
    }

    @Override
    public void initExtraListeners() {
        AppConfig.addListener(timerListener);
    }

    @Override
    public void startTimer() {
        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        // The timer counts up from 0 in hh:mm:ss format, with a paper limit of 60 * 60 = 3600
        // seconds.
        builder.setCountDown(false)//---设置显示样式，倒计时显示or正计时显示
                .setShowSecond(true)//---显示时分秒（格式：00：00：00）传false为只显示分秒（格式：00：00）
                .setTotalStartTime(0)//---倒计时显示时，显示的起始时间（单位：秒）
                .setRealPaperTime(60 * 60);//---如果是真实试卷，需要传入真实试卷时间
        timerView.setConfig(builder.build());
        //设置倒计时结束的监听
        timerView.setOnRealPaperArrivedListener(new ETimerView.OnRealPaperArrivedListener() {
            @Override
            public void realPaperOver() {
                // When the limit is reached the timer only pauses; nothing is submitted
                // automatically.
                timerView.pauseTime();
            }
        });
        timerView.start();
    }

    @Override
    public void updateTimerOnResume() {
        if (timerView != null) {
            this.timerView.continueTime();
        }
    }

    @Override
    public void releaseResources() {
        AppConfig.removeListener(timerListener);
    }

    @Override
    public void submitPaper(boolean b) {
        // Once an upload has succeeded, a repeated submit skips the upload and restarts at the
        // delete step with its retry allowed again.
        if (isPendingResubmit) {
            shouldRefresh = true;
            deleteLocalAnswers();
        } else {
            shouldRefresh = true;
            showLoadingDialog();
            callEnqueue(getPelvavexApi().uploadBookPracticeRecord(
                    ExerciseUtils.buildEbookRecordJson(true, getAllExercises(), bookArgument, paperArgument),
                    AppConfig.getChannel()), new JsonResponseHandler() {
                        @Override
                        public void onSuccess(Call<String> call, int status, String msg, String data) {
                            if (status == 0) {
                                // The flag is set before the delete runs, so if deleting or
                                // finishing fails, the next submit starts again from the delete
                                // step.
                                isPendingResubmit = true;
                                // The delete is posted through DebounceHandler with a 1000 ms
                                // delay.
                                DebounceHandler.getInstance().postDebounced(new Runnable() {
                                    @Override
                                    public void run() {
                                        deleteLocalAnswers();
                                    }
                                }, 1000);
                            } else {
                                dismissLoadingDialog();
                                ToastUtils5.showToast(msg);
                            }
                        }

                        @Override
                        public void onFailed(int status, String error) {
                            super.onFailed(status, error);
                            dismissLoadingDialog();
                            ToastUtils5.showToast(error);
                        }
                    });
        }
    }

    private void deleteLocalAnswers() {
        showLoadingDialog();
        // The request sends the record id, the origin and the comma-joined question ids from
        // getCurrentExercise.
        callEnqueue(getPelvavexApi().deleteRecordAnswers(
                paperArgument.getRecord_id(),
                paperArgument.getOrgin(),
                ExerciseUtils.joinWithComma(getCurrentExercise()),
                1)
                , new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int status, String msg, String data) {
                        if (0 == status) {
                            // On success the chain moves on to the finish call, and the loading
                            // dialog stays up until that call answers.
                            setIndicatorSelectDrawable();
                        } else if (10003 == status) {
                            // Status 10003 is sent into onFailed so that it uses the same retry
                            // path as a network failure.
                            onFailed(status, msg);
                        } else {
                            dismissLoadingDialog();
                            ToastUtils5.showToast(msg);
                        }
                    }

                    @Override
                    public void onFailed(int status, String error) {
                        super.onFailed(status, error);

                        // On the first failure shouldRefresh is still true, so the delete is
                        // retried after 1000 ms with the flag cleared; a second failure shows a
                        // toast instead.
                        if (shouldRefresh) {
                            DebounceHandler.getInstance().postDebounced(new Runnable() {
                                @Override
                                public void run() {
                                    shouldRefresh = false;
                                    deleteLocalAnswers();
                                }
                            }, 1000);
                        } else {
                            dismissLoadingDialog();
                            ToastUtils5.showToast(error);
                        }
                    }
                });
    }

    @NotNull
    private ArrayList<String> getCurrentExercise() {
        // Ids are collected in the order of getAllExercises; the same list feeds both the delete
        // request and the score report argument.
        ArrayList<String> results = new ArrayList<>();
        for (Exercise item : getAllExercises()) {
            results.add(item.question_id);
        }
        return results;
    }

    private void setIndicatorSelectDrawable() {
        // The task flag is sent as 1 or 0, together with the work, homework package and bc ids
        // from the book argument.
        callEnqueue(getPelvavexApi().finishBookPractice(
                paperArgument.getRecord_id(),
                AppConfig.getChannel(),
                bookArgument.getExerCate(),
                bookArgument.isTask() ? 1 : 0,
                bookArgument.getWorkId(),
                bookArgument.getHomework_pkg_id(),
                bookArgument.getBc_id())
                , new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int status, String msg, String data) {
                        dismissLoadingDialog();
                        if (status == 0) {
                            // 刷新主列表
                            EventBus.getDefault().post(new MainListRefreshEvent2(3));
                            // The score report argument is built from the book and paper arguments
                            // and the current question ids, then this screen is closed through
                            // ActivityStateUtils by its class.
                            PracticeNavigator.openBookScoreReport(ZhuGuanEBookHFJGActivity.this, ExerciseUtils.buildBookScoreReportArgument(bookArgument, paperArgument, getCurrentExercise()), 0);
                            ActivityStateUtils.finishActivity(ZhuGuanEBookHFJGActivity.class);
                        } else {
                            ToastUtils5.showToast(msg);
                        }
                    }

                    @Override
                    public void onFailed(int status, String error) {
                        super.onFailed(status, error);
                        dismissLoadingDialog();
                        ToastUtils5.showToast(error);
                    }
                });
    }
}
