/*
 * Runs a check-in by QR code: a camera capture fragment or an image picked from the album is
 * decoded, and the decoded text is sent to the sign presenter. The presenter reports back through
 * the view callbacks. showCodeSignResult then picks a toast, a class dialog or finishing the
 * screen from the returned status. Storage permission is requested only for the album path. When
 * that permission is permanently denied, a dialog offers the system settings screen.
 */
package com.dalrotia.facetoface.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.dalrotia.facetoface.bean.FaceCodeBean
import com.dalrotia.facetoface.presenter.F2FCodeSignPresenter
import com.dalrotia.facetoface.presenter.contract.IF2FScanCode
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.soundcloud.android.crop.Crop
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import lib_smart_http.exception.ApiException
import unnamed.FileUtils
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionNames
import unnamed.PermissionRationaleDialog2
import unnamed.ToastUtils3
import unnamed.ToastUtils5
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

/**
 * Description:扫描二维码
 */
class ScanCodeActivity : BaseNewActivity(), IF2FScanCode.View{

    private val f2FCodeSignPresenter: F2FCodeSignPresenter by lazy { F2FCodeSignPresenter() }

    /**
     * Initializers run in declaration order, so the lazy presenter above is created here during
     * construction, before onCreate. Moving this block above the property declaration would touch
     * an uninitialized delegate.
     */
    init {
        f2FCodeSignPresenter.attachView(this)
    }

    /**
     * Reassigned on every call, so only the latest dialog is kept.
     */
    private var dialog: SimpleAlertDialog? =null
    /**
     * The close icon finishes the activity, while a touch outside only cancels the dialog and
     * leaves the scanner open.
     */
    private fun showNotEnterClassDialog(className: String) {
        dialog = SimpleAlertDialog.Builder(context)
                .setContentViewLayout(R.layout.face_sign_course_fail)
                .setCancelOnTouchOutside(true)
                .setFullScreen()
                .setOnClickListener2(R.id.iv_close, View.OnClickListener { finish() })
                .setText(R.id.tv_sign_class_name, className)
                .setThemeResId(R.style.DialogStyle)
                .build()
        dialog?.show()
    }


    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    /**
     * bar is inherited from the base activity; the right-hand header text becomes the album entry
     * that initView wires up.
     */
    override fun initData() {
        bar = ImmersionBar.with(this)
        bar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init()
        val tvRight = findViewById<TextView>(R.id.addDefine)
        tvRight.text = getString(R.string.nwn_album)
        val tvTitle = findViewById<TextView>(R.id.title_textView)
        tvTitle.text = getString(R.string.nwn_scan_zxing)
    }

    override fun initView() {
        val backView = findViewById<LinearLayout>(R.id.btnBack)
        backView.setOnClickListener {
            finish()
        }
        val addDefine = findViewById<TextView>(R.id.addDefine)
        // Tapping the album text asks for storage permission, and only when it is granted opens
        // the image picker. The picked image comes back through onActivityResult.
        addDefine.setOnClickListener {
            PermissionHelper.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(PermissionRationaleDialog2())
                    .onGranted(object : PermissionCallback<List<String>> {
                        override fun onAction(data: List<String>?) {
                            Crop.pickImage(this@ScanCodeActivity)
                        }
                    })
                    .onDenied(object : PermissionCallback<List<String>> {
                        override fun onAction(data: List<String>?) {
                            // A plain denial does nothing; the settings dialog appears only when
                            // the permission can no longer be requested.
                            if (PermissionHelper.hasAlwaysDeniedPermission(this@ScanCodeActivity, data)) {
                                showSettingDialog(this@ScanCodeActivity, data)
                            }
                        }

                    })
                    .start()

        }
        // The fragment decodes camera frames and reports through analyzeCallback, the same
        // callback the album path uses.
        val captureFragment=CaptureFragment()
        captureFragment.setAnalyzeCallback(analyzeCallback)
        supportFragmentManager.beginTransaction().replace(R.id.fl_zxing_container,captureFragment).commit()
    }

    override fun layoutId(): Int {
        return R.layout.nwn_learn_activity__scan_camera
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    /**
     * Only statuses 1050–1053 and 0 are handled; any other value does nothing. Every branch except
     * 1050 and 1053 closes the screen after its toast.
     */
    override fun showCodeSignResult(faceCodeBean: FaceCodeBean) {
        LogUtils.d(faceCodeBean.bc_name)
        when (faceCodeBean.status) {
            // The class name from the response is shown in the full-screen failure dialog.
            1050 -> {
                showNotEnterClassDialog(faceCodeBean.bc_name)
            }
            1051 -> {
                ToastUtils5.show("未到打卡时间，打卡失败")
                finish()
            }
            1052 -> {
                ToastUtils5.show("已打卡，无需重复打卡")
                finish()
            }
            // Unlike the other toast branches, the activity stays open so the user can scan again.
            1053 -> {
                ToastUtils5.show("打卡失败，请稍后重试")
            }
            0 -> {
                ToastUtils5.show("打卡成功")
                finish()
            }
        }

    }

    override fun showError(msg: String, errorCode: Int) {

    }

    /**
     * Base handling runs first; code 1001 additionally gets the wrong-code toast.
     */
    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
        if(apiException.code==1001){
            ToastUtils5.show("请扫描正确二维码")
        }
    }

    override fun showNetError() {

    }

    override fun doReLoginRefresh() {

    }

    /**
     * On success the decoded text goes to the presenter; the bitmap is ignored.
     */
    var analyzeCallback=object:CodeUtils.AnalyzeCallback{
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            handScanResult(result)
        }

        override fun onAnalyzeFailed() {
            ToastUtils3.showToast(getString(R.string.nwn_zx_empty))
        }
    }

    override fun start() {

    }



    private fun handScanResult(result: String) {
       f2FCodeSignPresenter.codeSign(result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from the Crop picker is handled; a cancelled pick returns
        // silently.
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            val path = FileUtils.getFilePath(this, data?.data)
            // An unresolvable URI is reported with the same toast as an image that fails to
            // decode.
            if (path != null) {
                CodeUtils.analyzeBitmap(path, analyzeCallback)
            } else {
                analyzeCallback.onAnalyzeFailed()
            }
        }
    }

    /**
     * Shared stateless listener that only closes the dialog it is attached to.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Passed to the settings screen launch; onActivityResult has no branch for this code.
     */
    private val permissionRequestCode = 303

    private fun setPermission() {
        // Without a settings activity on the device, the launch exception is swallowed and nothing
        // happens.
        try {
            PermissionHelper.with(this)
                    .runtime()
                    .setting()
                    .start(permissionRequestCode)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    private fun showSettingDialog(context: Context, permissions: List<String>?) {
        // Permission identifiers are turned into display names and joined one per line into the
        // message.
        val permissionNames = PermissionNames.toDisplayNames(context, permissions)

        val message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames))

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.permission_title))
        builder.setMessage(message)
        // Confirm opens the app settings first, then closes this dialog.
        builder.setPositiveButton(getString(R.string.confirm)) { dialogInterface, _ ->
            setPermission()
            dialogInterface.dismiss()
        }

        builder.setNegativeButton(getString(R.string.dialog_cancel), DismissListener)
        builder.show()
    }
}
