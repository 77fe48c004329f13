/*
 * Shows a dialog with a whole-number five-star rating and a text field, and posts the score and
 * trimmed text through ZGLRetrofitManager.postEvaluate. showDialog builds the dialog and, if given
 * a closeListener, wires it to dismissal. It then marks ZGLConstants.sEvaluatedPop, shows the
 * dialog and returns it. submit rejects a zero rating with a toast. Otherwise it subscribes on the
 * io scheduler and handles the result on the main thread. Success sets sEvaluatedDone, calls
 * onPostS and dismisses; failure toasts and calls onPostF but leaves the dialog open for another
 * try.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.util.ZGLConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppUtils3;

/**
 * 课程评价弹框：星级 + 文字，提交到 live/evaluate
 */
public class ZGLEvaluateDialog extends Dialog {

    /**
     * Result callbacks for submit: onPostS after a successful post, onPostF after an error.
     */
    public interface OnEvaluatePostListener {
        void onPostS();

        void onPostF();
    }

    /**
     * Runs from the dialog's dismiss listener. It therefore fires on every dismissal, including
     * the one that follows a successful post and a back-press cancel.
     */
    public interface OnEvaluateCloseListener {
        void onClose();
    }

    /**
     * May be null; submit checks it before each call.
     */
    public OnEvaluatePostListener mPostListener;
    public RatingBar mRatingBar;
    public EditText mEtContent;

    public ZGLEvaluateDialog(Activity activity, OnEvaluatePostListener postListener) {
        super(activity);
        mPostListener = postListener;
        // The layout is built in code; 16dp of padding is converted to pixels with the display
        // density.
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText("课程评价");
        tvTitle.setTextColor(Color.BLACK);
        root.addView(tvTitle);
        mRatingBar = new RatingBar(activity);
        mRatingBar.setNumStars(5);
        // A step size of 1 keeps ratings whole, so the int cast in submit drops no fraction.
        mRatingBar.setStepSize(1);
        root.addView(mRatingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mEtContent = new EditText(activity);
        mEtContent.setHint("说说你对本节课的感受");
        root.addView(mEtContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tvSubmit = new TextView(activity);
        tvSubmit.setText("提交");
        tvSubmit.setTextColor(Color.parseColor("#FF6A00"));
        tvSubmit.setPadding(pad, pad / 2, pad, pad / 2);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(tvSubmit);
        setContentView(root);
    }

    public static ZGLEvaluateDialog showDialog(Activity activity, OnEvaluatePostListener postListener) {
        return showDialog(activity, postListener, null);
    }

    /**
     * 弹出后记为已弹出过，关闭时回调 closeListener
     */
    public static ZGLEvaluateDialog showDialog(Activity activity, OnEvaluatePostListener postListener,
                                               final OnEvaluateCloseListener closeListener) {
        ZGLEvaluateDialog dialog = new ZGLEvaluateDialog(activity, postListener);
        // Without a closeListener, no dismiss listener is installed at all.
        if (closeListener != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    closeListener.onClose();
                }
            });
        }
        // Set before show, whether or not the user later submits; it records only that the dialog
        // appeared.
        ZGLConstants.sEvaluatedPop = true;
        dialog.show();
        return dialog;
    }

    public void submit() {
        // A rating of 0 means no star was picked; only 1 to 5 go on to the request.
        int score = (int) mRatingBar.getRating();
        if (score <= 0) {
            AppUtils3.showToast(getContext(), "请选择评分");
            return;
        }
        // Only the score is required; the content may be an empty string after trimming.
        ZGLRetrofitManager.getInstance(getContext()).postEvaluate(score, mEtContent.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<Object>(getContext()) {
                    @Override
                    public void onResponse(Object o) {
                        // Records that an evaluation was actually sent, as distinct from
                        // sEvaluatedPop, which only records that the dialog was shown.
                        ZGLConstants.sEvaluatedDone = true;
                        AppUtils3.showToast(getContext(), "评价成功");
                        if (mPostListener != null) {
                            mPostListener.onPostS();
                        }
                        dismiss();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        // Falls back to a fixed message when the error carries none. The dialog is
                        // not dismissed here, so the user can retry.
                        AppUtils3.showToast(getContext(), msg == null ? "评价失败" : msg);
                        if (mPostListener != null) {
                            mPostListener.onPostF();
                        }
                        return true;
                    }
                });
    }
}
