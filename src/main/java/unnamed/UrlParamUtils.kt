package unnamed

import android.net.Uri

/**
 * 链接的查询参数
 */
object UrlParamUtils {

    /** The query parameters of the url by name (the first value of a repeated name); empty when it has none. */
    fun parseParams(url: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        val uri = Uri.parse(url)
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }
}
