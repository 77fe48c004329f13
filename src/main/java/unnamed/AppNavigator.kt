/*
 * Opens app screens from links and home-page data, mostly WebViewActivity, with a Bundle that
 * carries a share_from code, the URL under to_web_rul and a title. When the user is logged in,
 * product links go through a chain. checkSpecification shows the loading dialog and queries the
 * spec. SpecCheckCallback then either opens the page or calls requestBuyStatus, and
 * BuyStatusCallback either hands the data to the JS callback or opens the page. The single
 * loadingDialog field is shared across that chain and stays up from the first request until a
 * callback dismisses it. appendUserParams adds phone, sign, platform and version query parameters
 * for the parameterized openers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.MoreProductActivity
import com.dalrotia.commoncomponent.view.activity.OnlineServiceActivity
import com.dalrotia.commoncomponent.view.activity.ProductComponentActivity
import com.dalrotia.commoncomponent.view.activity.WebViewActivity
import com.dalrotia.cp_product.data.MoreUrlEntity
import com.dalrotia.data.bean.HomeUrlBean
import org.json.JSONException
import org.json.JSONObject
import landaria.zjconstruction.common.widget.dialog.LoadingDialog

/**
 * 应用导航工具类
 * <p>
 * 负责处理应用中的页面导航和跳转逻辑，包括普通WebView、带参数WebView、
 * 在线服务、商品详情等各种页面跳转，以及购买状态检查和规格检查
 */
object AppNavigator {

    /** 签名盐值 */
    const val signSalt = "YOUR_SIGN_SALT"

    /** 加载对话框 */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 检查商品规格
     *
     * @param toWebRul 目标URL
     * @param title 页面标题
     * @param spu_id 商品ID
     * @param shareUrl 分享URL
     * @param activity 当前Activity
     */
    private fun checkSpecification(toWebRul: String?, title: String?, spu_id: String?, shareUrl: String?, activity: Activity) {
        // The dialog is shown before the request and stays up through an optional second request,
        // because only the callbacks dismiss it.
        showLoadingDialog(activity)
        // Every outcome of SpecCheckCallback dismisses the dialog unless it chains on to
        // requestBuyStatus.
        ApiCaller.request(ServiceGenerator.getDefaultService()
            .querySpec(spu_id),
            SpecCheckCallback(toWebRul, title, spu_id, shareUrl, activity))
    }

