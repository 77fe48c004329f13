/*
 * Lets the user collect up to three answer-sheet photos in a three-column grid, upload them, and
 * submit their object keys inside the argument taken from the launching Intent. imageBeans holds
 * the grid items, and an item with an empty local path acts as the add tile, kept last while there
 * is room. Tapping the add tile opens a photo dialog. The camera or gallery result returns through
 * onActivityResult, passes through the crop screen, and comes back as a path for addImageItem. The
 * done button uploads every item that has an object key, and a shared counter waits for every
 * callback before the sheet is submitted and the page finishes.
 */
package com.dalrotia.practice.activity.shenlun.answersheet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.ssoupload.UploadSSOImageAdapter;
import com.dalrotia.practice.bean.shenlun.answersheet.UploadSSOBean;
import com.dalrotia.practice.bean.shenlun.answersheet.UploadSubjectiveImageBean;
import com.dalrotia.practice.widget.ECommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.AppUtils2;
import unnamed.ListUtils4;
import unnamed.ImageUploadManager;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.PhotoListener;
import unnamed.PhotoPermissionHelper;
import unnamed.ToastUtils3;
import unnamed.UploadCallback;

/**
 * 申论列表上传页面
 */

public class ListUploadActivity extends EBaseActivity {

    /**
     * Both views are assigned by ListUploadActivity_ViewBinding from the ids common_title and
     * recycle_view_upload.
     */
    @BindView(R2.id.common_title)
    public ECommonTitleBar subjectiveUploadTitle;
    @BindView(R2.id.recycle_view_upload)
    public RecyclerView viewUpload;

