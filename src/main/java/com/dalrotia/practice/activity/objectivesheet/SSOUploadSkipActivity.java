/*
 * Shows the photo-upload hint for an answer sheet and, when started with extras, lets the user
 * take or pick a photo that is then passed on to cropping. Without extras it only displays the
 * hint, and its button closes the screen. After a camera or gallery result, startCrop adds the
 * source and destination URIs to this activity's own extras, starts SSOUploadCropImageActivity and
 * finishes.
 */
package com.dalrotia.practice.activity.objectivesheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.view.widget.ShapeTextView;

import java.io.File;

import unnamed.PhotoPermissionHelper;
import unnamed.PhotoListener;
import unnamed.PreferenceStore;
import unnamed.AppUtils2;
import unnamed.ToastUtils3;
import unnamed.PracticeConstants;

/**
 * 答题卡拍照上传提示
 */
public class SSOUploadSkipActivity extends EBaseActivity {

    @BindView(R.id.shape_text_view)
    public ShapeTextView shapeTextView;
    @BindView(R.id.checkbox_next_hint)
    public CheckBox checkNext;
    @BindView(R.id.ll_check_next)
    public LinearLayout llCheckNext;

    //拍照图片的临时路径
    public String tempPhotoPath = "";
    public PhotoPermissionHelper photoPicker;

    //是否可以选择照片，没有参数时只显示提示
    public boolean canSelectPhoto = true;


    @Override
    public int getLayout() {
        return R.layout.exercise_layout_sso_upload_hint;
    }

    @Override
    public void initData() {
        photoPicker = new PhotoPermissionHelper();
    }

    @Override
    public void initListener() {
        // The whole row toggles the checkbox, not just the box itself.
        llCheckNext.setOnClickListener(view -> {
            boolean checked = checkNext.isChecked();
            checkNext.setChecked(!checked);
        });
        shapeTextView.setOnClickListener(view -> {
            if (canSelectPhoto) {
                // The ticked box is saved only when the user goes on to pick a photo, so closing
                // the hint another way leaves the preference unset.
                if (checkNext.isChecked()) {
                    PreferenceStore.put(PracticeConstants.KEY_HIDE_SSO_UPLOAD_HINT, true);
                }
                showSelectDialog();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The extras later carry the answer-card data into cropping, so without them photo
        // selection is turned off and the checkbox row hidden.
        if (getIntent().getExtras() == null) {
            canSelectPhoto = false;
            llCheckNext.setVisibility(View.GONE);
        }
    }

    /**
     * 拍照选择dialog
     */
    private void showSelectDialog() {
        photoPicker.showPhotoDialog(mActivity, new PhotoListener() {
            @Override
            public void onPhotoCancel() {
                photoPicker.requestStoragePermissions(mActivity);
            }

            @Override
            public void toTakePhoto() {
                String saveDir = AppUtils2.getCacheDirPath(mActivity);
                // Named by the current time in milliseconds inside the cache dir; the field keeps
                // it so onActivityResult can find the camera output.
                tempPhotoPath = saveDir + File.separator + System.currentTimeMillis() + ".jpg";
                photoPicker.requestPermissions(tempPhotoPath, mActivity);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled: 10001 returns from the camera, 10003 from the gallery. Any
        // exception is dropped, leaving the user on this screen.
        if (resultCode != RESULT_OK) return;
        try {
            if (requestCode == 10001) {    //拍照
                startCrop(Uri.fromFile(new File(tempPhotoPath)));
            } else if (requestCode == 10003) {    //相册
                if (intent != null && intent.getData() != null) {
                    startCrop(intent.getData());
                }
            }
        } catch (Exception e) {

        }
    }

    private void startCrop(Uri imageUri) {
        // The crop target also lives in the cache dir, with a millisecond-based name ending in
        // "_cropped.jpg".
        Uri destinationUri = Uri.fromFile(new File(AppUtils2.getCacheDirPath(mActivity),
                System.currentTimeMillis() + "_cropped.jpg"));
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            ToastUtils3.showToast("拍照数据丢失了");
            finish();
            return;
        }
        // The crop screen reads these two keys plus the answer-card argument already in the
        // extras.
        extras.putParcelable("crop_source", imageUri);
        extras.putParcelable("crop_destination", destinationUri);
        toNextActivity(mActivity, SSOUploadCropImageActivity.class, extras);
        // Finishing here means leaving the crop screen does not return to this hint.
        finish();
    }

}
