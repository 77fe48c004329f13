package unnamed

import android.app.Activity
import android.content.Intent
import com.dalrotia.exercise.share.SHARE_PLATFORM
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

/**
 * Shares the online class's pages: a web link to a share platform, a plain link through the
 * system share sheet, or the question bank's own share content to its share listener.
 */
class ShareHelper private constructor() {

    companion object {
        val instance = ShareHelper()
    }

    fun shareMedia(activity: Activity, media: SHARE_MEDIA, url: String?, title: String?, desc: String?) {
        val web = UMWeb(url)
        web.title = title
        web.setDescription(desc)
        ShareAction(activity).setPlatform(media).withMedia(web).setCallback(ShareCallback2(activity)).share()
    }

    fun shareUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, "分享到"))
    }

    fun shareWithPlatform(activity: Activity, platform: SHARE_PLATFORM, content: String?) {
        ShareManager.getInstance().shareListener?.onShareAction(activity, platform, content)
    }
}
