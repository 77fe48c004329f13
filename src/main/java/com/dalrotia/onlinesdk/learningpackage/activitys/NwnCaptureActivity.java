/*
 * A QR-scan screen that gets decoded text either from the live CaptureFragment or from an image
 * picked from the album and cropped square. Both paths end in analyzeCallback, which sends the
 * text with the login user id, product and phone to zxingScan. A response code of 0 goes to
 * parseData. parseData may start a practice and/or open the returned url in
 * QRCodeScanWebViewActivity. Any other code opens ZxEmptyActivity, and the activity finishes after
 * every server answer. initListener uses the views looked up in initView, so initView has to run
 * first.
 */
package com.dalrotia.onlinesdk.learningpackage.activitys;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.ui.activity.QRCodeScanWebViewActivity;
import com.dalrotia.onlinesdk.learningpackage.base.NwnBaseActivity;
import com.dalrotia.onlinesdk.learningpackage.beans.ZxResponseBean;
import com.gyf.immersionbar.ImmersionBar;
import com.soundcloud.android.crop.Crop;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

import retrofit2.Call;

import unnamed.AppInitializer;
import unnamed.FileUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.OnlineClassSdkManager;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationaleDialog2;
import unnamed.PracticeNavigator;
import unnamed.TextLoadingUtil;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class NwnCaptureActivity extends NwnBaseActivity {

    /**
     * One loading dialog shared by the scan request and onDestroy. It is shown before the request
     * and dismissed in both response callbacks.
     */
    public TextLoadingUtil showTextLoadingUtil = new TextLoadingUtil();

    public LinearLayout btnBack;
    public TextView addDefine;
    public TextView titleTextView;

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_activity__scan_camera;
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true, 0.2f)
                .init();  //初始化
    }

    @Override
    public void initData() {
        OnlineClassSdkManager.INSTANCE.refreshCourseData();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The album flow requests WRITE_EXTERNAL_STORAGE, and on grant opens the picker, whose
        // result comes back to onActivityResult as Crop.REQUEST_PICK. On denial, the settings
        // dialog is shown only if a permission was permanently denied; otherwise nothing happens.
        addDefine.setOnClickListener(v -> PermissionHelper.with(mActivity)
                .request()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationaleDialog2())
                .onGranted(data -> Crop.pickImage(mActivity))
                .onDenied(data -> {
                    if (PermissionHelper.hasPermanentlyDenied(mActivity, data)) {
                        // A lambda does not rebind this, so this is the activity and serves as the
                        // dialog's context.
                        showSettingDialog(this, data);
                    }
                }).start());
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btnBack);
        addDefine = findViewById(R.id.addDefine);
        titleTextView = findViewById(R.id.title_textView);

        //替换扫描控件
        CaptureFragment captureFragment = new CaptureFragment();

        // analyzeCallback is a field initializer, so it is already non-null here. It is set before
        // the commit so the fragment delivers decodes from its first frame.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

        addDefine.setText(getString(R.string.nwn_album));
        titleTextView.setText(getString(R.string.nwn_scan_zxing));
    }


    /**
     * 二维码解析回调函数
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Camera scans and decoded album images both reach handScanResult through this
            // callback.
            handScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast; the activity stays open.
            ToastUtils3.showToast(getString(R.string.nwn_zx_empty));
        }
    };

    /**
     * Returns silently, with no toast or loading dialog, when the decoded text is empty or no user
     * is logged in.
     */
    private void handScanResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }

        String loginUserId = AppInitializer.getLoginUserId();
        if (TextUtils.isEmpty(loginUserId)) {
            return;
        }

        showTextLoadingUtil.showLoadingDialog(mActivity, getString(R.string.nwn_already_scan_working));
        Call<String> call = getTiKuApiV2().zxingScan(loginUserId, result, AppConfig.getProduct(), AppInitializer.getLoginPhone());
        callEnqueue(call, new JsonResponseHandler() {

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                showTextLoadingUtil.dismissLoadingDialog();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils3.showToast(message);
                }

                finish();
            }

            @Override
            public void onSuccess(Call<String> call, int responseCode, String msg, String body) {
                showTextLoadingUtil.dismissLoadingDialog();
                // Only responseCode 0 leads to parsing the body; every other code opens
                // ZxEmptyActivity.
                if (responseCode == 0) {
                    parseData(body);
                } else {
                    toNextActivity(mActivity, ZxEmptyActivity.class);
                }
                // Runs after both branches, so whichever screen was started replaces this one.
                finish();
            }
        });
    }

    private void beginCrop(Uri source) {
        // The fixed name "cropped" in the cache directory means each crop overwrites the previous
        // output. asSquare forces a 1:1 crop.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // A cancelled crop does nothing and leaves the scanner running.
        if (resultCode == RESULT_OK) {
            Uri resultUri = Crop.getOutput(result);
            String filePath = FileUtils.getFilePath(mActivity, resultUri);
            try {
                // Exceptions thrown while decoding are only printed, so a failing file shows
                // nothing to the user.
                CodeUtils.analyzeBitmap(filePath, analyzeCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick branch needs RESULT_OK because it reads data.getData(). The crop branch passes
        // any result code because handleCrop checks it itself.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
    }

    public void setPermission() {
        try {
            // Opens the permission settings page under request code GET_PERMISSION_DEFAULT.
            // ActivityNotFoundException is swallowed.
            PermissionHelper.with(this).request().setting().start(GET_PERMISSION_DEFAULT);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static final int GET_PERMISSION_DEFAULT = 303;

    public void showSettingDialog(Context context, List<String> deniedPermissions) {
        // The denied permissions' display names go into the message one per line, joined with
        // "\n".
        List<String> permissionNames = PermissionNames.getDeniedNames(context, deniedPermissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.permission_title));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm), (dialog, id) -> {
            setPermission();
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), (dialog, id) -> dialog.dismiss());
        builder.show();
    }


    /**
     * 解析扫描二维码返回的值，并进行不同的跳转方式（试题跳转，网页跳转）
     * type = 3 'h5'：打开 param.url 页面
     * type = 5 '试卷'：subType = 1 时打开套卷（package_id-套卷包id，practice_id-套卷id），随后打开 param.url 页面
     *
     * @param tags 服务端返回的json
     */
    private void parseData(String tags) {
        // An empty body is treated like a failed scan. A body that parses to null, or has no
        // param, just returns, and the caller still finishes the activity.
        if (TextUtils.isEmpty(tags)) {
            toNextActivity(mActivity, ZxEmptyActivity.class);
            return;
        }

        ZxResponseBean bean = JsonUtils.fromJson(tags, ZxResponseBean.class);
        if (bean == null) {
            return;
        }
        ZxResponseBean.ParamBean param = bean.getParam();
        if (param == null) {
            return;
        }

        int type = param.getType();
        int subType = param.getSubType();
        // Type 3 goes straight to the url step. Type 5 with subType 1 starts the practice and then
        // also opens the url if one is present, so both screens launch and the web view starts
        // last. Type 5 with any other subType only opens the url. Any other type returns without
        // navigating.
        switch (type) {
            case 3://'h5',
                break;
            case 5://'试卷',
                switch (subType) {
                    case 1:
                        // package_id is passed on as a string via String.valueOf.
                        PracticeNavigator.startPractice(mActivity, param.getPractice_id(), String.valueOf(param.getPackage_id()), param.getExercise_name(), false, "", 0);
                        break;
                    default:
                        break;
                }
                break;
            default:
                return;
        }


        String url = param.getUrl();
        // With no url, nothing further is opened.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent it = new Intent(mActivity, QRCodeScanWebViewActivity.class);
        it.putExtra("url", url);
        startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the activity is destroyed while the request is still pending, the loading dialog may
        // still be showing, and it is dismissed here.
        if (showTextLoadingUtil.mProgressDialog != null && showTextLoadingUtil.mProgressDialog.isShowing()) {
            showTextLoadingUtil.mProgressDialog.dismiss();
        }
    }
}
