package com.dalrotia.onlinesdk.util

import android.content.Context
import com.dalrotia.tikulib.utils.CustomerChatDialogUtil

/**
 * Joins a QQ group by its key through QQ's join page (false when QQ is not installed).
 */
class QQUtil(private val context: Context) {

    fun joinQQGroup(key: String): Boolean = CustomerChatDialogUtil.joinQQGroup(context, key)
}
