package unnamed

import com.google.gson.JsonObject
import com.pelvavex.mini.model.data.BaseData
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.CheckUpdateEntity
import com.pelvavex.mini.model.data.UserInfoVo
import io.reactivex.Single
import org.json.JSONObject

/**
 * Start-up calls of the main screens: the version check, the push registration of this device
 * and the visitor login keyed by the device id.
 */
class UpdateRepo(private val remote: UpdateApi, private val userRemote: UserApi) {

    fun checkUpdate(): Single<CheckUpdateEntity> = remote.checkUpdate("android")

    fun registerPush(): Single<BaseData> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", HttpContents.imei)
        jsonObject.addProperty("deviceToken", SpUtils2.getString("sp_device_token", ""))
        return remote.registerPush(jsonObject)
    }

    fun visitorLogin(): Single<BaseJson<UserInfoVo>> {
        val jsonObject = JSONObject()
        jsonObject.put("deviceId", HttpContents.imei)
        return userRemote.visitorLogin(RequestBodies.createBody(jsonObject.toString()))
    }
}