    /**
     * 普通WebView跳转,可以传入title参数,但没有shareUrl参数
     *
     * @param context 上下文
     * @param toWebRul 目标URL
     * @param title 页面标题
     */
    fun openWebView(context: Context, toWebRul: String?, title: String?) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(toWebRul)) {
            return
        }

        val bundle = Bundle()
        // Each opener sends its own share_from value: 4 here, 1 in openWebViewWithParams, 2 in
        // openWebViewPlain and 3 in openOnlineService.
        bundle.putInt("share_from", 4)
        bundle.putString("to_web_rul", toWebRul)
        bundle.putString("title", title)
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 为URL添加用户参数
     *
     * @param toWebRul 原始URL
     * @return 添加用户参数后的URL
     */
    fun appendUserParams(toWebRul: String?): String {
        val sb = StringBuilder()
        sb.append(toWebRul)

        // The sign input is the user phone followed by signSalt, and the same phone value is
        // appended as is below.
        val sign = SignUtils.sign(SdkUtil.getUserInfo().userPhone + signSalt)

        // A null toWebRul throws here; every caller in this object rejects null or empty URLs
        // before calling.
        if (toWebRul!!.contains("?")) {
            sb.append("&")
        } else {
            sb.append("?")
        }

        // Example: "p" becomes "p?phone=P&sign=S&platform=Android&version=V", while "p?a=1"
        // becomes "p?a=1&phone=P&sign=S&platform=Android&version=V".
        sb.append("phone=")
        sb.append(SdkUtil.getUserInfo().userPhone)
        sb.append("&")
        sb.append("sign=")
        sb.append(sign)
        sb.append("&")
        sb.append("platform=Android")
        sb.append("&")
        sb.append("version=")
        sb.append(SdkGlobals.getUiParams().version)
        return sb.toString()
    }

    /**
     * 带用户参数的WebView跳转
     *
     * @param context 上下文
     * @param toWebRul 目标URL
     * @param title 页面标题
     * @param shareUrl 分享URL
     */
    fun openWebViewWithParams(context: Context, toWebRul: String?, title: String?, shareUrl: String?) {
        if (TextUtils.isEmpty(toWebRul)) {
            return
        }

        // The parameterized URL replaces the original under to_web_rul, so the page receives the
        // phone and sign along with the link.
        val withParams = appendUserParams(toWebRul)

        val bundle = Bundle()
        bundle.putInt("share_from", 1)
        bundle.putString("to_web_rul", withParams)
        bundle.putString("title", title)
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 请求购买状态
     *
     * @param toWebRul 目标URL
     * @param title 页面标题
     * @param spu_id 商品ID
     * @param shareUrl 分享URL
     * @param activity 当前Activity
     */
    private fun requestBuyStatus(toWebRul: String?, title: String?, spu_id: String?, shareUrl: String?, activity: Activity) {
        // This request runs while the dialog from checkSpecification is still shown, and
        // BuyStatusCallback dismisses it before any navigation.
        ApiCaller.request(ServiceGenerator.getDefaultService().queryBuyStatus(CommonParams.getCommonParams(), spu_id),
            BuyStatusCallback(activity, title, toWebRul, shareUrl))
    }

    /**
     * 普通WebView跳转，可以传入title参数
     *
     * @param context 上下文
     * @param toWebRul 目标URL
     * @param title 页面标题
     */
    fun openWebViewPlain(context: Context, toWebRul: String?, title: String?) {
        if (TextUtils.isEmpty(toWebRul)) {
            return
        }

        val bundle = Bundle()
        bundle.putInt("share_from", 2)
        bundle.putString("to_web_rul", toWebRul)
        bundle.putString("title", title)
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 打开组件链接：类型3同openWebView（附加用户参数），其他类型按原地址打开；linkId不参与跳转
     */
    fun openComponentLink(linkId: String?, linkType: Int, linkUrl: String?, linkTitle: String?, activity: Activity) {
        // With type 3 and a non-empty URL, the parameters are appended and share_from 4 is sent.
        // Every other case, including type 3 with an empty URL, goes to openWebViewPlain, which
        // sends 2 or returns on an empty URL.
        if (linkType == 3 && !TextUtils.isEmpty(linkUrl)) openWebView(activity, appendUserParams(linkUrl), linkTitle) else openWebViewPlain(activity, linkUrl, linkTitle)
    }

    /**
     * 在线服务跳转
     *
     * @param context 上下文
     * @param toWebRul 目标URL
     * @param unreadNumber 未读消息数量
     */
    fun openOnlineService(context: Context, toWebRul: String?, unreadNumber: Int) {
        if (TextUtils.isEmpty(toWebRul)) {
            return
        }

        // This page gets the user parameters and the unread count but no title.
        val withParams = appendUserParams(toWebRul)

        val bundle = Bundle()
        bundle.putInt("share_from", 3)
        bundle.putString("to_web_rul", withParams)
        bundle.putInt("online_unreadnumber", unreadNumber)
        val intent = Intent(context, OnlineServiceActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 跳转到更多商品页面
     *
     * @param context 当前Activity
     * @param bannerlink 链接实体
     * @param tabName 标签名称
     */
    fun openMoreProduct(context: Activity, bannerlink: HomeUrlBean?, tabName: String?) {
        // A null bannerlink opens nothing.
        if (bannerlink != null) {
            // All fifteen fields are copied, but only three of them reach the started activity,
            // through the map below.
            val moreBean = MoreUrlEntity()
            moreBean.goods_shop_id = bannerlink.goods_shop_id
            moreBean.id = bannerlink.id
            moreBean.internal_link = bannerlink.internal_link
            moreBean.jump_type = bannerlink.jump_type
            moreBean.link_content = bannerlink.link_content
            moreBean.link_type = bannerlink.link_type
            moreBean.spu_id = bannerlink.spu_id
            moreBean.link_articel = bannerlink.link_articel
            moreBean.link_goods19 = bannerlink.link_goods19
            moreBean.link_wxgoods = bannerlink.link_wxgoods
            moreBean.page_id = bannerlink.page_id
            moreBean.page_type = bannerlink.page_type
            moreBean.shop_id = bannerlink.shop_id
            moreBean.station_id = bannerlink.station_id
            moreBean.title = bannerlink.title

            val intent = Intent(context, MoreProductActivity::class.java)

            val map: HashMap<String, Any?> = HashMap()
            map.put("station_id", moreBean.station_id)
            map.put("shop_id", moreBean.shop_id)
            // The page_id key carries link_content, not the copied page_id field.
            map.put("page_id", moreBean.link_content)

            intent.putExtra("params", map)
            intent.putExtra("extra_title", tabName)
            context.startActivity(intent)
        }
    }

    /**
     * 打开首页数据中的商品链接
     *
     * @param homeUrl 首页URL数据
     * @param context 当前Activity
     */
    fun openHomeUrl(homeUrl: HomeUrlBean, context: Activity) {
        // Example: link_wxgoods "a/" and spu_id "7" give "a/7", and jump_type -1 keeps just "a/".
        var linkUrl = homeUrl.link_wxgoods + homeUrl.spu_id
        if (homeUrl.jump_type == -1) {
            linkUrl = homeUrl.link_wxgoods
        }

        // Logged-in users go through the spec and buy-status checks. Others open the page straight
        // away with user parameters and an empty shareUrl.
        if (CommonParams.isLoggedIn()) {
            checkSpecification(linkUrl, homeUrl.title, homeUrl.spu_id, "", context)
        } else {
            openWebViewWithParams(context, linkUrl, homeUrl.title, "")
        }
    }

    /**
     * 打开商品详情
     *
     * @param link_wxgoods 商品链接
     * @param spu_title 商品标题
     * @param spu_id 商品ID
     * @param shareUrl 分享URL
     * @param context 当前Activity
     */
    fun openGoodsDetail(link_wxgoods: String?, spu_title: String?, spu_id: String?, shareUrl: String?, context: Activity) {
        // This makes the same split as openHomeUrl, but the link is used as given, with no spu_id
        // appended.
        if (CommonParams.isLoggedIn()) {
            checkSpecification(link_wxgoods, spu_title, spu_id, shareUrl, context)
        } else {
            openWebViewWithParams(context, link_wxgoods, spu_title, shareUrl)
        }
    }

    /**
     * 检查规格回调类
     */
    private class SpecCheckCallback(
        /** 目标URL */
        private val url: String?,
        /** 标题 */
        private val title: String?,
        /** 商品ID */
        private val spu_id: String?,
        /** 分享URL */
        private val shareUrl: String?,
        /** 当前Activity */
        private val activity: Activity
    ) : ResponseCallback() {

        /**
         * 成功回调处理
         *
         * @param responseData 响应数据
         */
        override fun onSuccess(responseData: String) {
            try {
                val responseObject = JSONObject(responseData)
                // optInt yields 0 when code is missing, so a response without code is treated like
                // code 0.
                if (responseObject.optInt("code") == 0) {
                    val dataObject = responseObject.optJSONObject("data")
                    if (dataObject != null) {
                        // A missing list or an empty array makes getJSONArray or the index access
                        // throw JSONException, and the catch below turns that into a plain open of
                        // the page.
                        val listJsonArray = dataObject.getJSONArray("list")
                        val item = listJsonArray[0] as JSONObject
                        // Only the value 2 chains to requestBuyStatus with the dialog still shown.
                        // Any other value, including an absent field read as 0, opens the page.
                        val hasSpecification = item.optInt("has_specification") == 2
                        if (hasSpecification) {
                            requestBuyStatus(url, title, spu_id, shareUrl, activity)
                        } else {
                            dismissLoadingDialog()
                            openWebViewWithParams(activity, url, title, shareUrl)
                        }
                    } else {
                        // With code 0 but no data object, the dialog is closed and no page is
                        // opened.
                        dismissLoadingDialog()
                    }
                } else {
                    dismissLoadingDialog()
                    openWebViewWithParams(activity, url, title, shareUrl)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                dismissLoadingDialog()
                openWebViewWithParams(activity, url, title, shareUrl)
            }
        }

        /**
         * 错误回调处理
         *
         * @param errorCode 错误码
         * @param message 错误信息
         */
        override fun onError(errorCode: Int, message: String) {
            // A failed request still navigates, so the page opens without the spec check, and any
            // exception thrown here is ignored.
            super.onError(errorCode, message)
            try {
                dismissLoadingDialog()
                openWebViewWithParams(activity, url, title, shareUrl)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 购买状态回调类
     */
    private class BuyStatusCallback(
        /** 当前Activity */
        private val activity: Activity,
        /** 标题 */
        private val title: String?,
        /** 目标URL */
        private val url: String?,
        /** 分享URL */
        private val shareUrl: String?
    ) : ResponseCallback() {

        /**
         * 成功回调处理
         *
         * @param responseData 响应数据
         */
        override fun onSuccess(responseData: String) {
            // The dialog is dismissed first because this callback ends the chain started in
            // checkSpecification. Each branch below then navigates, calls JS, or, with no data
            // object, does nothing more.
            dismissLoadingDialog()
            try {
                val responseObject = JSONObject(responseData)
                if (responseObject.optInt("code") == 0) {
                    val dataObject = responseObject.optJSONObject("data")
                    if (dataObject != null) {
                        // A missing isHaveBuy reads as false, which opens the page.
                        val isHaveBuy = dataObject.optBoolean("isHaveBuy")
                        if (isHaveBuy) {
                            // The whole data object is passed as a JSON string, and no page is
                            // opened on this branch.
                            callJsInterface(dataObject.toString(), activity, title)
                        } else {
                            openWebViewWithParams(activity, url, title, shareUrl)
                        }
                    }
                } else {
                    openWebViewWithParams(activity, url, title, shareUrl)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                openWebViewWithParams(activity, url, title, shareUrl)
            }
        }

        /**
         * 错误回调处理
         *
         * @param errorCode 错误码
         * @param message 错误信息
         */
        override fun onError(errorCode: Int, message: String) {
            // Errors dismiss the dialog and fall back to opening the page, and any exception
            // thrown here is swallowed.
            super.onError(errorCode, message)
            try {
                dismissLoadingDialog()
                openWebViewWithParams(activity, url, title, shareUrl)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 调用JS接口
     *
     * @param msg 消息内容
     * @param activity 当前Activity
     * @param name 名称
     */
    private fun callJsInterface(msg: String, activity: Activity, name: String?) {
        // When no callback is registered, nothing happens and no page opens.
        val callBack = SdkUtil.getJsInterfaceCallBack()
        callBack?.callJs(activity, msg)
    }

    /**
     * 打开产品组件页面
     *
     * @param bannerlink 链接实体
     * @param context 当前Activity
     * @param tabName 标签名称
     */
    fun openProductComponent(bannerlink: HomeUrlBean, context: Activity, tabName: String?) {
        val intent = Intent(context, ProductComponentActivity::class.java)
        intent.putExtra("extra_title", tabName)

        // If link_content cannot be parsed as an Int, the exception is swallowed and component id
        // 0 is sent, while "12" sends 12.
        var pos = 0
        try {
            pos = bannerlink.link_content.toInt()
        } catch (e: Exception) {
        }
        intent.putExtra("extra_component_id", pos)
        context.startActivity(intent)
    }

    /**
     * 显示加载对话框
     *
     * @param activity 当前Activity
     */
    private fun showLoadingDialog(activity: Activity) {
        try {
            // One dialog instance is kept in this object while it is in use. A dismissed one is
            // dropped, so the next call builds it with the current activity.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }

            loadingDialog!!.let { dialog ->
                if (!dialog.isShowing) {
                    // The animation is resumed and the dialog shown only when it is not already
                    // showing, so a second call while it is up leaves it as is.
                    dialog.resumeAnimation()
                    dialog.show()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                // The reference is dropped after dismissal, so the next show builds a new instance.
                loadingDialog!!.stopAndDismiss()
            }
        } catch (e: Exception) {

        }
        // This is set outside the try, so the reference is cleared even when stopAndDismiss
        // throws.
        loadingDialog = null
    }
}
