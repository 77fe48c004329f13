package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalrotia.data.bean.HomeUrlBean
import com.dalrotia.tikulib.view.activity.MyCorrectionActivity

/**
 * mini 对组件回调的处理：分享走系统分享，内部链接走 AppNavigator，登录、批改走本应用页面，
 * 购课后（去课程、去学习、已购买）关掉网页并刷新学习中心。
 */
class JsInterfaceCallBackImpl private constructor() {

    companion object {
        val instance: JsInterfaceCallBackImpl by lazy { JsInterfaceCallBackImpl() }
    }

    fun create(host: Activity): JsInterfaceCallBack = object : JsInterfaceCallBack {

        override fun share(activity: Activity?, url: String?, desc: String?, title: String?) {
            val text = listOf(title, desc, url).filter { !it.isNullOrEmpty() }.joinToString("\n")
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            (activity ?: host).startActivity(Intent.createChooser(intent, title))
        }

        override fun onImagesResult(activity: Activity?, imgUrlFront: String?, imgUrlBack: String?) {
            showImages(activity, imgUrlFront, imgUrlBack)
        }

        /** 看图：打开第一张有地址的图 */
        override fun showImages(activity: Activity?, imgUrl: String?, imgUrl2: String?) {
            val url = if (!imgUrl.isNullOrEmpty()) imgUrl else imgUrl2
            if (url.isNullOrEmpty()) return
            (activity ?: host).startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"))
        }

        override fun handleHomeUrl(activity: Activity?, bean: HomeUrlBean) {
            AppNavigator.openHomeUrl(bean, activity ?: host)
        }

        override fun jumpToLink(activity: Activity?, bean: HomeUrlBean) {
            AppNavigator.openHomeUrl(bean, activity ?: host)
        }

        override fun goToCourseDetail(activity: Activity?, json: String?) {
            toStudy(activity)
        }

        override fun goToStudy(activity: Activity?, json: String?) {
            toStudy(activity)
        }

        override fun goToLogin(activity: Activity?) {
            ActivityLauncher.INSTANCE.startLogin(activity ?: host)
        }

        override fun correct(activity: Activity?) {
            val page = activity ?: host
            page.startActivity(Intent(page, MyCorrectionActivity::class.java))
        }

        override fun postMessage(activity: Activity?, json: String?) {
            toStudy(activity)
        }

        override fun callJs(activity: Activity?, msg: String?) {
            toStudy(activity)
        }

        private fun toStudy(activity: Activity?) {
            OnlineClassSdkManager.refreshCourseData()
            if (activity != null && activity !== host) activity.finish()
        }
    }
}
