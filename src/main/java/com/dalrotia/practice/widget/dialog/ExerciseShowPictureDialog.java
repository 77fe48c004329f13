/*
 * Shows a dialog with one picture, which loadPicture fetches by URL with Glide, and a close icon
 * that dismisses it.
 */
package com.dalrotia.practice.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;

public class ExerciseShowPictureDialog extends Dialog {
    public ImageView pictureView;
    public ImageView closeView;

    public ExerciseShowPictureDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.exercise_show_picture_view);


        this.pictureView = findViewById(R.id.img_exercise_show_picture_picture);
        this.closeView = findViewById(R.id.img_exercise_show_picture_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Glide loads the image asynchronously into pictureView, so it may appear after the dialog is
     * already shown.
     */
    public void loadPicture(String url) {
        Glide.with(getContext()).load(url).into(pictureView);
    }


}
