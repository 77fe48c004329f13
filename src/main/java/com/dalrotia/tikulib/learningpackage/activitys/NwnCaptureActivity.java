/*
 * Reads a QR code either from the camera or from an album image cropped to a square, sends the
 * decoded text to the server, and opens a screen chosen from the reply. The camera CaptureFragment
 * and the album path both report through analyzeCallback, so both paths end in handScanResult.
 * After any server reply the scan screen closes. Replies with code 0 are parsed into a
 * ZxResponseBean and routed by type and subType. Any other code opens ZxEmptyActivity.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.architecture.utils.ShowTextLoadingUtil;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseActivity;
import com.dalrotia.tikulib.learningpackage.beans.ZxResponseBean;
import com.dalrotia.tikulib.learningpackage.event.LearnPackageListEvent;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.soundcloud.android.crop.Crop;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PermissionHelper;
import unnamed.JsonResponseHandler;
import unnamed.ToastUtils3;
import unnamed.FileUtils;
import unnamed.DialogHelper2;
import unnamed.PermissionRationale;
import unnamed.PermissionNames;
import unnamed.PracticeNavigator;
import unnamed.AppConfig;

public class NwnCaptureActivity extends NwnBaseActivity {

    public LinearLayout btnBack;
    public TextView addDefine;
    public TextView titleTextView;

    /**
     * Shared by the camera fragment and analyzeBitmap. A failed decode only shows a toast, and the
     * screen stays open so the user can scan again.
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils3.showToast(getString(R.string.nwn_zx_empty));
        }
    };
    /**
     * Holds the dialog shown while the server call runs. onDestroy closes it if it is still
     * showing.
     */
    public ShowTextLoadingUtil showTextLoadingUtil = new ShowTextLoadingUtil();

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_activity__scan_camera;
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btnBack);
        addDefine = findViewById(R.id.addDefine);
        titleTextView = findViewById(R.id.title_textView);

        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        addDefine.setText(getString(R.string.nwn_album));
        titleTextView.setText(getString(R.string.nwn_scan_zxing));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The album button needs storage permissions before Crop.pickImage runs. The picked image
        // then comes back through onActivityResult.
        addDefine.setOnClickListener(v -> {
            PermissionHelper.with(mActivity)
                    .create()
                    .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .rationale(new PermissionRationale())
                    .onGranted(permissions -> Crop.pickImage(mActivity))
                    .onDenied(list -> {
                        if (PermissionHelper.isDenied(mActivity, list)) {
                            List<String> permissionNames = PermissionNames.getPermissionNames(mActivity, list);
                            String tpis = mActivity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                            DialogHelper2.getInstance().showDialog(tpis, mActivity);
                        }
                    }).start();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Handling takes two steps. A successful pick starts cropping, and a cancelled pick does
        // nothing. Crop results arrive here with any result code, and handleCrop ignores those
        // that are not RESULT_OK.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same "cropped" file in the cache directory, replacing the image
        // from the previous crop.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            String filePath = FileUtils.getFilePath(mActivity, uri);
            // An exception thrown here is only printed. No toast is shown for it.
            try {
                CodeUtils.analyzeBitmap(filePath, analyzeCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (showTextLoadingUtil.mProgressDialog != null && showTextLoadingUtil.mProgressDialog.isShowing()) {
            showTextLoadingUtil.mProgressDialog.dismiss();
        }
    }

    /**
     * 传递扫描信息至服务端对扫描信息做解析，有结果
     */
    private void handScanResult(String result) {
        // An empty decode result is ignored, so no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        showTextLoadingUtil.showLoadingDialog(mActivity, getString(R.string.nwn_already_scan_working));
        // The request sends the logged-in user id, the scanned text, the product and the login
        // phone.
        Call<String> stringCall = getTiKuApiV2().zxingScan(LoginUtils.getLoginUserId(), result, AppConfig.getProduct(), LoginUtils.getLoginPhone());
        callEnqueue(stringCall, new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String result) {
                super.onFailed(statusCode, result);
                showTextLoadingUtil.dismissLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    ToastUtils3.showToast(result);
                }
                // The screen closes even on failure, after any server message is shown as a toast.
                finish();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                showTextLoadingUtil.dismissLoadingDialog();
                // Only code 0 is parsed. Every other code opens the empty-result screen, and both
                // branches then close this screen.
                if (code == 0) {
                    parseData(data);
                } else {
                    toNextActivity(mActivity, ZxEmptyActivity.class);
                }
                finish();
            }
        });
    }

    /**
     * Empty data opens ZxEmptyActivity. If the JSON cannot be parsed, or it has no param, no
     * screen is opened. Type 4 with subType 2 opens LearnPackageInvalidActivity, and type 4 with
     * any other subType opens the package detail. Type 5 opens practice only when subType is 1.
     * Any other type opens nothing.
     */
    private void parseData(String data) {
        if (TextUtils.isEmpty(data)) {
            toNextActivity(mActivity, ZxEmptyActivity.class);
            return;
        }

        ZxResponseBean zxResponseBean = JsonUtils.fromJson(data, ZxResponseBean.class);
        if (zxResponseBean == null) {
            return;
        }

        ZxResponseBean.ParamBean param = zxResponseBean.getParam();
        if (param == null) {
            return;
        }

        int type = param.getType();
        int subType = param.getSubType();
        switch (type) {
            case 4:
                if (subType == 2) {
                    toNextActivity(mActivity, LearnPackageInvalidActivity.class);
                } else {
                    int package_id = param.getPackage_id();
                    // LearnPackageListEvent is posted before the detail screen opens.
                    EventBus.getDefault().post(new LearnPackageListEvent());
                    ActionUtil.toLearnPackageDetail(mActivity, package_id);
                }
                break;
            case 5:
                if (subType == 1) {
                    // The practice screen receives the package id converted to a String.
                    PracticeNavigator.toPractice(mActivity, param.getPractice_id(), String.valueOf(param.getPackage_id()), param.getExercise_name());
                }
                break;
            default:

                break;
        }


    }
}
