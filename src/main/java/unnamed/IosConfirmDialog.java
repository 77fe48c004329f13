/*
 * A confirm dialog built from the dialog_ios layout. The layout holds two content variants (normal
 * and warning) and two button arrangements: a cancel/ok pair and a single confirm button. Text
 * setters write into both variants, so whichever one is visible shows the same title, message and
 * confirm label. Most setters return this for chaining. Listeners sit in fields and are read only
 * when a button is clicked, so they can be set before or after show.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.dialog.R;

/**
 * des android自定义Ios风格的 提示性的dialog
 */
public class IosConfirmDialog extends Dialog {


    public View contentView;
    public Activity activity;

    public TextView messageText;
    public TextView messageWarnText;
    public TextView okText;
    public TextView cancelText;
    public TextView titleText;

    public TextView titleWarnText;
    public TextView confirmText;

    /**
     * These are read at click time by the handlers installed in initViews. The ok and confirm
     * buttons both call confirmListener.
     */
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;


    public LinearLayout twoButtonContainer, contentContainer, warnContainer;
    public View dividerLine;


    public IosConfirmDialog(Context context, String msg) {
        super(context, R.style.StyleIosDialog);
        // A context that is not an Activity makes this cast throw ClassCastException.
        activity = (Activity) context;
        // initViews must run before the message is set, because it is what finds messageText and
        // messageWarnText.
        initViews();
        messageText.setText(msg);
        messageWarnText.setText(msg);
    }

    /**
     * Only one container is switched to VISIBLE; neither branch hides the other container.
     */
    public void showWarning(boolean warning) {
        if (!warning) {
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            warnContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This hides the cancel/ok pair and shows the single confirm button, which still calls
     * confirmListener.
     */
    public IosConfirmDialog showSingleButton() {
        twoButtonContainer.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);
        return this;

    }


    public IosConfirmDialog withTitle(int resId) {
        // The resource is resolved first, so an empty string resource leaves the title hidden and
        // unchanged.
        if (!TextUtils.isEmpty(activity.getString(resId))) {
            titleText.setText(resId);
            titleText.setVisibility(View.VISIBLE);
            // The warning title gets the text, but its visibility is not changed here.
            titleWarnText.setText(resId);
        }
        return this;
    }

    public IosConfirmDialog withTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
            titleWarnText.setText(title);
        }
        return this;
    }


    public IosConfirmDialog(Context context, int msgResId) {
        super(context, R.style.StyleIosDialog);
        activity = (Activity) context;
        initViews();
        messageText.setText(msgResId);
        messageWarnText.setText(msgResId);
    }


    public IosConfirmDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public IosConfirmDialog setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public IosConfirmDialog setCancelOnTouchOutside(boolean cancel) {
        this.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public IosConfirmDialog setMessage(String msg) {
        messageText.setText(msg);
        messageWarnText.setText(msg);
        return this;
    }

    public IosConfirmDialog setMessage(int msgResId) {
        messageText.setText(msgResId);
        messageWarnText.setText(msgResId);
        return this;
    }

    public IosConfirmDialog setConfirmText(String msg) {
        // Both the confirm and ok labels are set, so the text holds in either button layout.
        confirmText.setText(msg);
        okText.setText(msg);
        return this;
    }

    public IosConfirmDialog setCancelText(String msg) {
        // cancelText belongs only to the two-button pair.
        cancelText.setText(msg);
        return this;
    }

    public IosConfirmDialog setConfirmButton(String text, View.OnClickListener listener) {
        confirmText.setText(text);
        okText.setText(text);
        confirmListener = listener;
        return this;
    }

    public IosConfirmDialog setConfirmButton(int text, View.OnClickListener listener) {
        confirmText.setText(text);
        okText.setText(text);
        confirmListener = listener;
        return this;
    }

    public IosConfirmDialog setConfirmText(int msgResId) {
        confirmText.setText(msgResId);
        okText.setText(msgResId);
        return this;
    }

    public TextView getMessageText() {
        return messageText;
    }

    /**
     * 初始化视图并设置按钮点击事件
     */
    private void initViews() {
        contentView = View.inflate(activity, R.layout.dialog_ios, null);
        messageText = (TextView) contentView.findViewById(R.id.tv_ios_dialog_text);
        titleText = (TextView) contentView.findViewById(R.id.tv_ios_dialog_title);
        cancelText = (TextView) contentView.findViewById(R.id.tv_ios_dialog_cancel);
        confirmText = (TextView) contentView.findViewById(R.id.tv_ios_dialog_confirm);
        okText = (TextView) contentView.findViewById(R.id.tv_ios_dialog_ok);
        twoButtonContainer = (LinearLayout) contentView.findViewById(R.id.container_two);

        messageWarnText = (TextView)contentView.findViewById(R.id.tv_ios_dialog_text_warn);
        titleWarnText = (TextView) contentView.findViewById(R.id.tv_ios_dialog_title_warn);

        contentContainer = (LinearLayout) contentView.findViewById(R.id.container_content);
        warnContainer = (LinearLayout) contentView.findViewById(R.id.container_content_warn);
        dividerLine = contentView.findViewById(R.id.view_line);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and with no listener set a
                // click only dismisses.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        setContentView(contentView);
        // By default, outside touches do not cancel; setCancelOnTouchOutside can change this after
        // construction.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void show() {
        // Showing is skipped when there is no activity or it is finishing, so no window is
        // attached to an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
