/*
 * Shows a non-cancelable progress dialog that uploads an image, submits the answer card with the
 * resulting path, then counts down a wait time from the server before reporting success. The
 * progress bar is split in halves: the real upload fills 0 to 0.5, a timed fake animation fills
 * 0.5 to 0.99, and the submit reply sets 1. Control passes from the upload callback to
 * simulateProgress, then uploadAnswerSheet, handleWaitTimeResponse and startCountdown, and any
 * failure along the way goes to cancelUpload. The two timed streams share one disposable, which
 * onStop disposes. The flow starts in onCreate, so the listener must be set before the dialog is
 * first shown.
 */
package com.dalrotia.practice.activity.objectivesheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.bean.UploadAnswerCardImageBean;
import com.dalrotia.practice.bean.ssoupload.SSOWaitTimeBean;
import com.dalrotia.practice.widget.MagicProgressCircle;
import com.dalrotia.view.widget.ShapeTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import unnamed.ApiCaller;
import unnamed.ImageUploadManager;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.ServiceLocator2;
import unnamed.ToastUtils3;
import unnamed.UploadCallback;

public class UploadSSOImageDialog extends Dialog {

    @BindView(R2.id.view_progress)
    public MagicProgressCircle viewProgress;
    @BindView(R2.id.rl_upload)
    public ConstraintLayout rlUpload;
    @BindView(R2.id.rl_time_down)
    public RelativeLayout rlTimeDown;
    @BindView(R2.id.tv_show_time_down)
    public TextView showTimeDown;
    @BindView(R2.id.shape_text)
    public ShapeTextView shapeText;
    @BindView(R2.id.tv_current_progress)
    public TextView tvCurrentProgress;
    /**
     * Card data sent to the server; its answer sheet path is overwritten with the uploaded image
     * path before submission.
     */
    public UploadAnswerCardImageBean answerCardBean;
    /**
     * Local image path given by the caller; an empty or null value fails the upload at once.
     */
    public String imagePath;
    /**
     * Set only by the three-argument constructor, which casts the context, so that context must be
     * an Activity; progress updates and string lookups go through it.
     */
    public Activity activity;
    public UploadResultListener resultListener;
    /**
     * Holds whichever timed stream is running, either the fake progress or the countdown, so a
     * single dispose in onStop stops either one.
     */
    public Disposable disposable;

    /**
     * Chains to the themed constructor, then keeps the Activity, path and card that the upload
     * flow needs.
     */
    public UploadSSOImageDialog(@NonNull Context context, String imagePath, UploadAnswerCardImageBean answerCardBean) {
        this(context, R.style.ActionSheetDialog);
        this.activity = (Activity) context;
        this.imagePath = imagePath;
        this.answerCardBean = answerCardBean;
    }

