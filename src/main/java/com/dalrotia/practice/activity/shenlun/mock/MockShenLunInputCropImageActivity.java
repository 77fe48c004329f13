/*
 * Takes a cropped image, sends it Base64-encoded to a photo-to-text request and hands the
 * recognized text back to the caller. When AppConfig.getOrigin() is 1 the plain request is used;
 * otherwise the request also carries paper, record and question ids from cropImageArgument and the
 * channel. A usable reply closes the screen with RESULT_OK, a reply with a nonzero code or empty
 * data closes it with result code 1024 and an error string, and a failed call only toasts and
 * leaves the screen open. Both closing paths put their text in the extra photo_to_text_result.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.BaseCropImageActivity;
import com.dalrotia.practice.bean.CropImageArgument;

import java.io.File;

import retrofit2.Call;

import unnamed.FileUtils;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class MockShenLunInputCropImageActivity extends BaseCropImageActivity {
    /**
     * Same value as the literal 1024 that finishWithRecognizedText passes to setResult.
     */
    public static final int RESULT_PHOTO_TO_TEXT = 1024;
    public CropImageArgument cropImageArgument;

    @Override
    public String getTipsText() {
        return getString(R.string.subjectivity_upload_card_crop_hint);
    }

    @Override
    public void initData() {
        super.initData();
        // Stays null if the intent carries no crop_image_argument extra; only the non-origin-1
        // branch of upload reads it.
        cropImageArgument = (CropImageArgument) getIntent().getSerializableExtra("crop_image_argument");
    }

    @Override
    public void uploadImageDialogSetHintText() {
        uploadDialog.setHintText(getString(R.string.exercise_shenlun_input_photo_recognizing));
    }

    @Override
    public void upload(File file) {
        // The dialog is shown only when it is not already visible, so repeated uploads do not
        // stack show calls.
        if (uploadDialog != null && !uploadDialog.isShowing()) {
            uploadDialog.show();
        }
        // The whole file is read and encoded in memory before the request is built.
        final String imageBase64 = FileUtils.fileToBase64(file.getPath());
        Call<String> call;
        if (AppConfig.getOrigin() == 1) {
            call = getPelvavexApi().photoToText(AppConfig.getUserId(), imageBase64);
        } else {
            call = getPelvavexApi().photoToTextForQuestion(AppConfig.getUserId(), cropImageArgument.getPaperId(), cropImageArgument.getRecordId(), cropImageArgument.getQuestionId(), imageBase64, AppConfig.getChannel());
        }
        callEnqueue(call, new JsonResponseHandler() {

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                uploadDialog.dismiss();
                // An empty or null message produces no toast; the dialog is still dismissed.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils3.showToast(msg);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                uploadDialog.dismiss();
                // For example, code 0 with data "abc" closes with RESULT_OK and "abc"; code 5 with
                // any data, or code 0 with empty data, closes with 1024 and the error string.
                if (code != 0 || TextUtils.isEmpty(data)) {
                    finishWithRecognizedText(getString(R.string.exercise_shenlun_practice_photo_to_text_error));
                    return;
                }
                finishWithText(data);
            }
        });
    }

    private void finishWithText(String text) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("photo_to_text_result", text);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Despite its name, this path carries the error string, and its result code 1024 lets the
     * caller tell it apart from RESULT_OK.
     */
    private void finishWithRecognizedText(String text) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("photo_to_text_result", text);
        setResult(1024, resultIntent);
        finish();
    }

}
