package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * The app's own preferences, in the same file as SpUtils (sp_base).
 */
object SpUtils2 {

    val instance: SpUtils2
        get() = this

    private fun sp(): SPUtils = SPUtils.getInstance(SpUtils.DEFAULT_SP_NAME)

    fun getString(key: String, defValue: String): String = sp().getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp().getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = sp().put(key, value)

    fun put(key: String, value: String?) = sp().put(key, value)
}
