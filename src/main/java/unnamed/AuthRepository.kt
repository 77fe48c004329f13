/*
 * Wraps the user API in Rx Singles for login, account, profile, study-center and push-token calls,
 * building each request body from the arguments before handing it to remote. Most bodies are
 * org.json objects whose put calls sit in a try block, so a failed put only prints a stack trace
 * and the request still goes out with the keys added so far. The five login paths (quick, one-key,
 * password, third-party and phone binding) share a second step. After a successful login,
 * ssoLogin2 runs, its token and user id are copied onto the login's userInfoVo and SsoLoginManager
 * is told, and then the original login response is emitted.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.AddressShopEntity
import com.pelvavex.mini.model.data.BaseData
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.ImSigInfo
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.model.data.MisStudyCenterEntity
import com.pelvavex.mini.model.data.SsoInfo
import com.pelvavex.mini.model.data.TeacherStudyCenterEntity
import com.pelvavex.mini.model.data.ThirdPartyLoginBean
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File

/**
 * Its only state is the API client, so no call depends on another having run first.
 */
class AuthRepository(private val remote: UserApi) {

    /**
     * Sends phone and SMS code, then chains the SSO step through quickLoginFlow, which uses the
     * typed tel rather than a phone number from the response.
     */
    fun quickLogin(tel: String, validateCode: String): Single<BaseJson<LoginInfo>> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("validateCode", validateCode)
            jsonObject.put("phone", tel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonObjectDevice = JSONObject()
        try {
            // The device id is put into the same body as phone and code, so the server receives
            // all three keys in one object.
            jsonObject.put("deviceId", HttpContents.imei)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return remote.quickLogin(RequestBodies.createBody(jsonObject.toString()))
            .compose { flow -> quickLoginFlow(this, tel, flow) }
    }

    /**
     * Takes a ready-made Gson body. Unlike quickLogin, the SSO username here comes from the
     * response's telphone. A null data or telphone hits !! inside flatMap, which RxJava turns into
     * an error signal on the returned Single rather than a crash.
     */
    fun jsonLogin(jsonObject: JsonObject): Single<BaseJson<LoginInfo>> {
        return remote.loginByOneKeyToken(jsonObject).compose { flow ->
            flow.flatMap { json ->
                if (json.isSuccess) {
                    ssoLogin2(json.data!!.userInfoVo.telphone!!).flatMap { info: BaseJson<SsoInfo> ->
                        if (info.isSuccess) {
                            // A successful SSO reply with null data still emits the login result,
                            // just without ssoToken or omcmsUserId set.
                            info.data?.let { sso ->
                                json.data?.userInfoVo?.apply {
                                    ssoToken = sso.token
                                    omcmsUserId = sso.user.id
                                }
                                SsoLoginManager.INSTANCE.loginOnlineClass(sso)
                            }
                            Single.just(json)
                        } else {
                            // An SSO failure fails the whole Single even though the main login
                            // already succeeded.
                            Single.error<BaseJson<LoginInfo>>(Throwable("登录失败！sso参数错误"))
                        }
                    }
                } else {
                    // A failed login is passed through unchanged, so callers must check isSuccess
                    // themselves.
                    Single.just(json)
                }
            }
        }
    }

    fun pwdLogin(tel: String, password: String): Single<BaseJson<LoginInfo>> {
        val jsonObject = JSONObject()

        try {
            // The password is encrypted through RequestBodies before it is put into the body;
            // changePassword and resetPassword do the same for every password they send.
            jsonObject.put("password", RequestBodies.encryptPassword(password))
            jsonObject.put("phone", tel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.login(RequestBodies.createBody(jsonObject.toString()))
            .compose { flow -> pwdLoginFlow(this, tel, flow) }
    }

    fun changePassword(pwd: String, oldPwd: String): Single<BaseJson<String>> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("newPassword", RequestBodies.encryptPassword(pwd))
            jsonObject.put("oldPassword", RequestBodies.encryptPassword(oldPwd))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.updatePassword(
            RequestBodies.createBody(jsonObject.toString())
        )
    }

    /**
     * Pads the user's location with zeros and cuts it to 12 characters; for example, "4401"
     * becomes "440100000000", and a longer location is truncated. It throws if AccountUtils has no
     * user info.
     */
    fun getShopAddress(): Single<BaseJson<AddressShopEntity>> {
        // 获取所有的地址信息
        return remote.getAreaName(
            (AccountUtils.getUserInfo()!!.location + "000000000000")
                .substring(0, 12)
        )
    }

    fun getMisStudyCenter(): Single<BaseJson<MisStudyCenterEntity>> {
        return remote.queryStudyCenterArea()
    }

    /**
     * Checks phone and code only, with no login or SSO step, and returns the raw server reply.
     */
    fun verifyValidateCode(
        tel: String,
        validateCode: String
    ): Single<BaseJson<String>> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("validateCode", validateCode)
            jsonObject.put("phone", tel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.checkValidateCode(
            RequestBodies.createBody(jsonObject.toString())
        )
    }

    /**
     * Serializes the whole bean with Gson, so the request keys follow its field names. Success
     * then runs the same SSO chain as jsonLogin, using the response's telphone.
     */
    fun thirdLogin(entity: ThirdPartyLoginBean): Single<BaseJson<LoginInfo>> {
        return remote.thirdPartyLogin(
            RequestBodies.createBody(
                Gson().toJson(
                    entity
                )
            )
        ).compose { flow ->
            flow.flatMap { json ->
                if (json.isSuccess) {
                    ssoLogin2(json.data!!.userInfoVo.telphone!!)
                        .flatMap { info ->
                            if (info.isSuccess) {
                                info.data?.let { sso ->
                                    json.data?.userInfoVo?.apply {
                                        ssoToken = sso.token
                                        omcmsUserId = sso.user.id
                                    }
                                    SsoLoginManager.INSTANCE.loginOnlineClass(sso)
                                }
                                Single.just(json)
                            } else {
                                Single.error<BaseJson<LoginInfo>>(Throwable("登录失败！sso参数错误"))
                            }
                        }
                } else {
                    Single.just(json)
                }
            }
        }
    }

    /**
     * Treats url as a local file path. The part is sent under the form field "file" with the
     * file's own name and is always labelled image/jpeg, whatever the file holds.
     */
    fun uploadFile(url: String): Single<BaseJson<String>> {
        val picFile = File(url)
        val fileBody = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(),
            picFile
        )
        val multipartBody = MultipartBody.Part.createFormData(
            "file",
            picFile.name,
            fileBody
        )
        return remote.uploadHeadImage(multipartBody)
    }

    /**
     * Sends the same Gson form of the bean as thirdLogin, but to the bind endpoint, and adds no
     * SSO step.
     */
    fun submitThirdPartyInfo(entity: ThirdPartyLoginBean): Single<BaseJson<Any>> {
        return remote.bindThirdParty(
            RequestBodies.createBody(
                Gson().toJson(
                    entity
                )
            )
        )
    }

    fun getImSigInfo(): Single<BaseJson<ImSigInfo>> {
        return remote.getImSig()
    }

    fun sendSmsCode(tel: String): Single<BaseJson<String>> {
        return remote.sendValidateCode(tel)
    }

    /**
     * Binds a phone to a third-party openId, with open sent as fromSource. On success the SSO step
     * uses the tel argument, not a number from the response.
     */
    fun thirdBindTel(
        tel: String,
        code: String,
        openId: String,
        open: Int
    ): Single<BaseJson<LoginInfo>> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", tel)
            jsonObject.put("validateCode", code)
            jsonObject.put("openId", openId)
            jsonObject.put("fromSource", open)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.bindTel(
            RequestBodies.createBody(jsonObject.toString())
        ).compose { flow ->
            flow.flatMap { json ->
                if (json.isSuccess) {
                    ssoLogin2(tel)
                        .flatMap { info ->
                            if (info.isSuccess) {
                                info.data?.let { sso ->
                                    json.data?.userInfoVo?.apply {
                                        ssoToken = sso.token
                                        omcmsUserId = sso.user.id
                                    }
                                    SsoLoginManager.INSTANCE.loginOnlineClass(sso)
                                }
                                Single.just(json)
                            } else {
                                Single.error<BaseJson<LoginInfo>>(Throwable("登录失败！sso参数错误"))
                            }
                        }
                } else {
                    Single.just(json)
                }
            }
        }
    }

