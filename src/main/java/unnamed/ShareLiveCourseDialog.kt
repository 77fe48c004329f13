/*
 * Bottom dialog that shares a link or a bitmap to WeChat, WeChat Moments or QQ, plus a separate
 * helper for sharing an image file. onCreate makes one ShareAction and wires each button to it.
 * The three platform handlers first check that the app is installed, then call share2. share2 sets
 * the callback, media and platform, starts the share and closes the dialog. On success,
 * shareDialogListener receives an integer code for the platform. shareLocalImage builds its own
 * ShareAction from a file path and uses none of the dialog's fields.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dalrotia.exercise.share.SHARE_PLATFORM
import com.pelvavex.mini.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.ByteArrayOutputStream
import java.io.File

class ShareLiveCourseDialog(
        val activity: Activity,
        private val url: String? = "",
        private val title: String? = "",
        private val desc: String? = "",
        private val bitmap: Bitmap? = null) :
    Dialog(activity, R.style.ShareDialog) {
    companion object {
        /**
         * These package names are passed to NetworkUtils2.isInstalled. The QQ check sends all four
         * QQ variants in one call.
         */
        const val PACKAGE_QQ = "com.tencent.mobileqq"
        const val PACKAGE_QQ_MINIHD = "com.tencent.minihd.qq"
        const val PACKAGE_QQ_LITE = "com.tencent.qqlite"
        const val PACKAGE_QQ_I = "com.tencent.mobileqqi"
        const val PACKAGE_WECHAT = "com.tencent.mm"
        const val PACKAGE_WEIBO = "com.sina.weibo"
    }

    private fun isQqInstalled() = NetworkUtils2.isInstalled(activity, arrayOf(PACKAGE_QQ, PACKAGE_QQ_MINIHD, PACKAGE_QQ_I, PACKAGE_QQ_LITE))

    private fun isSinaInstalled() = NetworkUtils2.isInstalled(activity, arrayOf(PACKAGE_WEIBO))

    private fun isWechatInstalled() = NetworkUtils2.isInstalled(activity, arrayOf(PACKAGE_WECHAT))

    var shareDialogListener: ShareDialogListener? = null

    /**
     * The constants 0 to 3 are the codes that share2's success callback hands to onSelect.
     */
    interface ShareDialogListener {
        companion object {
            const val SHARE_WECHAT = 0
            const val SHARE_WECHAT_CIRCLE = 1
            const val SHARE_QQ = 2
            const val SHARE_WEIBO = 3
        }

        fun onSelect(type: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_share_bottom)
        // Full width, wrap height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp

        // A single ShareAction serves all three platform buttons. share2 sets its callback, media
        // and platform again on every call.
        val shareAction = ShareAction(activity)
        findViewById<AppCompatTextView>(R.id.wechatTV)?.setOnClickListener { shareToWechat(shareAction, it) }
        findViewById<AppCompatTextView>(R.id.wechatFriendsTV)?.setOnClickListener { shareToWechatCircle(shareAction, it) }
        findViewById<AppCompatTextView>(R.id.qqTV)?.setOnClickListener { shareToQq(shareAction, it) }
        // The Weibo button only shows a not-yet-available toast and never shares.
        findViewById<AppCompatTextView>(R.id.weiboTv)?.setOnClickListener { showNotOpenToast(it) }
        findViewById<AppCompatButton>(R.id.cancelBtn)?.setOnClickListener { dismissOnClick(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back dismisses the dialog and consumes the key. All other keys go to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    //微信分享
    private fun shareToWechat(shareAction: ShareAction, view: View) {

        // If the app is missing, a toast is shown and the dialog stays open. share2, which
        // dismisses, is never reached.
        if (!isWechatInstalled()) {
            ToastUtil.showToast(activity, ToastUtil.getString(activity, R.string.share_uninstall_wechat))
            return
        }
        share2(shareAction, SHARE_MEDIA.WEIXIN)

    }

    //微信朋友圈
    private fun shareToWechatCircle(shareAction: ShareAction, view: View) {
        if (!isWechatInstalled()) {
            ToastUtil.showToast(activity, ToastUtil.getString(activity, R.string.share_uninstall_wechat))
            return
        }
        share2(shareAction, SHARE_MEDIA.WEIXIN_CIRCLE)

    }

    //QQ分享
    private fun shareToQq(shareAction: ShareAction, view: View) {
        if (!isQqInstalled()) {
            ToastUtil.showToast(activity, ToastUtil.getString(activity, R.string.share_uninstall_qq))
            return
        }
        share2(shareAction, SHARE_MEDIA.QQ)


    }

    private fun showNotOpenToast(view: View) {
        ToastUtils4.showToast(activity, "暂未开放，请耐心等待～")
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }


    /**
     * Round-trips the bitmap through JPEG at quality 60 to shrink it. With a null bitmap the byte
     * array would be empty and decoding would return null. share2 calls this only when bitmap is
     * non-null.
     */
    private fun compressBitmap(): Bitmap? {
        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, baos)
        val byteArray = baos.toByteArray()

        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    private fun share2(
            action: ShareAction,
            media: SHARE_MEDIA) {
        // The callback is registered before share() so that the result of this share reaches it.
        action.setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {

            }

            override fun onResult(p0: SHARE_MEDIA?) {
                ToastUtils4.showToast(activity, "分享成功")
                shareDialogListener?.let {
                    // Maps the reported platform to the listener codes: WEIXIN is 0, WEIXIN_CIRCLE
                    // is 1, QQ is 2. Any other value, including null, becomes 3.
                    val m = when (p0) {
                        SHARE_MEDIA.WEIXIN -> 0
                        SHARE_MEDIA.WEIXIN_CIRCLE -> 1
                        SHARE_MEDIA.QQ -> 2
                        else -> 3
                    }
                    it.onSelect(m)
                }

            }

            override fun onCancel(p0: SHARE_MEDIA?) {
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                ToastUtils4.showToast(activity, "分享失败！请稍后重试")
            }

        })
        // With no bitmap, the url is shared as a web page with title and desc. With a bitmap, only
        // the image is shared and url, title and desc are ignored.
        if (bitmap == null) {
            val umWeb = UMWeb(url)
            umWeb.setDescription(desc)
            umWeb.setTitle(title)
            action.withMedia(umWeb)
        } else {
            val umimage = UMImage(activity, compressBitmap())//本地文件
            umimage.compressStyle = UMImage.CompressStyle.QUALITY//压缩质量
            action.withMedia(umimage)
        }

        // share() is started and the dialog is dismissed right away, without waiting for the
        // callback. The callback's toasts still use the activity.
        action.setPlatform(media)// 传入平台
                .share()// 发起分享
        dismiss()
    }

    /**
     * 分享图片
     * @param activity activity
     * @param share_media share_media
     * @param imagePath imagePath
     */
    fun shareLocalImage(
            activity: Activity,
            share_media: SHARE_PLATFORM?,
            imagePath: String?) {
        // A null or empty path returns at once with no feedback.
        if (imagePath.isNullOrEmpty()) {
            return
        }
        // Each platform is checked with UMShareAPI.isInstall, and a missing app gives a toast and
        // returns. SAVE_LOCAL only reports the path and does not share. A null or any other
        // platform returns silently.
        val tempShareMedia = when (share_media) {
            SHARE_PLATFORM.QQ -> {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) SHARE_MEDIA.QQ
                else {
                    ToastUtils4.showToast(activity, "未检测到QQ，请手动安装")
                    return
                }
            }

            SHARE_PLATFORM.WEIXIN -> {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) SHARE_MEDIA.WEIXIN
                else {
                    ToastUtils4.showToast(activity, "未检测到微信，请手动安装")
                    return
                }
            }

            SHARE_PLATFORM.WEIXIN_CIRCLE -> {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) SHARE_MEDIA.WEIXIN_CIRCLE
                else {
                    ToastUtils4.showToast(activity, "未检测到微信，请手动安装")
                    return
                }
            }

            SHARE_PLATFORM.SINA -> {
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) SHARE_MEDIA.SINA
                else {
                    ToastUtils4.showToast(activity, "未检测到微博，请手动安装")
                    return
                }
            }
            SHARE_PLATFORM.SAVE_LOCAL -> {
                ToastUtils4.showToast(activity, "图片已保存至：$imagePath")
                return
            }
            else -> {
                return
            }
        }
        // The same file serves as both the shared image and its thumbnail.
        val image = UMImage(activity, File(imagePath))//本地文件
        val thumb = UMImage(activity, File(imagePath))//本地文件
        image.setThumb(thumb)

        // This share uses ShareCallback2, so shareDialogListener is not told about it. The dialog
        // is not dismissed here.
        ShareAction(activity).setPlatform(tempShareMedia).withMedia(image).setCallback(ShareCallback2(activity)).share()
    }
}
