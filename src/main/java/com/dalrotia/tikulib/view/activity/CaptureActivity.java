/*
 * Scans a QR code, either live from the camera or from an album image, sends the decoded text to
 * the server, and opens a page chosen from the reply. The embedded CaptureFragment and the album
 * path (permission check, image pick, square crop, bitmap decode) both report to the same
 * analyzeCallback, so every decoded string goes through handScanResult. That method shows a
 * loading dialog, posts the text with the login user id and phone, and on success passes the reply
 * data to parseData. parseData switches on type and subType to store practice state in
 * PracticeRecordStore and start the target page. The activity finishes after every server reply,
 * whether it succeeds or fails.
 */
package com.dalrotia.tikulib.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.practice.bean.ShenLunMockPhotoArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.architecture.utils.ShowTextLoadingUtil;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.TZxResponseBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.learningpackage.activitys.LearnPackageInvalidActivity;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.soundcloud.android.crop.Crop;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.PermissionHelper;
import unnamed.PageLauncher;
import unnamed.FileUtils;
import unnamed.DialogHelper2;
import unnamed.PermissionRationale;
import unnamed.PermissionNames;

/**
 * 二维码扫描
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Filled in by CaptureActivity_ViewBinding and set back to null by its unbind, so these views
     * are only usable between the two.
     */
    @BindView(R2.id.btnBack)
    public LinearLayout btnBack;
    @BindView(R2.id.addDefine)
    public TextView addDefine;

    @BindView(R2.id.title_textView)
    public TextView titleTextView;

    /**
     * Shared by the request callbacks in handScanResult and by onDestroy, which reads its
     * mProgressDialog directly to close a dialog that is still showing.
     */
    public ShowTextLoadingUtil showTextLoadingUtil = new ShowTextLoadingUtil();

    /**
     * The only decode sink for both sources: initView gives it to the camera fragment and
     * handleCrop passes it to CodeUtils.analyzeBitmap, so a result from either path is handled the
     * same way.
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handScanResult(result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast; the activity stays open so the user can scan
            // again or pick another image.
            ToastUtils.showToast(getString(R.string.zx_empty));
        }
    };

    @Override
    public int getLayout() {
        // The layout must contain fl_zxing_container for the fragment and the three views that the
        // binding looks up as required.
        return R.layout.camera;
    }

    /**
     * Nothing is loaded up front; all data comes through the scan callback.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The fragment gets its callback before the transaction is committed, so it has a listener
        // by the time it starts decoding.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

        // The header's extra button is reused as the album button, and initListener gives it the
        // image-pick action.
        addDefine.setText(getString(R.string.album));
        titleTextView.setText(getString(R.string.scan_zxing));
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Transparent status bar with dark icons over the camera layout.
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions are requested before the picker opens. When they are
                // granted, Crop starts the system image picker, and its result comes back to
                // onActivityResult under Crop.REQUEST_PICK.
                PermissionHelper.with(mActivity)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(new PermissionRationale())
                        .onGranted(permissions -> {
                            Crop.pickImage(mActivity);
                        })
                        .onDenied(permissions -> {
                            // The settings dialog is only shown when the helper reports a
                            // permission as always denied; any other denial is silent, and tapping
                            // the button again asks once more.
                            if (PermissionHelper.hasAlwaysDeniedPermission(mActivity, permissions)) {
                                List<String> list = PermissionNames.toPermissionNames(mActivity, permissions);
                                // The readable permission names are joined with an empty separator
                                // and placed into the rationale string resource.
                                String rationale = mActivity.getString(R.string.message_permission_rationale, TextUtils.join("", list));
                                DialogHelper2.getInstance().showPermissionDialog(rationale, mActivity);
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick is ignored and only a successful pick starts cropping. The crop result
        // is passed on whatever its resultCode, because handleCrop checks the code itself.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // Every crop targets the same file in the cache directory, so each crop reuses that one
        // path. asSquare locks the crop frame to a 1:1 ratio.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // A crop that is not RESULT_OK leaves the scanner open and shows no message.
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            // The output Uri is turned into a file path because analyzeBitmap takes a path. Its
            // success or failure then arrives through analyzeCallback, just like a camera scan.
            String path = FileUtils.getPath(mActivity, uri);
            try {
                //接收返回的二维码
                CodeUtils.analyzeBitmap(path, analyzeCallback);
            } catch (Exception e) {
                // A decode exception is only logged; the user sees no toast and stays on the
                // scanner.
                e.printStackTrace();
            }
        }
    }

    private void handScanResult(String result) {
        // Empty text is dropped with no request and no message.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The dialog stays up until one of the callbacks below dismisses it, or until onDestroy
        // closes it if the activity goes away first.
        showTextLoadingUtil.showLoadingDialog(mActivity, getString(R.string.already_scan_working));
        // callEnqueue and getPelvavexApi are inherited from BaseActivity. The request carries the
        // login user id, the raw decoded text and the login phone.
        callEnqueue(getPelvavexApi().zxingScan(LoginUtils.getLoginUserId(), result, LoginUtils.getLoginPhone()), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                showTextLoadingUtil.dismissLoadingDialog();
                // The toast is only shown for a non-empty message, but finish runs either way, so
                // a failed request still closes the scanner.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                }
                finish();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                showTextLoadingUtil.dismissLoadingDialog();
                // Code 0 means the scan was accepted and parseData picks the page. Any other code
                // shows the server message and opens ZxEmptyActivity instead.
                if (code == 0) {
                    //解析并跳转到对应页面
                    parseData(data);
                } else {
                    ToastUtils.showToast(msg);
                    toNextActivity(mActivity, ZxEmptyActivity.class);
                }
                // finish runs after the next page has been started in both branches, so the
                // scanner leaves the back stack and Back does not return to it.
                finish();
            }
        });
    }

    /**
     * Maps the reply to a destination. Empty data opens ZxEmptyActivity, while JSON that cannot be
     * parsed or a missing param returns without opening anything, and handScanResult still
     * finishes the activity. Only types 1, 2, 3, 4 and 6 are handled, and any other type or
     * unlisted subType does nothing. For example, type 2 with subType 13 stores the paper and
     * subject ids, then opens WriteAnswerSheetActivity with origin MOCK_EXAM.
     */
    private void parseData(String data) {
        if (!TextUtils.isEmpty(data)) {
            TZxResponseBean tZxResponseBean = JsonUtils.fromJson(data, TZxResponseBean.class);
            if (tZxResponseBean == null) {
                return;
            }
            TZxResponseBean.ParamBean tZxResponseBeanParam = tZxResponseBean.getParam();
            if (tZxResponseBeanParam == null) return;
            int type = tZxResponseBeanParam.getType();
            int subType = tZxResponseBeanParam.getSubType();
            switch (type) {
                case 1:
                    switch (subType) {
                        case 1:
                            String paper_id = tZxResponseBeanParam.getPaper_id();
                            // The exam id is stored before the empty check, so an empty paper_id
                            // still overwrites the stored value even though no page opens.
                            PracticeRecordStore.getInstance().setExamIdValue(paper_id);
                            if (!TextUtils.isEmpty(paper_id)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("paper_id", paper_id);
                                // PAPER marks this sheet as a plain paper; the type 2 and type 6
                                // branches use MOCK_EXAM for the same keys.
                                bundle.putInt("origin", PaperOrigin.PAPER.getValue());
                                bundle.putString("mock_subject_id", tZxResponseBeanParam.getMock_subject_id());// 科目ID
                                bundle.putString("mock_id", tZxResponseBeanParam.getMock_id());
                                toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                            }
                            break;
                        case 2:
                            // Opens the paper straight from its id with the fixed source label and
                            // the user's exam id from LoginUtils; this branch has no empty check
                            // on paper_id.
                            PageLauncher.openPaper(mActivity, tZxResponseBeanParam.getPaper_id(), "扫一扫", LoginUtils.getUserExamId());
                            break;
                    }
                    break;
                case 2:
                    switch (subType) {
                        case 1:
                        case 11:
                        case 12:
                            // Subtypes 1, 11, 12 and 2 act the same way: a tip toast, then the SDK
                            // mock page, then a refresh of the mock index.
                            ToastUtils.showToast(getString(R.string.mock_to_exam_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            ActionUtil.refreshMockIndexPage();
                            break;
                        case 2:
                            ToastUtils.showToast(getString(R.string.mock_to_exam_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            ActionUtil.refreshMockIndexPage();
                            break;
                        case 3:
                        case 13:
                            // Subtypes 3, 13 and 4 act the same way. The paper id is stored as the
                            // exam id and mock_subject_id as the course name, then the answer
                            // sheet opens only if paper_id is non-empty, and the mock index is
                            // refreshed only in that case.
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            String paper_id2 = tZxResponseBeanParam.getPaper_id();
                            if (!TextUtils.isEmpty(paper_id2)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("paper_id", tZxResponseBeanParam.getPaper_id());
                                bundle.putInt("origin", PaperOrigin.MOCK_EXAM.getValue());
                                bundle.putString("mock_subject_id", tZxResponseBeanParam.getMock_subject_id());
                                bundle.putString("mock_id", tZxResponseBeanParam.getMock_id());
                                toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                                ActionUtil.refreshMockIndexPage();
                            }
                            break;
                        case 4:
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            String paper_id3 = tZxResponseBeanParam.getPaper_id();
                            if (!TextUtils.isEmpty(paper_id3)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("paper_id", tZxResponseBeanParam.getPaper_id());
                                bundle.putInt("origin", PaperOrigin.MOCK_EXAM.getValue());
                                bundle.putString("mock_subject_id", tZxResponseBeanParam.getMock_subject_id());
                                bundle.putString("mock_id", tZxResponseBeanParam.getMock_id());
                                toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                                ActionUtil.refreshMockIndexPage();
                            }
                            break;
                        case 5:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 6:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 7:
                            //提示试卷算分中
                            ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 8:
                            //提示试卷算分中
                            ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 9:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            // openCurrentPaperReport receives only a source label, so the paper
                            // id, subject id and record_sub_id (as the package id) are placed in
                            // PracticeRecordStore just before it. Subtype 10 does exactly the
                            // same.
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PageLauncher.openCurrentPaperReport(mActivity, "扫一扫");
                            break;
                        case 10:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PageLauncher.openCurrentPaperReport(mActivity, "扫一扫");
                            break;
                        case 14:
                        case 16:
                            // Subtypes 14 and 16 open the mock page and refresh the index with no
                            // toast.
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            ActionUtil.refreshMockIndexPage();
                            break;

                        case 15:
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            String paper_id4 = tZxResponseBeanParam.getPaper_id();
                            if (!TextUtils.isEmpty(paper_id4)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("paper_id", tZxResponseBeanParam.getPaper_id());
                                bundle.putInt("origin", PaperOrigin.MOCK_EXAM.getValue());
                                bundle.putString("mock_subject_id", tZxResponseBeanParam.getMock_subject_id());
                                bundle.putString("mock_id", tZxResponseBeanParam.getMock_id());
                                // This extra value of 15 is the only thing that separates subtype
                                // 15 from subtypes 3, 13 and 4.
                                bundle.putInt("zxing_corp_type", 15);
                                toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                                ActionUtil.refreshMockIndexPage();
                            }
                            break;
                        default:
                            break;
                    }
                    break;

                case 3:// 跳转页面
                    // The receiving page must read the same "to_web_rul" key; an empty URL opens
                    // nothing.
                    String url = tZxResponseBeanParam.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("to_web_rul", url);
                        toNextActivity(mActivity, NormalWebActivity.class, bundle);
                    }
                    break;

                case 4:
                    // Subtype 2 shows the invalid-package page. Every other subtype opens the
                    // package detail by package_id, with no check on its value.
                    if (subType == 2) {
                        toNextActivity(mActivity, LearnPackageInvalidActivity.class);
                    } else {
                        int package_id = tZxResponseBeanParam.getPackage_id();
                        ActionUtil.toLearnPackageDetail(mActivity, package_id);
                    }
                    break;

                case 6:
                    switch (subType) {
                        case 1:
                            // Type 6 repeats type 2's tip branches. Here subtype 1 stands alone,
                            // and 2, 11 and 12 share a branch, but all four do the same thing.
                            ToastUtils.showToast(getString(R.string.mock_to_exam_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            ActionUtil.refreshMockIndexPage();
                            break;
                        case 2:
                        case 11:
                        case 12:
                            ToastUtils.showToast(getString(R.string.mock_to_exam_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            ActionUtil.refreshMockIndexPage();
                            break;
                        case 3:
                        case 13:
                            // Unlike type 2, these branches also store record_sub_id as the
                            // package id and mock_id as the catalog id. They open the photo page
                            // with an argument that carries paper_id both as origin_id and as
                            // paper_id. Subtypes 4 and 15 do the same, and 15 adds no extra flag
                            // here.
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PracticeRecordStore.getInstance().setCatalogId(tZxResponseBeanParam.getMock_id());
                            String paper_id2 = tZxResponseBeanParam.getPaper_id();
                            if (!TextUtils.isEmpty(paper_id2)) {
                                ShenLunMockPhotoArgument argument = new ShenLunMockPhotoArgument();
                                argument.setRecord_sub_id(tZxResponseBeanParam.getRecord_sub_id());
                                argument.setRecord_id(tZxResponseBeanParam.getRecord_id());
                                argument.setOrigin_id(tZxResponseBeanParam.getPaper_id());
                                argument.setMock_id(tZxResponseBeanParam.getMock_id());
                                argument.setPaper_id(tZxResponseBeanParam.getPaper_id());
                                argument.setMock_subject_id(tZxResponseBeanParam.getMock_subject_id());
                                PageLauncher.openShenLunMockPhoto(mActivity, argument);
                                ActionUtil.refreshMockIndexPage();
                            }
                            break;
                        case 4:
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PracticeRecordStore.getInstance().setCatalogId(tZxResponseBeanParam.getMock_id());
                            String paper_id3 = tZxResponseBeanParam.getPaper_id();
                            if (!TextUtils.isEmpty(paper_id3)) {
                                ShenLunMockPhotoArgument argument = new ShenLunMockPhotoArgument();
                                argument.setRecord_sub_id(tZxResponseBeanParam.getRecord_sub_id());
                                argument.setOrigin_id(tZxResponseBeanParam.getPaper_id());
                                argument.setMock_id(tZxResponseBeanParam.getMock_id());
                                argument.setMock_subject_id(tZxResponseBeanParam.getMock_subject_id());
                                argument.setRecord_id(tZxResponseBeanParam.getRecord_id());
                                argument.setPaper_id(tZxResponseBeanParam.getPaper_id());
                                PageLauncher.openShenLunMockPhoto(mActivity, argument);
                                ActionUtil.refreshMockIndexPage();
                            }
                            break;
                        case 5:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            // Subtypes 5 and 6 give the already-answered tip; 7 and 8 below give
                            // the calculating tip. In both pairs the mock page opens and the index
                            // is not refreshed.
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 6:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 7:
                            //提示试卷算分中
                            ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 8:
                            //提示试卷算分中
                            ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            break;
                        case 9:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            // Subtypes 9 and 10 store the same four values as the photo branches.
                            // They also pass record_sub_id, the subject id and the paper id
                            // straight to openMockReport.
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PracticeRecordStore.getInstance().setCatalogId(tZxResponseBeanParam.getMock_id());
                            PageLauncher.openMockReport(mActivity, tZxResponseBeanParam.getRecord_sub_id(), tZxResponseBeanParam.getMock_subject_id(), tZxResponseBeanParam.getPaper_id(), "扫一扫");
                            break;
                        case 10:
                            //提示已答过题
                            ToastUtils.showToast(getString(R.string.mock_examed_tip));
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PracticeRecordStore.getInstance().setCatalogId(tZxResponseBeanParam.getMock_id());
                            PageLauncher.openMockReport(mActivity, tZxResponseBeanParam.getRecord_sub_id(), tZxResponseBeanParam.getMock_subject_id(), tZxResponseBeanParam.getPaper_id(), "扫一扫");
                            break;
                        case 14:
                        case 16:
                            // Subtypes 14 and 16 only open the mock page and refresh the index.
                            TikuSdkManager.getInstance().onMokePage(mActivity);
                            ActionUtil.refreshMockIndexPage();
                            break;
                        case 15:
                            PracticeRecordStore.getInstance().setExamIdValue(tZxResponseBeanParam.getPaper_id());
                            PracticeRecordStore.getInstance().setCourseName(tZxResponseBeanParam.getMock_subject_id());
                            PracticeRecordStore.getInstance().setPackageId(tZxResponseBeanParam.getRecord_sub_id());
                            PracticeRecordStore.getInstance().setCatalogId(tZxResponseBeanParam.getMock_id());
                            String paper_id4 = tZxResponseBeanParam.getPaper_id();
                            if (!TextUtils.isEmpty(paper_id4)) {
                                ShenLunMockPhotoArgument argument = new ShenLunMockPhotoArgument();
                                argument.setRecord_sub_id(tZxResponseBeanParam.getRecord_sub_id());
                                argument.setRecord_id(tZxResponseBeanParam.getRecord_id());
                                argument.setOrigin_id(tZxResponseBeanParam.getPaper_id());
                                argument.setMock_id(tZxResponseBeanParam.getMock_id());
                                argument.setMock_subject_id(tZxResponseBeanParam.getMock_subject_id());
                                argument.setPaper_id(tZxResponseBeanParam.getPaper_id());
                                PageLauncher.openShenLunMockPhoto(mActivity, argument);
                                ActionUtil.refreshMockIndexPage();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        } else {
            // Empty reply data from an accepted scan is shown as an empty result.
            toNextActivity(mActivity, ZxEmptyActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where the activity is destroyed while a request is still pending, since
        // the callbacks would otherwise be the only thing to close the dialog. Closing it here
        // keeps a dialog from being left on a destroyed window.
        Dialog dialog = showTextLoadingUtil.mProgressDialog;
        if (dialog != null && dialog.isShowing()) {
            showTextLoadingUtil.mProgressDialog.dismiss();
        }
    }
}
