/*
 * Routes links tapped in the chat screen and decides whether a teacher's class is hidden for a
 * chat target. Every intercepted link goes to jumpPager, which picks a path by substring. A
 * "beforeclass" link fetches the user's business-class orders and opens the first order's lesson.
 * A "report_id" link asks the server for a report address and opens it. Any other link opens in
 * WebsActivity. Network replies are ignored once the activity is finishing, and request errors are
 * shown as a toast only while it is still alive.
 */
package com.dalrotia.onlinesdk.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.dalrotia.onlinesdk.course.ui.activity.WebsActivity
import com.dalrotia.onlinesdk.dynamic.bean.BusinessOrderList
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.live.imcskit.ui.OIMChatDefaultActivity
import lib_smart_http.exception.ApiException
import lib_smart_http.model.ApiResult
import lib_smart_http.subsciber.BaseSubscriber
import org.json.JSONObject
import java.lang.reflect.Type
import unnamed.ApiPaths
import unnamed.ImUserManager
import unnamed.PdfLessonOpener
import unnamed.ResultTypeToken
import unnamed.SmartHttp
import unnamed.UrlParamParser
import unnamed.UserSession

class ChatActivity : OIMChatDefaultActivity() {
    lateinit var bar: ImmersionBar

    /**
     * Looks up the teacher record for the chat target id and returns ImUserManager's hide-class
     * verdict for that record; a null id is passed on unchanged.
     */
    override fun isClassOverImpl(targetId: String?): Boolean {
        val teacherInfo = ImUserManager.getInstance().queryTeacherInfoById(targetId)
        return ImUserManager.getInstance().isHideClass(teacherInfo)
    }

    /**
     * Every link is routed through jumpPager, and the method returns true for all of them.
     */
    override fun onLinkClickInterceptedImpl(url: String): Boolean {
        jumpPager(url)
        return true
    }

    @SuppressLint("CheckResult")
    private fun jumpPager(url: String) {
        // The "beforeclass" test runs first, so a URL that contains both "beforeclass" and
        // "report_id" takes the order path.
        if (url.contains("beforeclass")) {
            // Throws if the parser returns null; a missing business_id becomes an empty string.
            val params = UrlParamParser.parse(url)!!
            val businessId = params["business_id"] as? String ?: ""

            // The query sends the session token as the gateway header, the SSO user id and the
            // business id, and the reply is parsed into a list through BusinessOrderCallback.
            SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v2/user/business_class/orders")
                    .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                    .params("sso_id", UserSession.getSsoUserId())
                    .params("business_id", businessId)
                    .execute(BusinessOrderCallback(BusinessOrderTypeToken().type))
                    .subscribeWith(object : BaseSubscriber<List<BusinessOrderList>>() {
                        override fun onComplete() {
                            super.onComplete()
                        }

                        override fun onNext(data: List<BusinessOrderList>) {
                            super.onNext(data)
                            // A reply that arrives after the activity began finishing is dropped,
                            // so no lesson is opened from a closing screen.
                            if (isFinishing) {
                                return
                            }
                            // Only the first order is used, and an empty list opens nothing. An
                            // empty business_id becomes -1 and "42" becomes 42; a non-numeric id
                            // becomes -1.
                            val order = data.firstOrNull() ?: return
                            PdfLessonOpener.openLesson(this@ChatActivity, order.system_order, if (businessId.isEmpty()) -1 else businessId.toIntOrNull() ?: -1)
                        }

                        override fun onStart() {
                            super.onStart()
                        }

                        override fun onError(e: ApiException) {
                            if (!isFinishing) {
                                Toast.makeText(this@ChatActivity, e.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } else if (url.contains("report_id")) {
            // The whole tapped URL is sent as the "url" parameter, and the reply body is read as a
            // raw string.
            SmartHttp.get(ApiPaths.STUDY_BASE_URL + "/api/v2/studyreport/get_sso_url")
                    .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                    .params("sso_id", UserSession.getSsoUserId())
                    .params("url", url)
                    .execute(String::class.java)
                    .subscribeWith(object : BaseSubscriber<String>() {
                        override fun onComplete() {
                            super.onComplete()
                        }

                        override fun onNext(json: String) {
                            super.onNext(json)
                            if (isFinishing) {
                                return
                            }
                            // JSONObject(json) and getString("data") throw JSONException when the
                            // body is not a JSON object or has no "data" key.
                            val jsonObject = JSONObject(json)
                            val relUrl = jsonObject.getString("data")
                            PdfLessonOpener.openReport(this@ChatActivity, relUrl)
                        }

                        override fun onStart() {
                            super.onStart()
                        }

                        override fun onError(e: ApiException) {
                            if (!isFinishing) {
                                Toast.makeText(this@ChatActivity, e.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } else {
            // For any other link, the URL is passed to WebsActivity in the "url" extra, and the
            // activity is started with FLAG_ACTIVITY_NEW_TASK.
            val it = Intent(this, WebsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.putExtras(bundle)
            startActivity(it)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic List<BusinessOrderList> type available at runtime,
     * which type erasure would otherwise lose.
     */
    class BusinessOrderTypeToken : TypeToken<List<BusinessOrderList>>()
    /**
     * Pairs the ApiResult envelope type with the list payload type, using the runtime Type
     * supplied by BusinessOrderTypeToken.
     */
    class BusinessOrderCallback(type: Type) : ResultTypeToken<ApiResult<List<BusinessOrderList>>, List<BusinessOrderList>>(type)
}
