/*
 * Shows a full-width, bottom-anchored dialog for typing a homework reply, using a serializable
 * argument whose ids are sent along with the text. A text watcher restyles the send button and
 * updates a count out of 500 as the user types. Tapping the button runs submitReply, which posts
 * the trimmed text through the API and, on success, passes it to the OnInputListener before
 * closing. Text given through setInputText before the views exist waits in pendingText and is
 * applied 200 ms after the activity is created. If the dialog closes without a submit, any
 * non-empty text is handed back as a draft.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseDialogFragment;
import com.dalrotia.practice.bean.HomeWorkReplyArgument;
import com.dalrotia.view.widget.ShapeTextView;

import retrofit2.Call;

import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;

public class ReplyInputDialogFragment extends EBaseDialogFragment {

    /**
     * Callbacks for the host: onReplySent gets the trimmed text after the request succeeds, and
     * onDraftSaved gets the unsent text when the dialog closes without a submit.
     */
    public interface OnInputListener {
        void onReplySent(String text);

        void onDraftSaved(String text);
    }

    @BindView(3088)
    public EditText etEditView;
    @BindView(4245)
    public TextView showTextChange;
    @BindView(4233)
    public ShapeTextView btnReplay;


    public HomeWorkReplyArgument replyArgument;
    public OnInputListener listener;
    /**
     * Holds text set before the EditText is bound; an empty string means there is nothing to
     * restore, and it is cleared once a reply is about to be sent.
     */
    public String pendingText = "";
    /**
     * Set the moment the send button is tapped, even if the text then proves empty, so onDismiss
     * skips the draft callback from then on.
     */
    public boolean submitted = false;

    public String workId;
    public String recordId;
    public String origin;
    public String questionId;
    public String ssoId;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Without arguments there are no ids to reply with, so the dialog closes at once.
        if (getArguments() == null) {

            dismiss();
            return;
        }

        // The key must match the one the caller used when it put the argument into the bundle.
        replyArgument = (HomeWorkReplyArgument) getArguments().getSerializable("work_replay_argument");

        if (replyArgument == null) {
            dismiss();
            return;
        }

        // These ids are copied once here and sent unchanged with every reply in submitReply.
        workId = replyArgument.getWorkId();
        recordId = replyArgument.getRecordId();
        origin = replyArgument.getOrigin();
        questionId = replyArgument.getQuestionId();
        ssoId = replyArgument.getSsoId();

    }

    @Override
    public void initListener() {
        // 添加输入框的监听
        etEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character, including leading and trailing spaces that submitReply
                // later trims; only the colours depend on it, and the click listener below is
                // attached either way.
                int length = s.length();

                if (length == 0 || length > 500) {
                    // 将按钮的颜色改为不可点击的样式
                    btnReplay.setNormalColor(ContextCompat.getColor(activity, R.color.cf2f3f7));
                    btnReplay.setTextColor(ContextCompat.getColor(activity, R.color.ccccccc));

                } else {
                    // 将按钮的颜色改为可点击的样式
                    btnReplay.setNormalColor(ContextCompat.getColor(activity, R.color.cd33f3a));
                    btnReplay.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }


                // For example, 37 typed characters show "37/500", and 501 show "501/500" with the
                // greyed button style.
                showTextChange.setText(length + "/" + 500);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 设置按钮发布点击事件
        btnReplay.setOnClickListener(view -> {
            // 监听按钮的点击
            submitReply();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After a 200 ms delay, asks for the soft keyboard on the input and restores any pending
        // text with the cursor placed after its last character.
        etEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etEditView, InputMethodManager.SHOW_IMPLICIT);
                if (!TextUtils.isEmpty(pendingText)) {
                    etEditView.setText(pendingText);
                    etEditView.setSelection(pendingText.length());
                }
            }
        }, 200);
    }

    @Override
    public int getLayout() {
        return R.layout.home_work_dialog_input;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the base class inflates and sets the content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A submitted reply is not a draft, whether the request succeeded or failed.
        if (submitted) {
            return;
        }
        String currentText = etEditView.getText().toString();
        if (!TextUtils.isEmpty(currentText) && listener != null) {
            listener.onDraftSaved(currentText);
        }
    }

    // 设置它显示位置的
    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is shown, so its placement, size and transparent
        // background are set here rather than at creation.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        getDialog().setCanceledOnTouchOutside(true);
        //位置摆放
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the text at once if the view is bound, and otherwise keeps it for onActivityCreated;
     * empty or null text is ignored, so this cannot clear the field.
     */
    public void setInputText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (etEditView != null) {
                etEditView.setText(text);
            } else {
                pendingText = text;
            }
        }
    }

    public void submitReply() {
        submitted = true;
        // Trimming means input of only whitespace sends nothing, and the dialog then stays open.
        String content = etEditView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        pendingText = "";
        // The five ids from the argument plus the trimmed text make up the reply request.
        Call<String> call = getIIPPelvavexApi().replyHomeWork(workId, recordId, origin, questionId, ssoId, content);
        callEnqueue(call, new JsonResponseHandler() {

            @Override
            public void onSuccess(Call<String> responseCall, int code, String response, String info) {
                // The field is cleared before the listener call and the dismiss, so the sent text
                // cannot reappear as a draft.
                etEditView.setText("");
                if (listener != null) {
                    listener.onReplySent(content);
                }
                dismiss();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The dialog closes after a failure too, and because submitted is already true the
                // typed text is not returned as a draft.
                super.onFailed(code, msg);
                ToastUtils3.showToast(getString(R.string.exercise_tv_error_net));
                dismiss();
            }
        });
    }
}