    fun getStudyCenters(areaId: String): Single<BaseJson<List<TeacherStudyCenterEntity>>> {
        return remote.getAreaList(areaId)
    }

    fun getColumnCount(): Single<BaseJson<String>> {
        return remote.getColumnCount()
    }

    /**
     * Builds the SSO request by hand. It is public and is called by every login path after the
     * main login succeeds.
     */
    fun ssoLogin2(tel: String): Single<BaseJson<SsoInfo>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ssoAppId", 10021)
        jsonObject.addProperty("type", 6)
        jsonObject.addProperty("username", tel)
        // The time is taken in seconds, and the same value goes into t and into the sign string,
        // so the two always match.
        val time = System.currentTimeMillis() / 1000
        jsonObject.addProperty("t", time)
        // sign and token are digests salted with the SSO secret
        jsonObject.addProperty(
            "sign",
            RequestBodies.digest(
                "ssoAppId=10021&t=" + time + "&secret=YOUR_SSO_SECRET"
            )
        )
        // token is a digest of the phone number joined with the same secret, so it changes with
        // each username.
        jsonObject.addProperty(
            "token",
            RequestBodies.digest("phone=" + tel + "&secret=YOUR_SSO_SECRET")
        )
        // Only the "Official" environment uses the alternate SSO endpoint; every other value goes
        // to loginSso.
        return if (AppDomainConfig.getEnvironment() == "Official") {
            remote.loginSsoAlt(jsonObject)
        } else {
            remote.loginSso(jsonObject)
        }
    }

    /**
     * Sends phone and code to the telephone-update endpoint, with no SSO step, despite the
     * method's name.
     */
    fun smsLogin(tel: String, code: String): Single<BaseJson<LoginInfo>> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", tel)
            jsonObject.put("validateCode", code)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.updateTelephone(
            RequestBodies.createBody(jsonObject.toString())
        )
    }

    /**
     * Resetting needs the SMS code instead of the old password; the new password is encrypted like
     * in changePassword.
     */
    fun resetPassword(
        tel: String,
        pwd: String,
        code: String
    ): Single<BaseJson<String>> {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("newPassword", RequestBodies.encryptPassword(pwd))
            jsonObject.put("phone", tel)
            jsonObject.put("validateCode", code)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.forgetPassword(
            RequestBodies.createBody(jsonObject.toString())
        )
    }

    /**
     * Sends only the fields the caller sets. A sex of -1, a grade of 0 and null strings mark a
     * field as left out, so a partial update does not clear other fields.
     */
    fun updateUserInfo(
        sex: Int = -1,
        signature: String? = null,
        nickName: String? = null,
        province: String? = null,
        adCode: String? = null,
        grade: Int? = 0,
        birthday: String? = null,
        college: String? = null,
        mis: String? = null
    ): Single<BaseJson<String>> {
        val jsonObject = JSONObject()
        try {
            if (sex >= 0) {
                jsonObject.put("sex", sex)
            }
            if (signature != null) {
                jsonObject.put("signature", signature)
            }
            if (nickName != null) {
                jsonObject.put("nickName", nickName)
            }
            if (province != null) {
                jsonObject.put("province", province)
            }
            // A grade of 0 is skipped, but null is not, so passing null explicitly still reaches
            // put for grade.
            if (grade == null || grade != 0) {
                jsonObject.put("grade", grade)
            }
            if (birthday != null) {
                jsonObject.put("birthday", birthday)
            }
            if (college != null) {
                jsonObject.put("college", college)
            }
            if (mis != null) {
                jsonObject.put("mis", mis)
            }
            // adCode runs after province, so its first two characters overwrite any province
            // given; for example, "440106" sends province "44". An adCode shorter than two
            // characters throws at substring, which the catch swallows, and the request goes
            // without adCode.
            if (adCode != null) {
                jsonObject.put("province", adCode.substring(0, 2))
                jsonObject.put("adCode", adCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return remote.updateUserInfo(
            RequestBodies.createBody(jsonObject.toString())
        )
    }

    fun logout(): Single<BaseJson<String>> {
        return remote.logout()
    }

    /**
     * Registers this device's push token for the current user with the app id and platform 1. A
     * missing uid or token in SpUtils2 is sent as an empty string.
     */
    fun getAppInitData(): Single<BaseData> {
        val requestBody = JsonObject()
        requestBody.addProperty("appId", HttpContents.appId)
        requestBody.addProperty("uid", SpUtils2.getString("sp_current_user_id", ""))
        requestBody.addProperty("token", SpUtils2.getString("sp_device_token", ""))
        requestBody.addProperty(
            "platform",
            1
        )
        // Any base URL other than the default one routes to the direct variant of the endpoint;
        // fetchBaseData makes the same choice.
        return if (AppDomainConfig.getBaseUrl() != "https://app.example/") {
            remote.registerPushTokenDirect(requestBody)
        } else {
            remote.registerPushToken(requestBody)
        }
    }

    /**
     * Sends the unregister counterpart of getAppInitData with only appId and uid, so no device
     * token is needed to unregister.
     */
    fun fetchBaseData(): Single<BaseData> {
        val requestBody = JsonObject()
        requestBody.addProperty("appId", HttpContents.appId)
        requestBody.addProperty("uid", SpUtils2.getString("sp_current_user_id", ""))

        return if (AppDomainConfig.getBaseUrl() != "https://app.example/") {
            remote.unregisterPushTokenDirect(requestBody)
        } else {
            remote.unregisterPushToken(requestBody)
        }
    }

    fun fetchStringValue(): Single<BaseJson<String>> {
        return remote.getServiceId()
    }

    fun submitStudyCenters(
        mis: String,
        list: ArrayList<TeacherStudyCenterEntity>,
    ): Single<BaseJson<Any>> {
        // 拼接一个数组格式
        val jsonArray = JsonArray().apply {
            // Each center becomes one {areaId, name} object in list order; an empty list sends an
            // empty array.
            list.forEach { center ->
                add(JsonObject().apply {
                    addProperty("areaId", center.areaid)
                    addProperty("name", center.name)
                })
            }
        }
        return remote.bindMisToAreaId(
            mis, jsonArray
        )
    }

    /**
     * Holds the SSO chains for quickLogin and pwdLogin. They get the repository as an argument
     * because a companion has no instance of its own.
     */
    private companion object {
        /**
         * Same success, SSO-failure and pass-through rules as jsonLogin, but the SSO username is
         * the tel the user typed.
         */
        private fun quickLoginFlow(
            repository: AuthRepository,
            tel: String,
            flow: Single<BaseJson<LoginInfo>>,
        ): SingleSource<BaseJson<LoginInfo>> = flow.flatMap { json: BaseJson<LoginInfo> ->
            if (json.isSuccess) {
                repository.ssoLogin2(tel).flatMap { info: BaseJson<SsoInfo> ->
                    if (info.isSuccess) {
                        info.data?.let { sso ->
                            json.data?.userInfoVo?.apply {
                                ssoToken = sso.token
                                omcmsUserId = sso.user.id
                            }
                            SsoLoginManager.INSTANCE.loginOnlineClass(sso)
                        }
                        Single.just(json)
                    } else {
                        Single.error<BaseJson<LoginInfo>>(Throwable("登录失败！sso参数错误"))
                    }
                }
            } else {
                Single.just(json)
            }
        }

        /**
         * Identical to quickLoginFlow; each login method gets its own copy, so changing one does
         * not change the other.
         */
        private fun pwdLoginFlow(
            repository: AuthRepository,
            tel: String,
            flow: Single<BaseJson<LoginInfo>>
        ): SingleSource<BaseJson<LoginInfo>> = flow.flatMap { json ->
            if (json.isSuccess) {
                repository.ssoLogin2(tel).flatMap { info: BaseJson<SsoInfo> ->
                    if (info.isSuccess) {
                        info.data?.let { sso ->
                            json.data?.userInfoVo?.apply {
                                ssoToken = sso.token
                                omcmsUserId = sso.user.id
                            }
                            SsoLoginManager.INSTANCE.loginOnlineClass(sso)
                        }
                        Single.just(json)
                    } else {
                        Single.error<BaseJson<LoginInfo>>(Throwable("登录失败！sso参数错误"))
                    }
                }
            } else {
                Single.just(json)
            }
        }
    }
}
