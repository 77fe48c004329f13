/*
 * Shows and edits the signed-in user's profile: nickname, exam area, job choice and avatar.
 * initView sets up the title bar from the optional "pager_title" extra. initData fetches the job
 * info and switches between the job panel and the no-job text, and initListener wires the rows and
 * loads the stored avatar. Changing the avatar runs a permission request, then the camera or the
 * picker, a square crop, compression and a signed multipart upload; the returned URL is saved and
 * broadcast on EventBus. A JobSelectEvent received while registered resets per-user cached page
 * state and shows the new job.
 */
package com.dalrotia.tikulib.view.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalrotia.practice.activity.HireOrganizationActivity;
import com.dalrotia.practice.bean.MockReportPositionCompare;
import com.dalrotia.practice.bean.MockReportPositionCompare_;
import com.dalrotia.practice.event.JobSelectEvent;
import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.UploadUserAvator;
import com.dalrotia.tikulib.beans.UserJobInfoBean;
import com.dalrotia.tikulib.events.UpdateUserInfoEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.utils.APPIDUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.fragment.DiligentDataFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.AppPaths;
import unnamed.BoxStoreManager2;
import unnamed.CompressPredicate;
import unnamed.DialogHelper2;
import unnamed.FileCallback;
import unnamed.FileRenamer;
import unnamed.ImageCompressor;
import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.AppConfig;

/**
 * 用户基本信息
 */
public class UserInformationActivity extends BaseActivity {

    /**
     * Request code for the camera intent; onActivityResult matches it to crop the file named by
     * imgPath.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 10001;
    /**
     * Request code that the picker branch of onActivityResult checks, so the pick started through
     * Crop.pickImage must come back with this value to reach the crop step.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 9162;

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @BindView(R2.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R2.id.rl_nick_name)
    public RelativeLayout rlNickName;

    @BindView(R2.id.tv_current_test)
    public TextView tvCurrentTest;
    @BindView(R2.id.tv_job_vacancy)
    public TextView tvJobVacancy;
    @BindView(R2.id.rl_job_vacancy)
    public RelativeLayout rlJobVacancy;
    @BindView(R2.id.civ_header)
    public CircleImageView civHeader;
    /**
     * Absolute path the camera writes the photo to; startCamera sets it before launching the
     * intent and onActivityResult reads it back.
     */
    public String imgPath;

    @BindView(R2.id.rl_header)
    public RelativeLayout rlHeader;

    @BindView(R2.id.rl_detail_job)
    public RelativeLayout rlDetailJob;
    @BindView(R2.id.tv_detail_job)
    public TextView tvDetailJob;

    @BindView(R2.id.ll_job_info)
    public LinearLayout llJobInfo;
    @BindView(R2.id.tv_no_job_info)
    public TextView tvNoJobInfo;

    /**
     * Left text of the title bar, taken from the "pager_title" extra; stays null when the intent
     * has no extras.
     */
    public String pagerTitle;
    /**
     * Kept in a field so the sheet's own item listeners can dismiss it; each header tap replaces
     * it with a new dialog.
     */
    public CommonDialog commonDialog;
    public String headerUrl;
    public String nickname;

    @Override
    public int getLayout() {
        return R.layout.activity_user_information;
    }