    /**
     * Used alone, this leaves the activity, path and card null, so startUpload shows a failure
     * toast when the dialog is created.
     */
    public UploadSSOImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.exercise_layout_sso_upload_dialog);
        ButterKnife.bind(this);
        // Starting here means the upload begins on the first show, not at construction.
        startUpload();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a running progress or countdown stream so it cannot touch views or call the
        // listener after the dialog stops.
        disposeSubscription();
    }

    /**
     * Fakes server-side progress after the image upload: it ticks count times, 100 ms apart, so it
     * lasts about one to four seconds, then submits the answer sheet with the uploaded path.
     */
    private void simulateProgress(final String imagePath) {
        // 随机 10、20、30、40
        final int count = (new Random().nextInt(4) + 1) * 10;
        // Emits 1..count starting at once, so the last value equals count and gives 100 percent
        // before the cap.
        Observable.intervalRange(1, count, 0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // With count 20, tick 10 gives 50 and tick 20 gives 100.
                        int percent = (int) (aLong * 100.0f / count);
                        updateProgressFromPercent(percent);
                    }

                    @Override
                    public void onComplete() {
                        // The stream has already ended here; uploadAnswerSheet takes over from
                        // this point.
                        disposeSubscription();
                        // 请求接口
                        uploadAnswerSheet(imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Maps 0..100 onto the second half of the bar and keeps it below full until the submit
     * replies; integer division makes 50 give (25 + 50) / 100 = 0.75, and 100, capped to 98, gives
     * 0.99.
     */
    private void updateProgressFromPercent(int percent) {
        if (percent >= 98) {
            percent = 98;
        }
        showProgress((percent / 2 + 50) / 100.0f);
    }

    public void startUpload() {
        // 先重置
        ImageUploadManager.getInstance().reset();
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils3.showToast("图片获取失败");
            if (resultListener != null) {
                resultListener.onFailed2();
            }
            return;
        }
        // 开始上传图片
        String imagePath = ImageUploadManager.createImagePath();
        // Passes a newly created path and the dialog's image path; results arrive through
        // uploadCallback.
        ImageUploadManager.getInstance().upload(
                imagePath,
                this.imagePath,
                uploadCallback
        );
    }

    /**
     * Receives upload results; the string passed to onSuccess becomes the answer sheet path.
     */
    public UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onProgress(int percent) {
            // 上传图片
            float progress = percent / 200.0f;
            // Halves the upload percent so the real upload fills only 0 to 0.5; for example, 60
            // gives 0.3.
            showProgress(progress);
        }

        @Override
        public void onSuccess(String s) {
            showProgress(0.5f);
            simulateProgress(s);
        }

        @Override
        public void onError(String message) {
            ToastUtils3.showToast(message);
            // Reports failure and closes the dialog; no retry is attempted.
            cancelUpload();
        }
    };

    private void uploadAnswerSheet(String imagePath) {
        // Changes the bean it was given in place before serializing it to JSON.
        answerCardBean.setAnswer_sheet_path(imagePath);
        String jsonStr = JsonUtils.toJson(answerCardBean);
        Call<String> call = ServiceLocator2.getPrimaryService().submitAnswerSheet(jsonStr);
        ApiCaller.enqueue(call, new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // Fills the bar even on an error reply, just before the dialog closes.
                showProgress(1);
                // Only code 0 with a non-empty body continues; any other reply shows the server
                // message and fails.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    handleWaitTimeResponse(data);
                } else {
                    ToastUtils3.showToast(message);
                    cancelUpload();
                }
            }

            @Override
            public void onFailed(int httpStatusCode, String message) {
                super.onFailed(httpStatusCode, message);
                showProgress(1);
                ToastUtils3.showToast(message);
                cancelUpload();
            }
        });
    }

    /**
     * Common failure exit: the listener receives onFailed2 before the dialog is dismissed.
     */
    private void cancelUpload() {
        if (resultListener != null) {
            resultListener.onFailed2();
        }
        dismiss();
    }

    private void disposeSubscription() {
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Runs through the activity's UI thread so callers on any thread can use it; the text shows
     * the truncated percent, so 0.25 shows 25%.
     */
    private void showProgress(final float progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int percent = (int) (progress * 100);
                tvCurrentProgress.setText(percent + "%");
                viewProgress.setPercent(progress);
            }
        });

    }

    private void handleWaitTimeResponse(String data) {
        // A null parse result fails the flow; otherwise the upload view is swapped for the
        // countdown view.
        SSOWaitTimeBean bean = JsonUtils.fromJson(data, SSOWaitTimeBean.class);
        if (bean != null) {
            // 开始倒计时
            rlUpload.setVisibility(View.GONE);
            rlTimeDown.setVisibility(View.VISIBLE);
            startCountdown(bean.getWait_time());
        } else {
            cancelUpload();
        }
    }

    /**
     * Counts the wait down to 0 and reports success when the stream ends; a wait of 0 is raised to
     * 1 so the user sees at least one second.
     */
    private void startCountdown(final int totalSeconds) {
        // 至少等1秒
        int total = (totalSeconds == 0 ? 1 : totalSeconds);
        // The stream emits 0 to total one second apart. The first value arrives at once.
        Observable.intervalRange(0, total + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // This counts down from total to 0. For example, total 3 shows 3, 2, 1, 0.
                        int remainingSeconds = total - (int) (long) aLong;
                        // The remaining seconds are passed as the format argument of the countdown
                        // string.
                        showTimeDown.setText(activity.getResources().getString(R.string.sso_image_count_down, remainingSeconds));
                    }

                    @Override
                    public void onComplete() {
                        // Skips dismissing once the activity is finishing, but the listener still
                        // receives onSuccess2 afterwards.
                        if (activity != null && !activity.isFinishing()) {
                            dismiss();
                        }
                        if (resultListener != null) {
                            resultListener.onSuccess2();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Must be called before the dialog is shown, because startUpload runs in onCreate and may
     * report failure right away.
     */
    public void setResultListener(UploadResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Outcome callbacks: onSuccess2 fires after the countdown ends, and onFailed2 fires on an
     * empty image path or any failure.
     */
    public interface UploadResultListener {
        void onSuccess2();

        void onFailed2();
    }

}