    public UploadSSOImageAdapter imageAdapter;
    /**
     * Grid items shown by imageAdapter, never more than three; an item with an empty local path is
     * the add tile.
     */
    public List<UploadSSOBean> imageBeans = new ArrayList<>();
    /**
     * Snapshot of keyed items for the current batch; onItemUploaded compares its size with
     * uploadedCount, and submitAnswerSheet reads the keys from it.
     */
    public List<UploadSSOBean> uploadBeans = new ArrayList<>();
    /**
     * Camera output path chosen in toTakePhoto and read back in onActivityResult when the capture
     * result arrives.
     */
    public String photoPath;
    public UploadSubjectiveImageBean uploadArgument;
    public PhotoPermissionHelper photoHelper;
    /**
     * Count of upload callbacks, successful or failed, received for the current batch;
     * uploadAllImages resets it.
     */
    public int uploadedCount = 0;
    /**
     * Set when any upload of the current batch reports an error.
     */
    private boolean uploadFailed = false;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_subjective_image_upload;
    }

    @Override
    public void initView() {
        subjectiveUploadTitle.setTypes(ECommonTitleBar.LeftType.ICON_BACK, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.TEXT);
        subjectiveUploadTitle.setRightText(R.string.exercise_done);

        subjectiveUploadTitle.setLeftClick(view -> onBackPressedSupport());
        subjectiveUploadTitle.setRightClick(view -> uploadAllImages());
    }

    /**
     * imageAdapter is created in initData, so this needs initData to have run first or it throws
     * NullPointerException.
     */
    @Override
    public void initListener() {
        imageAdapter.setOnAdapterClickListener(new UploadSSOImageAdapter.OnAdapterClickListener() {
            @Override
            public void onItemClick(UploadSSOBean bean, int currentPosition) {
                onImageClick(bean, currentPosition);
            }

            @Override
            public void onDeleteClick(int position) {
                removeImageAt(position);
            }
        });
    }

    @Override
    public void initData() {
        photoHelper = new PhotoPermissionHelper();
        //接收上个页面传递过来的参数
        Bundle bundle = getIntent().getExtras();

        imageAdapter = new UploadSSOImageAdapter(R.layout.exercise_layout_sso_upload_item, imageBeans);
        viewUpload.setLayoutManager(new GridLayoutManager(mActivity, 3));
        viewUpload.setAdapter(imageAdapter);


        // The launch photo is added before the add tile, because addImageItem("") appends the tile
        // only after an item that has a local path.
        if (bundle != null) {
            addImageItem(bundle.getString("sso_upload_photo"));

            uploadArgument = (UploadSubjectiveImageBean) bundle.getSerializable("sso_upload_argument");

            // 显示添加图标
            addImageItem("");
        } else {
            // Without extras there is no photo or argument to submit, so the page closes.
            finish();
        }
    }

    private void onImageClick(UploadSSOBean bean, int position) {
        // An empty local path marks the add tile, which opens the photo dialog; a real photo opens
        // the image pager instead.
        if (TextUtils.isEmpty(bean.getLocalPath())) {
            photoHelper.showPhotoDialog(mActivity, new PhotoListener() {
                @Override
                public void onPhotoCancel() {
                    photoHelper.requestStoragePermissions(mActivity);
                }

                @Override
                public void toTakePhoto() {
                    /**
                     * 创建拍照图片文件路径
                     */
                    photoPath = AppUtils2.getCacheDirPath(mActivity) + File.separator + System.currentTimeMillis() + ".jpg";

                    photoHelper.requestPermissions(photoPath, mActivity);
                }
            });
        } else {
            previewImages(position);
        }
    }

    /**
     * After a removal, addImageItem("") re-appends the tile if the list is below three and ends
     * with a photo, e.g. deleting index 0 from [P1, P2, P3] leaves [P2, P3, tile].
     */
    private void removeImageAt(int position) {
        imageBeans.remove(position);
        addImageItem("");
        imageAdapter.setNewData(imageBeans);
    }

    /**
     * A non-empty path is inserted before the last item so the add tile stays last: [P1, tile]
     * becomes [P1, P2, tile]. With three items, index 2 is removed first and the new item takes
     * its place, so [P1, P2, tile] becomes [P1, P2, P3]. Each photo gets a fresh object key for
     * its upload.
     */
    private void addImageItem(String path) {
        if (!TextUtils.isEmpty(path)) {
            // 可以添加
            int position = imageBeans.size() == 0 ? 0 : imageBeans.size() - 1;
            if (imageBeans.size() >= 3) {
                imageBeans.remove(2);
            }
            UploadSSOBean bean = new UploadSSOBean();
            bean.setLocalPath(path);
            bean.setUploadObject(ImageUploadManager.createObjectKey());
            imageBeans.add(position, bean);

            imageAdapter.setNewData(imageBeans);
        } else {
            // 防止重复添加
            int size = imageBeans.size();
            // The tile is appended only below three items; this reads the last item, so the list
            // must not be empty.
            if (size < 3) {
                if (!TextUtils.isEmpty(imageBeans.get(size - 1).getLocalPath())) {
                    imageBeans.add(new UploadSSOBean());
                    imageAdapter.setNewData(imageBeans);
                }
            }
        }
    }

    /**
     * The pager list is the local paths of keyed items, opened at the tapped adapter position.
     */
    private void previewImages(int position) {
        List<UploadSSOBean> uploadBeans = getUploadedBeans();
        List<String> imgUrls = new ArrayList<>();
        int size = uploadBeans.size();
        for (int i = 0; i < size; i++) {
            imgUrls.add(uploadBeans.get(i).getLocalPath());
        }
        PageLauncher.openImagePager(mActivity, imgUrls, position);
    }

    /**
     * Successes and errors both count. Once all callbacks have arrived, the sheet is submitted
     * only if every upload succeeded.
     */
    private void onItemUploaded() {
        // Runs once per callback. When the count reaches the batch size, the batch is done. With
        // three images and one error, the third callback finds uploadFailed set, so the dialog is
        // dismissed and a failure toast shown instead of submitting.
        uploadedCount++;
        int totalSize = uploadBeans.size();
        if (uploadedCount >= totalSize) {
            if (uploadFailed) {
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    ToastUtils3.showToast("图片上传失败");
                });
            } else {
                submitAnswerSheet();
            }
        }
    }

    private void uploadAllImages() {
        // Resets the batch state so a repeated tap on done counts from zero; init() runs before
        // any upload is queued.
        uploadBeans.clear();
        uploadedCount = 0;
        uploadFailed = false;
        ImageUploadManager.getInstance().init();
        uploadBeans = getUploadedBeans();

        // With no keyed items only a hint toast appears, and onItemUploaded is never reached.
        if (ListUtils4.isEmpty(uploadBeans)) {
            ToastUtils3.showToast(getString(R.string.sso_scan_no_image_hint));
        } else {
            showLoadingDialog();
            for (UploadSSOBean imageBean : uploadBeans) {
                ImageUploadManager.getInstance().upload(imageBean.getUploadObject(), imageBean.getLocalPath(), new UploadCallback() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(String url) {
                        onItemUploaded();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The flag is set before counting, so the final callback sees it.
                        uploadFailed = true;
                        onItemUploaded();
                    }
                });
            }
        }
    }

    /**
     * Skips items whose upload object is empty and returns a new list on each call.
     */
    private List<UploadSSOBean> getUploadedBeans() {
        List<UploadSSOBean> uploadBeans = new ArrayList<>();
        int size = imageBeans.size();
        for (int i = 0; i < size; i++) {
            UploadSSOBean imageBean = imageBeans.get(i);
            if (TextUtils.isEmpty(imageBean.getUploadObject())) {
                continue;
            }
            uploadBeans.add(imageBean);
        }

        return uploadBeans;
    }


    /**
     * Sends the batch's object keys, in grid order, as the answer sheet paths inside the
     * serialized argument; the page closes whether the request succeeds or fails.
     */
    private void submitAnswerSheet() {
        List<String> answerSheetPaths = new ArrayList<>();
        int size = uploadBeans.size();
        for (int i = 0; i < size; i++) {
            UploadSSOBean imageBean = uploadBeans.get(i);
            answerSheetPaths.add(imageBean.getUploadObject());
        }
        //将路径添加到提交参数
        uploadArgument.setAnswer_sheet_path(answerSheetPaths);
        String json = JsonUtils.toJson(uploadArgument);
        callEnqueue(getPelvavexApi().submitSubjectiveImages(json), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String message, String json) {
                dismissLoadingDialog();
                ToastUtils3.showToast("图片上传成功");
                finish();
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 10001 branch crops the file at photoPath set in toTakePhoto, 10003 crops the Uri in
        // the returned Intent, and 10002 stores the returned Uri's string as a new item's local
        // path. Any exception ends in a failure toast.
        try {
            if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
                //图片裁剪
                PageLauncher.startCropImage(Uri.fromFile(new File(photoPath)), null, this, ESearchCropImageActivity.class);

            } else if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    //图片裁剪
                    PageLauncher.startCropImage(data.getData(), null, this, ESearchCropImageActivity.class);
                }
            } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    //拿到地址
                    Uri uri = data.getData();
                    addImageItem(uri.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils3.showToast("图片处理失败");
        }


    }
}
