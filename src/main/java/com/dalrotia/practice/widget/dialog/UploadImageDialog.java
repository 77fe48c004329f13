/*
 * Non-cancelable dialog built from the common module's UploadImageDialog style and layout, with a
 * hint text that callers can change.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.common.R;

public class UploadImageDialog extends Dialog {

    public UploadImageDialog(@NonNull Context context) {
        this(context, R.style.UploadImageDialog);
    }

    public UploadImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.common_dialog_upload_image);
        setCancelable(false);
    }

    /**
     * Looks up hintText on every call, which works because the constructor has already set the
     * layout.
     */
    public void setHintText(String text) {
        TextView dialogTextView = (TextView) findViewById(R.id.hintText);
        dialogTextView.setText(text);
    }
}
