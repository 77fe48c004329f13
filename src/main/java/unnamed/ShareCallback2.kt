/*
 * Reports the outcome of a share as a toast: cancelled, failed or succeeded. onStart does nothing.
 * shareLocalImage in ShareLiveCourseDialog uses this as its callback, so a share from there gives
 * only this feedback.
 */
package unnamed

import android.app.Activity
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareCallback2 : UMShareListener {
    private val activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        ToastUtils4.showToast(activity, "取消分享")
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        ToastUtils4.showToast(activity, "分享失败")
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        ToastUtils4.showToast(activity, "分享成功")
    }

    override fun onStart(share_media: SHARE_MEDIA?) {

    }
}
