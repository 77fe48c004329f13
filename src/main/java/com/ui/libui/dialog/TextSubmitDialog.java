package com.ui.libui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Bottom sheet for an answer of text only: the text-and-picture sheet without its picture grid,
 * so submitting posts a TaskAnswerEvent with the trimmed text and no files.
 */
public class TextSubmitDialog extends TextAndPicSubmitDialog {
    public TextSubmitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setGridAdapter() {
        // No picture adapter: the submit checks then count no pictures.
        gridView.setVisibility(View.GONE);
    }
}
