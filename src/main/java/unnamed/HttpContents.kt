package unnamed

import android.os.Build
import com.pelvavex.mini.App
import okhttp3.FormBody
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import java.util.Locale
import java.util.TreeMap

class HttpContents {
    companion object {

        /**
         * Resolved lazily from NetworkUtils2 on first read and cached in the backing field; an
         * empty result is not cached, so the lookup repeats on the next read.
         */
        var versionName = ""
            get() {
                if (field.isEmpty()) {
                    field = NetworkUtils2.getVersionName(App.getApp())
                }
                return field
            }

        /**
         * Cached lazily in the same way as versionName, using NetworkUtils2.getIMEI.
         */
        var imei = ""
            get() {
                if (field.isEmpty()) {
                    field = NetworkUtils2.getIMEI(App.getApp())
                }
                return field
            }

        var phoneModel: String = Build.MODEL

        var osVersion: String = Build.VERSION.RELEASE

        var deviceId = ""

        const val accessTokenKey = "AccessToken"
        const val appVersionKey = "AppVersion"
        const val deviceKey = "Device"
        const val phoneModelKey = "PhoneModel"
        const val osVersionKey = "OsVersion"
        const val deviceIdfaImeiKey = "DeviceIdfaImei"
        const val timestampKey = "Timestamp"

        // app id chosen by the build flavor
        val appId =
                when ("institution") {
                    "qida" -> "510000001"
                    "teacher" -> "510000002"
                    "cet" -> "510000003"
                    "institution" -> "510000004"
                    else -> "51"
                }

        var launchTime = System.currentTimeMillis()

        /**
         * Builds a string from a fixed prefix plus the request's parameters and returns the
         * upper-cased RequestBodies.digest of it; methods other than GET and POST sign only the
         * prefix.
         */
        fun signRequest(request: Request, timestamp: Long): String {
                // TreeMap keeps keys sorted, so the same parameters always produce the same
                // string; a repeated name keeps a single entry.
                val paramsMap = TreeMap<String, Any?>()
                if ("GET" == request.method) {
                    val queryParamsBuilder = request.url.newBuilder().build()
                    queryParamsBuilder.queryParameterNames.forEach {
                        // For a name repeated in the query, queryParameter gives its first value.
                        paramsMap[it] = queryParamsBuilder.queryParameter(it)
                    }
                } else if ("POST" == request.method) {
                    val body = request.body
                    if (body is FormBody) {
                        for (i in 0 until body.size) {
                            paramsMap[body.name(i)] = body.value(i)
                        }
                    } else {
                        // Any other body is copied into a buffer and read only when it is a JSON
                        // object; exceptions are swallowed, which leaves only the parameters
                        // already added.
                        try {
                            val buffer = Buffer()
                            request.body?.writeTo(buffer)
                            val bodyStr = buffer.readUtf8()
                            if (bodyStr.isNotEmpty() && bodyStr.startsWith("{")) {
                                val jsonObject = JSONObject(bodyStr)
                                jsonObject.keys().forEach {
                                    // Nested objects or arrays are written later in their toString
                                    // form.
                                    paramsMap[it] = jsonObject[it]
                                }
                            }
                        } catch (ex: Exception) {
                        }
                    }
                }
                val stringBuilder = StringBuilder()
                // Salt uses integer division, so a timestamp of 12345 gives Salt=12.
                stringBuilder.append("AppId=$appId&Timestamp=$timestamp&Salt=${timestamp / 1000}&")
                paramsMap.entries.forEach {
                    stringBuilder.append("${it.key}=${it.value}&")
                }
                // The prefix ends with "&", so a trailing "&" is always present and is removed
                // here; with no parameters the string ends in "Salt=12".
                if(stringBuilder.endsWith("&")){
                    stringBuilder.replace(stringBuilder.length - 1, stringBuilder.length, "")
                }
                // Locale.US keeps the upper-casing independent of the device locale.
                return RequestBodies.digest(stringBuilder.toString()).toUpperCase(Locale.US)
        }
    }
}
