/*
 * A thin wrapper that forwards event logs to MobclickAgent, with or without a value map.
 */
package unnamed

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Analytics events (Umeng): a named event, optionally with values.
 */
object AnalyticsUtils {
    fun logEvent(context: Context, event: String) = MobclickAgent.onEvent(context, event)

    fun logEvent(context: Context, event: String, values: Map<String, Any>) =
        MobclickAgent.onEventObject(context, event, values)

    @JvmStatic
    fun trackEvent(context: Context, event: String) = logEvent(context, event)
}