    @Override
    public void initView() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pagerTitle = extras.getString("pager_title");
        }

        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setLeftText(pagerTitle);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setBackgroundColor(Color.WHITE);
        commonTitleBar.setMiddleText(getString(R.string.personal_information_string));
        commonTitleBar.setLeftClick(view -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // Both callbacks below dismiss the loading dialog, so every way out of the request closes
        // it.
        showLoadingDialog();
        String userId = LoginUtils.getLoginUserId();
        String userExamId = LoginUtils.getUserExamId();
        Call<String> call = getPelvavexApi().getUserJobInfo(userId, userExamId);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // Status 0 hides the job panel and shows the no-job text, 1 shows the panel
                // without a detail line, and 2 also fills the detail line; any other status leaves
                // visibility unchanged.
                if (code == 0) {
                    UserJobInfoBean userJobInfoBean = JsonUtils.fromJson(data, UserJobInfoBean.class);
                    if (userJobInfoBean != null) {
                        int status = userJobInfoBean.getStatus();
                        if (status == 0) { //用户未选择岗位信息
                            llJobInfo.setVisibility(View.GONE);
                            tvNoJobInfo.setVisibility(View.VISIBLE);
                        } else if (1 == status) {
                            llJobInfo.setVisibility(View.VISIBLE);
                            tvNoJobInfo.setVisibility(View.GONE);
                        } else if (2 == status) {
                            llJobInfo.setVisibility(View.VISIBLE);
                            tvNoJobInfo.setVisibility(View.GONE);
                            String offer_number = userJobInfoBean.getJob_code();
                            // For example office "A", department "B", position "C" and job code
                            // "123" end up displayed as "A/B/C(123)".
                            String detailJob = userJobInfoBean.getOffice_name() + "/" + userJobInfoBean.getDepartment_name() + "/" + userJobInfoBean.getPosition_name();
                            // Going through setDetailJobAndJobCode also resets the per-user cached
                            // page state each time status 2 is loaded, not only when a new job is
                            // picked.
                            setDetailJobAndJobCode(offer_number, detailJob);
                        }
                    }
                } else {
                    // A non-zero result code still shows the job panel instead of the no-job text.
                    llJobInfo.setVisibility(View.VISIBLE);
                    tvNoJobInfo.setVisibility(View.GONE);
                }

                LogUtils2.log(data);
            }
        });
    }

    @Override
    public void initListener() {

        // The new nickname is not read back here; onResume rereads it when this screen returns to
        // the front.
        rlNickName.setOnClickListener(view -> {
            clickEvent(getString(R.string.user_information_update_nickname_click));
            toNextActivity(mActivity, NicknameActivity.class);
        });

        rlHeader.setOnClickListener(view -> {
            clickEvent(getString(R.string.user_information_update_header_click));
            // Bottom sheet with three rows; each row's listener dismisses the sheet before
            // starting its own step.
            commonDialog = new CommonDialog.Builder(mActivity)
                    .setContentViewLayout(R.layout.layout_header_select)
                    .setThemeResId(R.style.ActionSheetDialogStyle)
                    .setGravity(Gravity.BOTTOM)
                    .setCanceledOnTouchOutside2(true)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setTextAndListener(R.id.tv_play_photo, getString(R.string.play_photo), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickEvent(getString(R.string.user_information_play_photo_update_header_click));
                            commonDialog.dismiss();
                            toTakePhotoPage();
                        }
                    })
                    .setTextAndListener(R.id.tv_album_select, getString(R.string.album_select), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickEvent(getString(R.string.user_information_album_select_update_header_click));
                            commonDialog.dismiss();
                            toPickImagePage();
                        }
                    })
                    .setTextAndListener(R.id.tv_cancel, getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickEvent(getString(R.string.user_information_update_header_cancel_click));
                            commonDialog.dismiss();
                        }
                    })
                    .create();
            commonDialog.show();
        });

        // Exam area and avatar are read once here, not on resume; the avatar view changes
        // afterwards only after a successful upload.
        tvCurrentTest.setText(LoginUtils.getUserExamArea());
        rlJobVacancy.setOnClickListener(view -> {
            toNextActivity(mActivity, HireOrganizationActivity.class);
        });
        headerUrl = LoginUtils.getLoginUserHead();
        // The application context keeps this Glide load from being tied to the activity's
        // lifecycle; the default head image shows while loading.
        Glide.with(getApplicationContext()).load(headerUrl).placeholder(R.mipmap.my_head_normal).into(civHeader);
    }

    /**
     * Asks for storage read and write access and on grant opens the picker, whose result returns
     * to onActivityResult. On denial a rationale dialog appears only when the permissions are
     * permanently denied; an ordinary denial does nothing.
     */
    final void toPickImagePage() {
        PermissionHelper.from(mActivity)
                .request().permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> {
                    Crop.pickImage(mActivity);
                }).onDenied(permissions -> {
            if (PermissionHelper.isPermanentlyDenied(mActivity, permissions)) {
                List<String> names = PermissionNames.toNames(mActivity, permissions);
                // Names are joined with an empty separator, so "Camera" and "Storage" become
                // "CameraStorage" inside the message.
                String message = mActivity.getString(R.string.message_permission_rationale, TextUtils.join("", names));
                DialogHelper2.getInstance().showRationale(message, mActivity);
            }
        }).start();
    }

    /**
     * Same permission flow as toPickImagePage but for camera and storage, going on to startCamera
     * when granted.
     */
    final void toTakePhotoPage() {
        PermissionHelper.from(mActivity)
                .request().permissions(PermissionNames.PermissionConstants.cameraPermission, PermissionNames.PermissionConstants.storagePermission)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> {
                    startCamera();
                }).onDenied(permissions -> {
            if (PermissionHelper.isPermanentlyDenied(mActivity, permissions)) {
                List<String> names = PermissionNames.toNames(mActivity, permissions);
                String message = mActivity.getString(R.string.message_permission_rationale, TextUtils.join("", names));
                DialogHelper2.getInstance().showRationale(message, mActivity);
            }
        }).start();
    }

    private void startCamera() {
        // The file name is the current time in milliseconds, for example a time of 12345 gives
        // 12345.jpg, placed directly under the external storage root.
        imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + (System.currentTimeMillis() + ".jpg");
        File file = new File(imgPath);
        if (!file.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        }
        Uri uri;
        // Below Android N a file Uri is passed directly; from N on, handing a file Uri to another
        // app throws FileUriExposedException, so a MediaStore row is inserted with its DATA column
        // set to the path and its content Uri is passed instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            uri = mActivity.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mActivity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same "cropped" file in the cache directory, so each result
        // replaces the previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // asSquare fixes a 1:1 aspect; the result returns to onActivityResult under
        // Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * Does nothing unless the crop finished with RESULT_OK; otherwise compresses the cropped image
     * at quality 100 into the getPath directory and uploads the output, showing a retry toast if
     * compression fails.
     */
    private void handleCrop(int resultCode, @Nullable Intent result) {
        if (resultCode == RESULT_OK) {
            Uri output = Crop.getOutput(result);
            ImageCompressor.with(this)
                    .load(output)
                    .setQuality(100)
                    .setTargetDir(getPath())
                    .setCompressPredicate(new CompressPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returns false for an empty path and for any path ending in .gif
                            // regardless of case, so "A.GIF" is excluded too.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    }).setFileRenamer(new FileRenamer() {
                @Override
                public String rename(String path) {
                    // Names the output by the MD5 of the path bytes read as a non-negative integer
                    // (signum 1) in base 32, digits 0-9 and a-v; 128 bits at 5 bits per digit
                    // gives at most 26 characters, and the same path always yields the same name.
                    // Returns "" if MD5 is unavailable.
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        messageDigest.update(path.getBytes());
                        BigInteger bi = new BigInteger(1, messageDigest.digest());
                        return bi.toString(32);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            }).setCallback(new FileCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // The upload starts from the compressor's success callback, so it always
                    // receives the compressed file, not the raw crop.
                    uploadUserPath(file);
                }

                @Override
                public void onError(Throwable t) {
                    ToastUtils.showToast(getString(R.string.upload_fail_retry_later));
                }
            }).launch();
        }
    }

    /**
     * mkdirs returns false both on failure and when the directory already exists, and the result
     * is ignored; the path is returned either way.
     */
    private String getPath() {
        String path = AppPaths.path;
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Posts the avatar as a signed multipart form and, on success, shows, stores and broadcasts
     * the returned image URL.
     */
    private void uploadUserPath(File comressedFile) {
        showLoadingDialog();
        String userId = LoginUtils.getLoginUserId();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("appid", TikuSdkConfig.getAppId());
        params.put("version", SystemUtils.getSdkVersion());
        params.put("platform", "Android");
        params.put("channel", "" + TikuSdkConfig.getChannel());
        // The sign covers exactly the five values put into the map and is not itself in it. The
        // form fields below repeat those five values, so a parameter changed in one place must
        // change in the other or the sent fields no longer match what was signed.
        String sign = APPIDUtils.sortMap(params);
        /**
         * need picture compress before uploading
         */
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("appid", TikuSdkConfig.getAppId())
                .addFormDataPart("sign", sign)
                .addFormDataPart("version", SystemUtils.getSdkVersion())
                .addFormDataPart("channel", "" + TikuSdkConfig.getChannel())
                .addFormDataPart("platform", "Android");
        //1.含有公用参数的请求

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), comressedFile);
        // The file part is named "image" and carries the file's own name, such as the base-32 name
        // produced by the renamer.
        builder.addFormDataPart("image", comressedFile.getName(), body);
        // The API method takes the list of parts rather than the built body.
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<String> call = getPelvavexApi().uploadFile(parts);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                // Any failure message is shown as a toast, unlike the non-zero branch below, which
                // skips empty messages.
                ToastUtils.showToast(msg);

            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // On success the new URL is loaded into the header, saved with
                // LoginUtils.setUserHead so later screens load it, and announced with
                // UpdateUserInfoEvent(1) so other subscribers can refresh.
                if (code == 0) {
                    UploadUserAvator uploadUserAvator1 = JsonUtils.fromJson(data, UploadUserAvator.class);
                    if (uploadUserAvator1 != null) {
                        Glide.with(getApplicationContext()).load(uploadUserAvator1.getImg_url()).into(civHeader);
                        LoginUtils.setUserHead(uploadUserAvator1.getImg_url());
                        UpdateUserInfoEvent updateUserInfoEvent = new UpdateUserInfoEvent(1);
                        EventBus.getDefault().post(updateUserInfoEvent);//这里用EventBus通知更新用户信息
                    }
                } else {
                    // A non-zero code shows the server message only when it is non-empty.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling a result is caught and printed, so a bad result leaves the
        // screen open instead of crashing it.
        try {
            // The picker branch needs RESULT_OK and data; the crop branch only needs data and
            // leaves the resultCode check to handleCrop.
            if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                if (data == null) {
                    return;
                }
                handleCrop(resultCode, data);
            } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
                // This branch relies on imgPath set by startCamera.
                if (resultCode != RESULT_OK) {
                    // On N and above a cancelled capture deletes the MediaStore row startCamera
                    // inserted, matched by its DATA column equal to imgPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mActivity.getApplication().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{imgPath});
                    }
                    return;
                }
                // The camera wrote its photo to imgPath, so the crop reads it from a file Uri of
                // that path.
                beginCrop(Uri.fromFile(new File(imgPath)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so a nickname edited in NicknameActivity shows on return.
        nickname = LoginUtils.getLoginNickName();
        tvNickName.setText(nickname);
    }

    /**
     * Delivered on the main thread because it updates views; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetailJobinfo(JobSelectEvent userInfoEvent) {
        if (userInfoEvent == null) {
            return;
        }
        setDetailJobAndJobCode(userInfoEvent.jobCode, userInfoEvent.jobName);
    }


    /**
     * Resets five int preferences to -1 under keys of the form userId_examId_suffix, for example
     * user "7" and exam "3" give "7_3_mock"; these keys must match whatever pages read them.
     */
    private void setDetailJobAndJobCode(String jobCode, String occupation) {
        // 岗位变更后重置各页面缓存的状态
        Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_AbilityChartFragment", -1);
        Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_AbilityChartFragment_ability_value", -1);
        Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + DiligentDataFragment.TAG, -1);
        Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_learningPath", -1);
        Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_mock", -1);
        //更新mock 历史报告与岗位对比的数据
        String compareName = AppConfig.getExamId() + AppConfig.getUserId() + "1";
        MockReportPositionCompare mockReportPositionCompare = new MockReportPositionCompare();
        mockReportPositionCompare.setCompareName(compareName);
        mockReportPositionCompare.setComparePosition(-1);
        BoxStoreManager2.getInstance().replaceRelated(mockReportPositionCompare, MockReportPositionCompare.class, MockReportPositionCompare_.compareName, compareName);

        // Shows the detail row, hides the vacancy text and displays the job as
        // "occupation(jobCode)".
        rlDetailJob.setVisibility(View.VISIBLE);
        tvJobVacancy.setVisibility(View.GONE);
        tvDetailJob.setText(occupation + "(" + jobCode + ")");
    }
}
