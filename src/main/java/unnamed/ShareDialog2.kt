/*
 * Shows a bottom-anchored dialog that lets the user share a video entry, toggle its favourite
 * state, or mark it as not interesting. onCreate picks a portrait or landscape layout and wires
 * each button. Share buttons first check that the target package is installed. share() then sends
 * either a JPEG-recompressed copy of bitmap or a web link built from a server reply, chosen by
 * shareType rather than by the button tapped. Outcomes reach the host through shareDialogListener
 * codes, and favourite changes are also posted on EventBus.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.VideoEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

/**
 * from only controls whether the not-interested entry is enabled, and isFullScreen chooses both
 * the layout and immersive mode.
 */
class ShareDialog2(
        val activity: Activity,
        private val owner: LifecycleOwner,
        private val videoEntity: VideoEntity,
        private val collectRepo: CollectRepo,
        val from: Int = 1,
        val isFullScreen: Boolean = false
) : Dialog(activity, R.style.ShareDialog) {

    companion object {

        const val SHARE_TYPE_WECHAT = 0
        const val SHARE_TYPE_WECHAT_CIRCLE = 1

        const val QQ_PACKAGE = "com.tencent.mobileqq"
        const val QQ_MINIHD_PACKAGE = "com.tencent.minihd.qq"
        const val QQ_MOBILE_INTL_PACKAGE = "com.tencent.mobileqqi"
        const val QQ_LITE_PACKAGE = "com.tencent.qqlite"

        const val WECHAT_PACKAGE = "com.tencent.mm"
        const val WEIBO_PACKAGE = "com.sina.weibo"

        /**
         * Turns on the view's drawing cache just long enough to copy it into a new bitmap, then
         * turns it off again.
         */
        fun createBitmapFromView(v: View?): Bitmap? {
            v?.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(v!!.drawingCache)
            v.isDrawingCacheEnabled = false
            return bitmap
        }
    }

    /**
     * Chooses the payload in share(), not the platform. SHARE_TYPE_WECHAT (0) sends the image,
     * SHARE_TYPE_WECHAT_CIRCLE (1, the default) sends a web link, and any other value only closes
     * the dialog.
     */
    var shareType: Int = 1

    /**
     * Source image for the image path; compressBitmap is the only reader, so it needs to be set
     * before sharing while shareType is SHARE_TYPE_WECHAT.
     */
    var bitmap: Bitmap? = null

    /**
     * onSelect codes: 0 to 3 follow a successful share, 4 comes when favourite is pressed and 5
     * when not-interested is pressed. They are separate from the SHARE_TYPE values even where the
     * numbers match.
     */
    interface ShareDialogListener {
        companion object {
            const val WECHAT = 0
            const val WECHAT_CIRCLE = 1
            const val QQ = 2
            const val OTHER = 3
            const val FAVORITE = 4
            const val NOT_INTERESTED = 5
        }

        fun onSelect(type: Int)
    }

    var shareDialogListener: ShareDialogListener? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // isFullScreen picks the landscape layout here, and show() hides the system bars for the
        // same case.
        val contentView = if (isFullScreen) R.layout.view_share_bottom_land else R.layout.view_share_bottom
        setContentView(contentView)
        // Full width, content height, pinned to the bottom edge of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.BOTTOM
        window?.attributes = attributes
        val shareAction = ShareAction(activity)
        // With the default from of 1 the not-interested entry is disabled; only from == 0 enables
        // it.
        findViewById<AppCompatTextView>(R.id.noInterestTV).isEnabled = from == 0
        // Each platform button checks for its app first. If the app is missing, a toast appears
        // and the dialog stays open; otherwise share runs with the matching SHARE_MEDIA value.
        findViewById<AppCompatTextView>(R.id.wechatTV)?.setOnClickListener {
            if (!isInstallWechat()) {
                ToastUtil.showToast(activity, ToastUtil.getString(activity, R.string.share_uninstall_wechat))
            } else
                share(shareAction, SHARE_MEDIA.WEIXIN)
        }
        findViewById<AppCompatTextView>(R.id.wechatFriendsTV)?.setOnClickListener {

            if (!isInstallWechat()) {

                ToastUtil.showToast(activity, ToastUtil.getString(activity, R.string.share_uninstall_wechat))
            } else
                share(shareAction, SHARE_MEDIA.WEIXIN_CIRCLE)

        }
        findViewById<AppCompatTextView>(R.id.qqTV)?.setOnClickListener {
            if (!isInstallQQ()) {
                ToastUtil.showToast(activity, ToastUtil.getString(activity, R.string.share_uninstall_qq))
            } else
                share(shareAction, SHARE_MEDIA.QQ)
        }

        findViewById<AppCompatTextView>(R.id.save_pic)?.setOnClickListener {
        }


        findViewById<AppCompatTextView>(R.id.weiboTv)?.setOnClickListener {
            ToastUtils4.show(activity, "暂未开放，请耐心等待～")
        }

        findViewById<AppCompatButton>(R.id.cancelBtn)?.setOnClickListener {
            dismiss()
        }
        // The listener is notified before the dialog closes.
        findViewById<AppCompatTextView>(R.id.noInterestTV).setOnClickListener {
            doNoInterest()
            dismiss()
        }

        // Unlike not-interested, favourite leaves the dialog open, so the icon change made in
        // doFav shows in place.
        findViewById<AppCompatTextView>(R.id.favTV).setOnClickListener {
            doFav()
        }
        // The initial icon reflects the entry's current isCollect.
        setFavState(videoEntity.video.isCollect)

    }

    /**
     * Round-trips bitmap through JPEG at quality 60 and decodes the bytes back, giving a new,
     * lossier bitmap. If bitmap is null nothing is written, the byte array is empty and decoding
     * yields null.
     */
    private fun compressBitmap(): Bitmap? {

        val options = 60
        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, options, baos)


        val b = baos.toByteArray()


        return BitmapFactory.decodeByteArray(b, 0, b.size)

    }

    private fun hideSystemUI() {

        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        window?.decorView?.setSystemUiVisibility((View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide nav bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN)) // Hide status bar
    }

    /**
     * Passes all four QQ_* package names in one array to a single install check.
     */
    private fun isInstallQQ(): Boolean {

        return NetworkUtils2.isInstalled(
            activity,
            arrayOf(QQ_PACKAGE, QQ_MINIHD_PACKAGE, QQ_MOBILE_INTL_PACKAGE, QQ_LITE_PACKAGE)
        )
    }

    private fun isInstallSina(): Boolean = NetworkUtils2.isInstalled(activity, arrayOf(WEIBO_PACKAGE))

    private fun isInstallWechat(): Boolean = NetworkUtils2.isInstalled(activity, arrayOf(WECHAT_PACKAGE))

    /**
     * Back dismisses the dialog and consumes the event; other keys fall through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * System bars are hidden only after super.show, once the dialog's window is on screen.
     */
    override fun show() {
        super.show()
        if (isFullScreen) {
            hideSystemUI()
        }
    }

    /**
     * Sets the favourite button's top compound drawable: the checked icon when isFav, the plain
     * one otherwise.
     */
    private fun setFavState(isFav: Boolean) {

        var drawable = if (isFav) {
            activity.resources.getDrawable(R.mipmap.ic_collection_checked)
        } else {
            activity.resources.getDrawable(R.drawable.ic_collect)
        }

        findViewById<AppCompatTextView>(R.id.favTV).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @CheckLogin
    fun doFav() {
        // The listener hears FAVORITE before the request is made, whatever its outcome.
        shareDialogListener?.onSelect(ShareDialogListener.FAVORITE)

        val video = videoEntity.video

        // b is the requested new state, and the entity changes only once the server call succeeds,
        // so a failure leaves isCollect and the icon as they were. Example: isCollect false sends
        // true; on success the icon turns checked and EventCollect is posted.
        val b = !video.isCollect
        val obs = collectRepo.collectVideo(video.id, b)


        obs.bindJsonSingle(owner).subscribe({

            video.isCollect = b

            setFavState(video.isCollect)

            EventBus.getDefault().post(EventCollect(videoEntity))

        }) {
            ToastUtils4.show(activity, "请求失败，请重新收藏")
        }

    }

    @CheckLogin
    fun doNoInterest() {
        shareDialogListener?.onSelect(ShareDialogListener.NOT_INTERESTED)
    }

    /**
     * Registers a callback that, on success, shows a toast and reports the platform (WEIXIN to 0,
     * WEIXIN_CIRCLE to 1, QQ to 2, anything else to 3). It shows a toast on error and does nothing
     * on cancel. The payload is then built from shareType.
     */
    private fun share(action: ShareAction, media: SHARE_MEDIA) {
        action.setCallback(object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA?) {
                ToastUtils4.show(activity, "分享成功")
                shareDialogListener?.onSelect(
                    when (platform) {
                        SHARE_MEDIA.WEIXIN -> ShareDialogListener.WECHAT
                        SHARE_MEDIA.WEIXIN_CIRCLE -> ShareDialogListener.WECHAT_CIRCLE
                        SHARE_MEDIA.QQ -> ShareDialogListener.QQ
                        else -> ShareDialogListener.OTHER
                    }
                )
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
            }

            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                ToastUtils4.show(activity, "分享失败！请稍后重试")
            }

            override fun onStart(platform: SHARE_MEDIA?) {

            }
        })

        when (shareType) {
            SHARE_TYPE_WECHAT -> {

                // Image path: the compressed copy goes out with QUALITY compress style, and the
                // dialog closes right after share() starts.
                val image = UMImage(activity, compressBitmap())
                image.compressStyle = UMImage.CompressStyle.QUALITY

                action.withMedia(image)
                action.setPlatform(media)
                action.share()
                dismiss()
            }

            SHARE_TYPE_WECHAT_CIRCLE -> {
                // Link path: the server is queried for this video first, and the returned data
                // string becomes the base URL.
                collectRepo.queryCollectStatus(videoEntity.video.id)
                    .bindJsonSingle(
                        owner
                    ).subscribe({
                        // Appends the URL-encoded nickname and avatar; a missing user or field
                        // becomes the text null, encoded. Example: data ending in ?id=5, nickname
                        // Ann, login state 1 and user id 7 give
                        // ...?id=5&username=Ann&avatar=<encoded headImg>&shareUserId=7. Any other
                        // login state drops shareUserId.
                        val web = UMWeb(
                            it.data + "&username=${URLEncoder.encode("${AccountUtils.getUserInfoLiveData().value?.nickName}", "UTF-8")}" +
                                    "&avatar=${URLEncoder.encode("${AccountUtils.getUserInfoLiveData().value?.headImg}", "UTF-8")}" +
                                    "${if (AccountUtils.getLoginState() == 1) "&shareUserId=${AccountUtils.getUserInfo()?.id}" else ""}"
                        )
                        web.setDescription(ToastUtil.getString(activity, R.string.share_title))
                        web.setThumb(UMImage(activity, videoEntity.video.coverUrl))
                        web.title = videoEntity.video.content
                        action.withMedia(web)
                        action.setPlatform(media)
                        action.share()
                        dismiss()
                    }) {
                        ToastUtils4.show(
                            activity,
                            "分享失败！请稍后重试:${it.message}"
                        )
                        dismiss()
                    }
            }
            else -> {
                // For any other shareType nothing is shared and the dialog just closes.
                dismiss()
            }
        }
    }


}
