/*
 * Supplies the hint shown on the crop screen. When upload(File) receives the cropped file, it
 * returns the file to the calling page as the result Intent's data with RESULT_OK, then closes.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.BaseCropImageActivity;

import java.io.File;

public class ESearchCropImageActivity extends BaseCropImageActivity {

    @Override
    public String getTipsText() {
        return getString(R.string.subjectivity_upload_card_crop_hint);
    }

    @Override
    public void upload(File file) {
        Uri uri = Uri.parse(file.toString());
        setResult(Activity.RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
