/*
 * Reuses the text-and-picture submit sheet for pictures only: it hides the text area and skips the
 * parent's start step.
 */
package com.ui.libui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class PicSubmitDialog extends TextAndPicSubmitDialog {
    public PicSubmitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setEditText() {
        editTextRl.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {

    }
}
