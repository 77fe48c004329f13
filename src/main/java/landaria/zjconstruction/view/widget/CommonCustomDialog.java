/*
 * Shows a confirm-style dialog with a title, message, cancel and OK buttons and a divider, all
 * bound from one fixed layout. The constructor inflates that layout and binds the views, so every
 * setter can be used right after construction. Text setters hide their view when given 0 or empty
 * text, and showSingleButton and showAllButtons switch between one and two buttons. show() skips a
 * finishing Activity and dismiss() ignores exceptions.
 */
package landaria.zjconstruction.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.finance.common.R;

public class CommonCustomDialog extends Dialog {

    public TextView titleText;
    public TextView messageText;
    public TextView cancelButton;
    public TextView okButton;
    public View dividerLine;

    public CommonCustomDialog(Context context) {
        // Delegates to the two-argument constructor with the class's default dialog style.
        this(context, R.style.zCustomListAlertDialog);
    }

    /**
     * Must run after setContentView, since the lookups are made against the inflated layout.
     */
    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        messageText = (TextView) findViewById(R.id.tv_msg);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        okButton = (TextView) findViewById(R.id.tv_ok);
        dividerLine = findViewById(R.id.divider_line_view);
    }

    public void setMessage(int message) {
        // A resource id of 0 hides the message instead of setting text.
        if (message == 0) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }
    }

    public void setTitleText(String title) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the title.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    /**
     * Takes a color value, whereas setMessageColor takes a color resource id.
     */
    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (titleId == 0) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(titleId);
        }
    }

    @Override
    public void show() {
        // An Activity context is shown only while it is not finishing, without a try/catch; any
        // other context shows inside a try/catch that ignores exceptions.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch (Exception e) {
            }
        }
    }

    public CommonCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.zjgcommon_dlg_position_detail);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    /**
     * Hides cancel and the divider so OK stands alone; showAllButtons restores all three.
     */
    public void showSingleButton() {
        cancelButton.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        dividerLine.setVisibility(View.GONE);
    }

    public void setMessageText(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    public void setCancelButton(int cancelText, View.OnClickListener listener) {
        // cancelText is a string resource id; setCancelButtonText is the String variant.
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(listener);
    }

    public void setMessageColor(int color) {
        if (messageText != null) {
            // color is a color resource id resolved through the context's resources.
            messageText.setTextColor(getContext().getResources().getColor(color));
        }
    }

    public void setCancelButtonText(String cancelText, View.OnClickListener listener) {
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(listener);
    }

    public void setMessageSequence(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the paint's fake bold, which applies to all text this button draws until turned off.
     */
    public void boldCancelButton() {
        cancelButton.getPaint().setFakeBoldText(true);
    }

    public void setOkButton(int text, View.OnClickListener onClickListener) {
        okButton.setText(text);
        okButton.setOnClickListener(onClickListener);
    }

    public void setOkColor(int color) {
        okButton.setTextColor(color);
    }

    public void setOkButtonText(String text, View.OnClickListener listener) {
        okButton.setText(text);
        okButton.setOnClickListener(listener);
    }

    public void setOkButtonStyled(int text, boolean isSubmitEnabled, View.OnClickListener onClickListener) {
        // When disabled the OK text gets a fixed color; when enabled the color is left as it is,
        // so an earlier disabled color is not reset.
        if (!isSubmitEnabled) {
            okButton.setTextColor(Color.parseColor("#666666"));
        }
        okButton.setText(text);
        okButton.setOnClickListener(onClickListener);
    }

    public void setOkButtonTextStyled(String text, boolean isSubmitEnabled, View.OnClickListener listener) {
        if (!isSubmitEnabled) {
            okButton.setTextColor(Color.parseColor("#666666"));
        }
        okButton.setText(text);
        okButton.setOnClickListener(listener);
    }

    public void showAllButtons() {
        cancelButton.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        dividerLine.setVisibility(View.VISIBLE);
    }
}
